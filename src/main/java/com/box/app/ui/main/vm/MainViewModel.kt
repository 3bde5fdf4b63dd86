/*
 * Holds the bottom navigation tabs and the selected tab key, which is exposed as a read-only
 * StateFlow that starts at "home". It also forwards piggy bank double-claim reward ads to the
 * inherited handleShowRewardAdForDoubleClaim.
 */
package com.box.app.ui.main.vm

import android.app.Activity
import app.tabs.TabItem
import com.box.app.R
import com.box.app.base.CommonViewModel
import com.box.app.data.remote.model.PiggyBankClaimVO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MainViewModel @Inject constructor() : CommonViewModel() {

    /**
     * Each TabItem pairs a key string and a label with two resource ids, and "home" matches the
     * initial value of _tabKey.
     */
    val navItems = listOf(
        TabItem("home", "首页", R.id.nav_home, R.id.homeFragment),
        TabItem("redpacket", "红包群", R.id.nav_red_packet, R.id.redPacketFragment),
        TabItem("earn", "赚钱", R.id.nav_earn, R.id.earnFragment),
        TabItem("invite", "砸金蛋", R.id.nav_invite, R.id.inviteFragment),
        TabItem("mine", "我的", R.id.nav_mine, R.id.mineFragment),
    )

    private val _tabKey = MutableStateFlow("home")
    val tabKeyFlow = _tabKey.asStateFlow()

    fun setTabKey(tabKey: String) {
        // A StateFlow skips values equal to its current one, so setting the same key twice emits
        // only once.
        _tabKey.value = tabKey
    }

    fun showPiggyBankDoubleRewardAd(
        activity: Activity,
        orderId: String,
        onResult: (PiggyBankClaimVO) -> Unit,
    ) {
        // orderId fills both taskId and orderId, and a null claim result is dropped, so onResult
        // is called only with a non-null PiggyBankClaimVO.
        handleShowRewardAdForDoubleClaim(
            activity = activity,
            source = "PIGGY_BANK_DOUBLE",
            triggerPoint = "PIGGY_BANK_DOUBLE_CLAIM",
            taskId = orderId,
            orderId = orderId,
            onDoubleClaimResult = { it?.let(onResult) },
        )
    }
}
