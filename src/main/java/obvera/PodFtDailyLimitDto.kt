/*
 * Carries a company ID, an enabled flag and an optional theme ID that Gson maps from capitalised
 * JSON keys, and compares instances by value across all three fields.
 */
package obvera

import com.google.gson.annotations.SerializedName

class PodFtDailyLimitDto(
    @SerializedName("CompanyId")
    val companyId: String,
    @SerializedName("Enabled")
    val enabled: Boolean,
    @SerializedName("ThemeId")
    val themeId: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PodFtDailyLimitDto) return false

        if (companyId != other.companyId) return false
        if (enabled != other.enabled) return false
        // Two null themeId values count as equal, which matches hashCode giving 0 for null.
        if (themeId != other.themeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = companyId.hashCode()
        // The flag adds 1 or 0 and a null themeId adds 0, so objects that are equal under equals
        // always produce the same hash.
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (themeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PodFtDailyLimitDataDto(" +
                "companyId=$companyId, " +
                "enabled=$enabled, " +
                "themeId=$themeId" +
                ")"
    }
}
