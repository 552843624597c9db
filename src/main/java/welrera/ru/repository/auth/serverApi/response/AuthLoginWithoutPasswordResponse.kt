package welrera.ru.repository.auth.serverApi.response

/**
 * The IAuthApi answer to a login by phone without a password: the secret key of the session; the
 * same object as app.auth2.SecretKeyHolder.
 */
typealias AuthLoginWithoutPasswordResponse = app.auth2.SecretKeyHolder
