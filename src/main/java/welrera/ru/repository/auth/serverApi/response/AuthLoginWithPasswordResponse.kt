package welrera.ru.repository.auth.serverApi.response

/**
 * The IAuthApi answer to a login with a password: the secret key of the session; the same object
 * as app.auth2.SecretKeyResponse.
 */
typealias AuthLoginWithPasswordResponse = app.auth2.SecretKeyResponse
