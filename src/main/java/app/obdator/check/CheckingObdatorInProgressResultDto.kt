/*
 * Carries a success flag and two check counters that can be set only inside the class, and
 * compares instances by hand-written value equality.
 */
package app.obdator.check

import com.google.gson.annotations.SerializedName

/**
 * The class is final, so its protected constructor cannot be called from outside; outside code can
 * create instances only through reflection, as Gson does.
 */
class CheckingObdatorInProgressResultDto protected constructor() : CheckingResult() {
    @SerializedName("IsSuccess")
    var isSuccess = false
        private set

    @SerializedName("AvailableCheckCount")
    var availableCheckCount = 0
        private set

    @SerializedName("AllCheckCount")
    var allCheckCount = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckingObdatorInProgressResultDto) return false
        if (isSuccess != other.isSuccess) return false
        if (availableCheckCount != other.availableCheckCount) return false
        return allCheckCount == other.allCheckCount
    }

    /**
     * Mixes the fields with multiplier 31 in the order equals checks them, so true, 2, 5 gives
     * (1*31+2)*31+5 = 1028.
     */
    override fun hashCode(): Int {
        var result = if (isSuccess) 1 else 0
        result = result * 31 + availableCheckCount.hashCode()
        result = result * 31 + allCheckCount.hashCode()
        return result
    }

    override fun toString(): String =
            "CheckingObdatorInProgressResultDto(isSuccess=$isSuccess, availableCheckCount=$availableCheckCount, allCheckCount=$allCheckCount)"
}
