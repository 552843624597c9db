package welrera.ru.repository.auth.serverApi.response

/**
 * The IAuthApi answer to starting a registration: the secret key of the session; the same object
 * as app.auth2.SecretKeyPayload.
 */
typealias AuthStartRegistrationResponse = app.auth2.SecretKeyPayload
