/*
 * Shows an app update prompt as a dialog built from an UpdateEntity: the version name, a numbered
 * list of update notes, and buttons whose behaviour the caller supplies. Callers build it with
 * create(), chain setUpdateAction and setDismissAction, then show it. Once an update starts, they
 * can call showProgressState and then updateProgress repeatedly to replace the buttons with a
 * progress bar. A forced update hides the later and close controls and makes the dialog
 * non-cancelable.
 */
package com.box.app.update

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.box.app.R
import com.xuexiang.xupdate.entity.UpdateEntity

class CustomUpdateDialogFragment : DialogFragment() {

    /**
     * Set only by create(); a fragment created any other way, such as by the system restoring
     * state, leaves it unset, which onCreate checks.
     */
    private lateinit var versionInfo: UpdateEntity
    private var updateAction: (() -> Unit)? = null
    private var dismissAction: (() -> Unit)? = null
    /**
     * Copied from versionInfo.isForce in onCreate; bindViews reads it to decide which controls
     * appear and get listeners.
     */
    private var force: Boolean = false

    companion object {
        fun create(versionInfo: UpdateEntity): CustomUpdateDialogFragment {
            return CustomUpdateDialogFragment().apply {
                this.versionInfo = versionInfo
            }
        }

        const val TAG = "CustomUpdateDialog"
    }

    fun setUpdateAction(action: () -> Unit): CustomUpdateDialogFragment {
        this.updateAction = action
        return this
    }

    fun setDismissAction(action: () -> Unit): CustomUpdateDialogFragment {
        this.dismissAction = action
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // runs here in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        if (!::versionInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        force = versionInfo.isForce
        // With a forced update, back presses and outside taps cannot dismiss the dialog.
        isCancelable = !force
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_app_update, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
        bindViews(view)
    }

    private fun bindViews(view: View) {
        val tvVersion = view.findViewById<TextView>(R.id.tvVersion)
        val tvUpdateContent = view.findViewById<TextView>(R.id.tvUpdateContent)
        val tvLater = view.findViewById<TextView>(R.id.tvLater)
        val tvUpdate = view.findViewById<TextView>(R.id.tvUpdate)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)

        tvVersion.text = "v${versionInfo.versionName}"
        val formattedContent = formatContent()
        tvUpdateContent.text = formattedContent

        if (force) {
            tvLater.visibility = View.GONE
            ivClose.visibility = View.GONE
            val lp = tvLater.layoutParams as android.widget.LinearLayout.LayoutParams
            lp.weight = 0f
        } else {
            tvLater.setOnClickListener {
                // If no dismiss action was set, the dialog closes itself; if one is set, only that
                // callback runs, so closing the dialog is then the caller's job.
                dismissAction?.invoke() ?: dismissAllowingStateLoss()
            }
            ivClose.setOnClickListener {
                dismissAction?.invoke() ?: dismissAllowingStateLoss()
            }
        }
        tvUpdate.setOnClickListener {
            // This button never closes the dialog itself; the caller's action decides what happens
            // next, for example calling showProgressState.
            updateAction?.invoke()
        }
    }

    private fun formatContent(): String {
        // Semicolons and newlines both separate items. Blank pieces are dropped and each item is
        // trimmed. Items that do not already start with digits followed by '.' or '、' get a number
        // from their position. For example, "Fix bugs; 2. New UI;" becomes "1. Fix bugs" and "2.
        // New UI". Blank notes fall back to a single default item.
        val raw = versionInfo.updateContent!!
        if (raw.isBlank()) return "1. 优化应用体验"

        val lines = raw.replace(";", "\n")
            .split("\n")
            .filter { it.isNotBlank() }
            .mapIndexed { i, s ->
                var line = s.trim()
                if (!line.matches(Regex("^\\d+[.、].*"))) {
                    line = "${i + 1}. $line"
                }
                line
            }
        return lines.joinToString(separator = "\n")
    }

    fun showProgressState(customView: View? = null) {
        // Uses the passed view if given, else the fragment's own view; does nothing when neither
        // exists, as before onCreateView or after the view is destroyed.
        val view = customView ?: getView() ?: return
        view.findViewById<LinearLayout>(R.id.layoutButtons).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
    }

    fun updateProgress(progress: Int, customView: View? = null) {
        val view = customView ?: getView() ?: return
        view.findViewById<ProgressBar>(R.id.progressBar).progress = progress
        // The label shows the value as given; this method does not clamp it.
        view.findViewById<TextView>(R.id.tvProgressText).text = "$progress%"
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Showing after state was saved is ignored
        }
    }
}
