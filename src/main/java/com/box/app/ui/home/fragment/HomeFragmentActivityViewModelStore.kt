/*
 * Deferred supplier of the host activity's ViewModelStore, read on every invoke, so it can be
 * created before attach.
 */
package com.box.app.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Shares the activity's store, so view models outlive this fragment; requireActivity throws if
 * detached.
 */
private class HomeFragmentActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
