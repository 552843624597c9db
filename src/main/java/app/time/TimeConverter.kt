/*
 * Abstracts time unit conversion and the current time so they can be substituted.
 */
package app.time

interface TimeConverter {
    fun toMillis(timeSeconds: Long): Long

    fun toSeconds(timeMillis: Long): Long

    fun currentTimeMillis(): Long
}
