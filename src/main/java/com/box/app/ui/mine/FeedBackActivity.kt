/*
 * Collects user feedback. initData asks the view model for feedback types, and initObserver shows
 * them in the label view while the screen is started. On submit, it reads the trimmed content, the
 * contact and the first selected label's code. If the content is blank, it shows a toast and
 * stops. Otherwise it records a behavior event and then submits.
 */
package com.box.app.ui.mine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.showToast
import com.box.app.constants.BehaviorTrigger
import com.box.app.databinding.ActivityFeedBackBinding
import com.box.app.ui.mine.vm.FeedBackTypeItem
import com.box.app.ui.mine.vm.FeedBackViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedBackActivity: Hilt_FeedBackActivity<ActivityFeedBackBinding,FeedBackViewModel>() {

    override fun getViewBinding(): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<FeedBackViewModel> {
        return FeedBackViewModel::class.java
    }

    override fun initClick() {
        super.initClick()
        binding.label.setOnLabelClickListener { _, _, _ ->  }
        binding.ivBack.setOnClickListener { finish() }

        binding.btnSubmit.setOnClickListener {
            val content = binding.etFeedbackContent.text.toString().trim()
            val contact = binding.etContact.text.toString().trim()

            // Get selected type from label
            val selectedLabels = binding.label.getSelectLabelDatas<FeedBackTypeItem>()
            // With no label selected, the code is an empty string, so feedback is still sent
            // without a type.
            val typeCode = selectedLabels.firstOrNull()?.code ?: ""

            if (content.isEmpty()) {
                showToast(this, "请输入反馈内容")
                return@setOnClickListener
            }

            // This runs only after the content check passes, so blank submissions log no event.
            viewModel.behaviorAdd(BehaviorTrigger.FEEDBACK_SUBMIT.content)
            viewModel.submitFeedback(typeCode, content, contact)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.fetchFeedbackTypes()
    }

    override fun initObserver() {
        super.initObserver()
        lifecycleScope.launch {
            // Collection stops when the screen stops and restarts on start, so the labels may be
            // set again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.feedbackTypes.collect { state ->
                    if (state.typeList.isNotEmpty()) {
                        binding.label.setLabels(state.typeList) { _, _, item ->
                            item.label
                        }
                    }
                }
            }
        }
    }

}
