package app.model.requirement

import com.google.gson.annotations.SerializedName as c

class RequestSmsDto {
    /**
     * Stays null when the payload has no requestSmsId.
     */
    @c("requestSmsId")
    var requestSmsId: String? = null
}
