package com.box.app.ui.home.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each job runs as its own child coroutine, so one that suspends never holds up the rest;
 * cancelling the scope stops all nine.
 */
internal suspend fun CoroutineScope.startHomeJobs(fragment: HomeFragment) {
    launch { homeJob1(fragment) }
    launch { homeJob2(fragment) }
    launch { homeJob3(fragment) }
    launch { homeJob4(fragment) }
    launch { homeJob5(fragment) }
    launch { homeJob6(fragment) }
    launch { homeJob7(fragment) }
    launch { homeJob8(fragment) }
    launch { homeJob9(fragment) }
}
