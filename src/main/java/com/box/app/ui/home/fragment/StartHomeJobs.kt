/*
 * Launches nine concurrent child coroutines in the receiver scope, each running one home job with
 * the same fragment, so cancelling that scope cancels them all.
 */
package com.box.app.ui.home.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.startHomeJobs(fragment: HomeFragment) {
    launch { homeOverviewJob(fragment) }
    launch { redPacketStatusJob(fragment) }
    launch { gameListJob(fragment) }
    launch { xswTaskListJob(fragment) }
    launch { riskControlJob(fragment) }
    launch { payResultJob(fragment) }
    launch { bannerJob(fragment) }
    launch { userInfoJob(fragment) }
    launch { refreshEndJob(fragment) }
}
