package model.response

/**
 *    Идентификатор запроса
 *    RequestId
 */
class RequestIdPayload {

    @F1.c("RequestId")
    var requestId: String? = null
        /**
         * The private setter leaves outside code read-only. The value is null until set.
         */
        private set
}
