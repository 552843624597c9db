package referral.dto

import com.google.gson.annotations.SerializedName as c

class ReferralInfoDto {
    @c("Title")
    var title: String? = null
        get() = field ?: ""
        private set

    @c("Description")
    var description: String? = null
        get() = field ?: ""
        private set

    /**
     * Unlike title, description and link, additional and progressBar get no default and may read
     * as null.
     */
    @c("Additional")
    var additional: String? = null
        private set

    @c("ProgressBar")
    var progressBar: ProgressBarDto? = null
        private set

    @c("Link")
    var link: String? = null
        get() = field ?: ""
        private set

    @c("Steps")
    val steps: List<StepDto> = emptyList()
}
