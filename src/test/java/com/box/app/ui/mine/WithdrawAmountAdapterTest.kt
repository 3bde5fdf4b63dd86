/*
 * Tests WithdrawAmountAdapter's tier selection in two ways: through its callback, which records
 * each picked tierId in picked, and through the bound views (amount text, tag text, and a selected
 * or normal background).
 */
package com.box.app.ui.mine

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.model.WithdrawAmountItem
import com.box.app.R
import com.box.app.ui.mine.adapter.WithdrawAmountAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The withdraw screen's tier grid: which tier a withdraw goes out for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WithdrawAmountAdapterTest {

    private val picked = mutableListOf<Int>()
    private val adapter = WithdrawAmountAdapter { picked += it.tierId }
    private val parent = FrameLayout(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Each call creates and binds a fresh view holder, so an assertion sees the adapter's current
     * state for that row.
     */
    private fun bound(position: Int) = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }

    @Test
    fun theDefaultTierIsPickedWhenTiersArriveAndAnOutOfRangeDefaultIsClamped() {
        // The default index 5 lies past the two tiers, yet picked receives tier 2, the last one.
        // So setData clamps the default and reports it through the callback straight away.
        adapter.setData(listOf(WithdrawAmountItem(1, "0.3", "直接提现"), WithdrawAmountItem(2, "1.0", "直接提现", "新人")), 5)

        assertEquals(listOf(2), picked)
        val row = bound(1)
        assertEquals("1.0", row.binding.tvAmount.text.toString())
        assertEquals("新人", row.binding.tvTag.text.toString())
        assertEquals(R.drawable.bg_withdraw_amount_selected, shadowOf(row.binding.clAmountItem.background).createdFromResId)
    }

    @Test
    fun tappingAnotherTierPicksItAndTappingThePickedOneDoesNothing() {
        adapter.setData(listOf(WithdrawAmountItem(1, "0.3", "直接提现"), WithdrawAmountItem(2, "1.0", "直接提现")))

        // Tier 1 was picked at setData. The first click moves the pick to tier 2, and the second
        // click on that same row adds nothing to picked.
        bound(1).itemView.performClick()
        bound(1).itemView.performClick()

        assertEquals(listOf(1, 2), picked)
        assertEquals(R.drawable.bg_withdraw_amount_normal, shadowOf(bound(0).binding.clAmountItem.background).createdFromResId)
    }
}
