package otp.totp

/**
 * Time-based counter of TOTP: the time in seconds since the Unix epoch, cut into steps of
 * [timeStepSeconds]. For example, with 30-second steps the times 90 and 119 both fall in step 3.
 */
class TotpCounter(private val timeStepSeconds: Long) {

    init {
        require(timeStepSeconds > 0) { "Time step must be positive: $timeStepSeconds" }
    }

    /** The step that holds [timeSeconds]. */
    fun toCounter(timeSeconds: Long): Long {
        // Times before the epoch round towards minus infinity, so each step stays whole.
        return Math.floorDiv(timeSeconds, timeStepSeconds)
    }

    /** The time in seconds at which step [counter] begins. */
    fun toTime(counter: Long): Long {
        return counter * timeStepSeconds
    }
}
