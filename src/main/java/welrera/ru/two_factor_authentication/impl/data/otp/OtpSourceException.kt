package welrera.ru.two_factor_authentication.impl.data.otp

/**
 * The OTP code could not be made: no secret is stored, or computing the HMAC failed.
 */
class OtpSourceException(message: String, cause: Throwable? = null) : Exception(message, cause)
