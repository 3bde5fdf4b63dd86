/*
 * Holds the welfare home screen state and builds it from a WelfareHomeVO. toUiState copies the
 * response fields one for one and converts the activity end time string into epoch milliseconds
 * through parseActivityEndTime. That parser tries four shared, lazily created SimpleDateFormat
 * patterns in a fixed order. It keeps the first positive result, and 0 stands for a blank or
 * unparseable time.
 */
package com.box.app.ui.home.vm

import com.box.app.data.remote.model.WelfareActivityVO
import com.box.app.data.remote.model.WelfareHomeVO
import com.box.app.data.remote.model.WelfareSignInDayVO
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class WelfareHomeUiState(
    val loading: Boolean = false,
    val configured: Boolean = false,
    val active: Boolean = false,
    val configVersion: String = "",
    val dayOfActivity: Int = 0,
    val activityEndTimeMillis: Long = 0,
    val countdownSeconds: Long = 0,
    val todaySignedIn: Boolean = false,
    val claimedSignInDays: List<Int> = emptyList(),
    val dailyTaskTotal: Int = 0,
    val dailyTaskCompleted: Int = 0,
    val allBonusClaimed: Boolean = false,
    val signInActivity: WelfareActivityVO? = null,
    val signInCalendar: List<WelfareSignInDayVO> = emptyList(),
    val dailyTasks: List<WelfareActivityVO> = emptyList(),
    val totalReceivedCash: Double = 0.0,
    val totalReceivedCoin: Double = 0.0,
    val completionRewardAmount: Double = 0.0,
    val completionRewardCurrency: String = "",
    val signInButtonStatus: String = "",
    val signInButtonText: String = "",
    val errorMessage: String? = null,
) {
    companion object {
        /**
         * Each formatter is created once, on first use, and then reused by every later parse call.
         */
        private val isoMillisFormat: SimpleDateFormat by lazy { createIsoMillisFormat() }
        private val isoUtcFormat: SimpleDateFormat by lazy { createIsoUtcFormat() }
        private val isoFormat: SimpleDateFormat by lazy { createIsoFormat() }
        private val isoOffsetFormat: SimpleDateFormat by lazy { createIsoOffsetFormat() }

        /**
         * The Z is quoted, so it is matched as a literal letter, and the zone comes from the UTC
         * setting rather than the text.
         */
        private fun createIsoUtcFormat(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        /**
         * The pattern has no zone suffix, so the time is read as UTC.
         */
        private fun createIsoFormat(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        /**
         * No time zone is set because the XXX field reads the offset, such as +08:00 or Z, from
         * the text itself.
         */
        private fun createIsoOffsetFormat(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)

        /**
         * This is the UTC pattern with exactly three fractional digits added, as in 10:00:00.123Z.
         */
        private fun createIsoMillisFormat(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        /**
         * The result is a fresh state for a successful load: loading stays at its false default,
         * and errorMessage is cleared so earlier error text does not carry over.
         */
        fun toUiState(vo: WelfareHomeVO): WelfareHomeUiState {
            val activityEndTimeMillis = parseActivityEndTime(vo.activityEndTime)
            return WelfareHomeUiState(
                configured = vo.configured,
                active = vo.active,
                configVersion = vo.configVersion,
                dayOfActivity = vo.dayOfActivity,
                activityEndTimeMillis = activityEndTimeMillis,
                countdownSeconds = vo.countdownSeconds,
                todaySignedIn = vo.todaySignedIn,
                claimedSignInDays = vo.claimedSignInDays,
                dailyTaskTotal = vo.dailyTaskTotal,
                dailyTaskCompleted = vo.dailyTaskCompleted,
                allBonusClaimed = vo.allBonusClaimed,
                signInActivity = vo.signInActivity,
                signInCalendar = vo.signInCalendar,
                dailyTasks = vo.dailyTasks,
                totalReceivedCash = vo.totalReceivedCash,
                totalReceivedCoin = vo.totalReceivedCoin,
                completionRewardAmount = vo.completionRewardAmount,
                completionRewardCurrency = vo.completionRewardCurrency,
                signInButtonStatus = vo.signInButtonStatus,
                signInButtonText = vo.signInButtonText,
                errorMessage = null,
            )
        }

        /**
         * Returns epoch milliseconds, or 0 when the string is blank or no pattern yields a
         * positive time.
         */
        private fun parseActivityEndTime(raw: String): Long {
            if (raw.isBlank()) return 0L
            // Offset-bearing strings are tried first. The millis pattern comes before the bare
            // pattern because parse(String) need not consume the whole text, so the bare pattern
            // would accept 10:00:00.123Z and silently drop the .123.
            val formats: List<List<SimpleDateFormat>> =
                    listOf(
                            listOf(isoOffsetFormat),
                            listOf(isoMillisFormat, isoUtcFormat, isoFormat),
                    )
            for (group in formats) {
                for (f in group) {
                    // A parse failure is swallowed and the next pattern is tried, and a result of
                    // 0 or earlier is skipped as well.
                    runCatching { f.parse(raw)?.time }.getOrNull()?.let { if (it > 0L) return it }
                }
            }
            return 0L
        }
    }
}
