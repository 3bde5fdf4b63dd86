/*
 * Lazy supplier of CreationExtras for activity-scoped view models, resolved on each invoke;
 * requireActivity throws if the fragment is detached at that moment.
 */
package com.box.app.ui.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class HomeFragmentActivityCreationExtras(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        // Activity defaults are used only when no extras producer is given.
        return factoryPromise ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
