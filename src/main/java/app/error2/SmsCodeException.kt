package app.error2

/**
 * The SMS code the user entered was not accepted. Sign flows raise it in place of the server's
 * "SmsWrongCode" error, so screens can ask for the code again instead of closing.
 */
class SmsCodeException : Exception()
