package app.model.requirement

import F1.c

class RequestSmsDto {
    /**
     * Stays null when the payload has no requestSmsId.
     */
    @c("requestSmsId")
    var requestSmsId: String? = null
}
