/*
 * Immutable holder for one exchange record, with every field kept as a string.
 */
package app.model

data class ExchangeRecordItem(
        val status: String,
        val coinChange: String,
        val amount: String,
        val time: String
)
