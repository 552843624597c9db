/*
 * Sealed base type for block payloads, such as PodFtDailyLimitBlockData.
 */
package app.company.blocking

sealed class BlockData
