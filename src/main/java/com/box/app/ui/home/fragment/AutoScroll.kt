package com.box.app.ui.home.fragment

import kotlinx.coroutines.delay

// Advances the pager by one page every five seconds until cancelled.
internal suspend fun autoScroll(fragment: HomeFragment) {
    // Waiting first keeps the initial page visible for a full interval.
    delay(5000)
    // Ends only through cancellation, which delay observes.
    while (true) {
        fragment.binding.vpBanner.setCurrentItem(fragment.binding.vpBanner.currentItem + 1)
        delay(5000)
    }
}
