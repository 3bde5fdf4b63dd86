/*
 * Base for fragments that pair a ViewBinding with a ViewModel: the binding lives from onCreateView
 * to onDestroyView, and onViewCreated fetches the ViewModel, starts common-event collection, then
 * runs initObserver, initData and initClick in that order. Events from the ViewModel's flow show
 * toasts or restart at the login screen. Resume, pause and hide changes all feed one tracker that
 * reports only transitions.
 */
package com.box.app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.box.app.ui.main.LoginActivity
import ui.UiEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    private var _binding: VB? = null
    private var lastVisibility: Boolean? = null

    lateinit var viewModel: VM

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun getViewModelClass(): Class<VM>

    /**
     * Throws outside the view lifecycle instead of handing back a stale binding.
     */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("Binding 仅在 onCreateView 到 onDestroyView 之间可用")

    fun toast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    open fun initData() {}
    open fun initObserver() {}
    open fun initClick() {}
    open fun onFragmentVisibilityChanged(visible: Boolean) {}
    open fun onTabShown() {}

    open fun handleCommonEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ShowToast -> toast(event.message)
            // Clearing the task means back navigation cannot return to this screen.
            UiEvent.Close -> navigateToLoginPage()
            else -> {}
        }
    }

    open fun navigateToLoginPage() {
        startActivity(Intent(requireContext(), LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the fragment, so it survives view recreation. It must be
        // assigned before observeCommonEvent and the hooks read it.
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        observeCommonEvent()
        initObserver()
        initData()
        initClick()
    }

    private fun observeCommonEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on the next start. collectLatest cancels
            // an unfinished handler when a newer event arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEventFlow.collectLatest { event ->
                    handleCommonEvent(event)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting makes the recreated view report its first visibility as a change.
        lastVisibility = null
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisibility(!hidden)
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden by a transaction stays hidden when it resumes.
        updateVisibility(!isHidden)
    }

    override fun onPause() {
        updateVisibility(false)
        super.onPause()
    }

    // Reports only real changes; onTabShown fires when becoming visible after having been hidden.
    fun updateVisibility(visible: Boolean) {
        if (lastVisibility == visible) return
        val previous = lastVisibility
        lastVisibility = visible
        // On the first resume, null→true fires only onFragmentVisibilityChanged(true). After a
        // pause and resume, false→true also fires onTabShown, before the change callback.
        if (visible && previous == false) {
            onTabShown()
        }
        onFragmentVisibilityChanged(visible)
    }
}
