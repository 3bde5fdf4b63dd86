/*
 * Immutable holder for one income record, keeping value and unit as separate strings.
 */
package app.model

data class IncomeRecordItem(
        val title: String,
        val value: String,
        val unit: String,
        val time: String
)
