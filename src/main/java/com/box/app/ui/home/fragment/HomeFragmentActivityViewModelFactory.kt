/*
 * Deferred provider of the host activity's default ViewModel factory, looked up on each invoke so
 * it can be created before attach.
 */
package com.box.app.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Uses the activity's factory to match its store; requireActivity throws if detached.
 */
private class HomeFragmentActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
