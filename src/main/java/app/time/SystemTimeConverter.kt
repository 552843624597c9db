/*
 * Converts between seconds and milliseconds and reads the system clock.
 */
package app.time

class SystemTimeConverter : TimeConverter {
    override fun toMillis(timeSeconds: Long): Long {
        return timeSeconds * 1000
    }

    override fun toSeconds(timeMillis: Long): Long {
        // Integer division truncates, so 1999 ms becomes 1 second.
        return timeMillis / 1000
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
