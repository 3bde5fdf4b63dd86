/*
 * Orders withdraw tiers ascending by their sort value for display and lookup.
 */
package com.box.app.ui.mine.vm

import com.box.app.data.remote.model.MineWithdrawTierVO

class TierSortComparator : Comparator<MineWithdrawTierVO> {
    override fun compare(o1: MineWithdrawTierVO, o2: MineWithdrawTierVO): Int = compareValues(o1.sort, o2.sort)
}
