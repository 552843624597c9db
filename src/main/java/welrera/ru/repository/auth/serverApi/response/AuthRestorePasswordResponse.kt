package welrera.ru.repository.auth.serverApi.response

/**
 * The IAuthApi answer to a password restore request: the message to show; the same object as
 * app.auth2.MessageResponse.
 */
typealias AuthRestorePasswordResponse = app.auth2.MessageResponse
