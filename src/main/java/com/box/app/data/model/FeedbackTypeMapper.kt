package com.box.app.data.model

import com.box.app.data.remote.model.MineFeedbackTypeOptionVO
import com.box.app.ui.mine.vm.FeedBackTypeItem

class FeedbackTypeMapper {
    private class SortOrderComparator : Comparator<FeedBackTypeItem> {
        override fun compare(o1: FeedBackTypeItem, o2: FeedBackTypeItem): Int {
            // Lower sort values come first.
            return compareValues(o1.sort, o2.sort)
        }
    }

    /**
     * The sort is stable, so items with equal sort keep the order the list gave them.
     */
    fun map(data: List<MineFeedbackTypeOptionVO>): List<FeedBackTypeItem> {
        return data.map { item ->
            FeedBackTypeItem(
                item.code, item.label, item.sort
            )
        }.sortedWith(SortOrderComparator())
    }
}
