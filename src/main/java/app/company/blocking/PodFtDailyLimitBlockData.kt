/*
 * Block payload carrying the daily-limit theme id, which may be null.
 */
package app.company.blocking

data class PodFtDailyLimitBlockData(
    val themeId: String?
) : BlockData()
