/*
 * Referral screen data filled by Gson: texts, a link, an optional progress bar and the ordered
 * steps. Title, description and link read as empty strings when missing.
 */
package referral.dto

import com.google.gson.annotations.SerializedName

class ReferralInfoDto {
    @SerializedName("Title")
    var title: String? = null
        get() = field ?: ""
        private set

    @SerializedName("Description")
    var description: String? = null
        get() = field ?: ""
        private set

    /**
     * Unlike the fields around it, this has no fallback getter and stays null when absent.
     */
    @SerializedName("Additional")
    var additional: String? = null
        private set

    /**
     * This can be null, so callers must check it before reading the bar.
     */
    @SerializedName("ProgressBar")
    var progressBar: ProgressBarDto? = null
        private set

    @SerializedName("Link")
    var link: String? = null
        get() = field ?: ""
        private set

    @SerializedName("Steps")
    val steps: List<StepDto> = emptyList()
}
