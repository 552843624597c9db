package welrera.ru.repository.auth.serverApi.response

/**
 * The IAuthApi answer to sending the phone (and to resending the code): the id of the SMS request;
 * the same object as app.auth2.RequestIdResponse.
 */
typealias AuthSendPhoneResponse = app.auth2.RequestIdResponse
