/*
 * Models a full check record deserialized by Gson. Every property is either private or has a
 * private setter, so callers can only read the values. Unlike CheckingObdatorCometResultDto, it
 * does not extend CheckingResult, and it adds an enabled flag, a last check date and a
 * legal-entity flag. Raw status strings stay private and are exposed as CheckingStatus through
 * getters that call fromStatus. equals, hashCode and toString are written by hand over the same
 * eleven fields in one order.
 */
package app.obdator.check

import com.google.gson.annotations.SerializedName
import java.util.Date

class CheckingObdatorResultDto {
    @SerializedName("IsEnabled")
    var isEnabled = false
        private set

    @SerializedName("Inn")
    var inn: String? = null
        private set

    /**
     * Kept as the raw string; callers read it through fbrStatusValue below, which maps it to a
     * CheckingStatus.
     */
    @SerializedName("FbrStatus")
    private var fbrStatus: String? = null

    @SerializedName("KonturStatus")
    private var konturStatus: String? = null

    @SerializedName("Header")
    var header: String? = null
        private set

    @SerializedName("Description")
    var description: String? = null
        private set

    @SerializedName("Summary")
    var summary: String? = null
        private set

    @SerializedName("FileUrl")
    var fileUrl: String? = null
        private set

    @SerializedName("LastCheckDate")
    var lastCheckDate: Date? = null
        private set

    @SerializedName("IsLegalEntity")
    var isLegalEntity = false
        private set

    @SerializedName("SummaryStatus")
    private var summaryStatus: String? = null

    /**
     * Each read maps the stored string again, so a null fbrStatus yields Error and "Green" yields
     * Green; the match is case-sensitive on the constant name.
     */
    val fbrStatusValue: CheckingStatus
        get() = CheckingStatus.fromStatus(fbrStatus)
    val konturStatusValue: CheckingStatus
        get() = CheckingStatus.fromStatus(konturStatus)
    val summaryStatusValue: CheckingStatus
        get() = CheckingStatus.fromStatus(summaryStatus)

    /**
     * Compares all eleven backing fields, including the private status strings, so two records
     * whose raw statuses differ are unequal even if both map to Error.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckingObdatorResultDto) return false
        if (isEnabled != other.isEnabled) return false
        if (inn != other.inn) return false
        if (fbrStatus != other.fbrStatus) return false
        if (konturStatus != other.konturStatus) return false
        if (header != other.header) return false
        if (description != other.description) return false
        if (summary != other.summary) return false
        if (fileUrl != other.fileUrl) return false
        if (lastCheckDate != other.lastCheckDate) return false
        if (isLegalEntity != other.isLegalEntity) return false
        if (summaryStatus != other.summaryStatus) return false
        return true
    }

    /**
     * Null fields contribute 0 and booleans 1 or 0, and each step multiplies the running value by
     * 31, with Int overflow wrapping silently; objects equal under equals therefore get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = if (isEnabled) 1 else 0
        result = result * 31 + (inn?.hashCode() ?: 0)
        result = result * 31 + (fbrStatus?.hashCode() ?: 0)
        result = result * 31 + (konturStatus?.hashCode() ?: 0)
        result = result * 31 + (header?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (summary?.hashCode() ?: 0)
        result = result * 31 + (fileUrl?.hashCode() ?: 0)
        result = result * 31 + (lastCheckDate?.hashCode() ?: 0)
        result = result * 31 + (if (isLegalEntity) 1 else 0)
        result = result * 31 + (summaryStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the raw status strings, not the mapped CheckingStatus values, and covers every field
     * that equals compares.
     */
    override fun toString(): String =
            "CheckingObdatorResultDto(isEnabled=$isEnabled, inn=$inn, _fbrStatus=$fbrStatus, _konturStatus=$konturStatus, header=$header, description=$description, summary=$summary, fileUrl=$fileUrl, lastCheckDate=$lastCheckDate, isLegalEntity=$isLegalEntity, _summaryStatus=$summaryStatus)"
}
