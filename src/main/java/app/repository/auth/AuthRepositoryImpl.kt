package app.repository.auth

import app.auth.AuthRepository
import app.auth2.MessageResponse
import app.auth2.RequestIdResponse
import app.auth2.RouteResponse
import app.auth2.SecretKeyHolder
import app.auth2.SecretKeyPayload
import app.auth2.SecretKeyResponse
import app.request.CellPhoneRequest
import app.request.PackageRequest
import app.request.PasswordEmailRequest
import app.request.PhoneEnteringIdRequest
import app.request.PhoneVerificationRequest
import app.request.SignInRequest
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.auth.serverApi.IAuthApi

class AuthRepositoryImpl(
	private val authApi: IAuthApi
) : AuthRepository {

	/**
	 * email may be null and is sent as-is, in one request with the password.
	 */
	override fun bindEmail(password: String, email: String?): Completable {
		return authApi.setPasswordAndEmail(PasswordEmailRequest(password, email))
	}

	/**
	 * Повторно выслать sms-код
	 * @param phone номер телефона
	 */
	override fun sendPhoneCode(
		phone: String,
		requestId: String?
	): Single<RequestIdResponse> {
		// requestId is passed as its own argument, not inside the phone request body.
		return authApi.repeatSendSmsCode(
			CellPhoneRequest(phone),
			requestId
		)
	}

	/**
	 * Ввести sms-код
	 * @param phone номер телефона
	 * @param code sms-код
	 * @param requestId id запроса от предыдущей операции
	 */
	override fun confirmPhoneCode(
		phone: String,
		code: String,
		requestId: String?
	): Single<RouteResponse> {
		// code and requestId are passed as separate arguments; only the phone goes into the
		// request body.
		return authApi.enterSmsCode(
			CellPhoneRequest(phone),
			code,
			requestId
		)
	}

	/**
	 * Принимаем соглашение
	 */
	override fun confirmIMSIAgreement(): Completable {
		return authApi.confirmIMSIAgreement()
	}

	/**
	 * Ввести номер телефона
	 * @param phone номер телефона
	 */
	override fun checkPhone(phone: String): Single<RequestIdResponse> {
		return authApi.sendPhone(CellPhoneRequest(phone))
	}

	/**
	 * Скачать соглашение по обработке email
	 */
	override fun downloadEmailProcessingAgreement(): Single<ByteArray> {
		// The response is mapped to its full byte content, which is held in memory at once.
		return authApi.downloadEmailProcessingAgreement()
			.map { it.bytes() }
	}

	/**
	 * Получить статус операции регистрации
	 * @param enteringId уникальный id операции
	 * @param phone номер телефона
	 */
	override fun getEnteringStatus(
		phone: String,
		enteringId: String
	): Single<SecretKeyPayload> {
		// Despite the getter name, this calls startRegistration with phone and enteringId.
		return authApi.startRegistration(PackageRequest(phone, enteringId))
	}

	/**
	 * Получить состояние входа в систему
	 * @param enteringId уникальный id операции
	 * @param phone номер телефона
	 */
	override fun getEnteringInfo(
		phone: String,
		enteringId: String
	): Single<SecretKeyHolder> {
		// Despite the getter name, this calls loginWithoutPassword with phone and enteringId.
		return authApi.loginWithoutPassword(PhoneEnteringIdRequest(phone, enteringId))
	}

	/**
	 * Получить статус операции восстановления пароля
	 * @param enteringId уникальный id операции
	 * @param phone номер телефона
	 */
	override fun getEnteringResult(
		phone: String,
		enteringId: String
	): Single<MessageResponse> {
		// Despite the getter name, this calls restorePassword with phone and enteringId.
		return authApi.restorePassword(PhoneVerificationRequest(phone, enteringId))
	}

	/**
	 * Залогиниться по номеру телефона и паролю
	 * @param phone номер телефона
	 * @param password пароль пользователя
	 * @param enteringId уникальный id операции
	 */
	override fun loginByPassword(
		phone: String,
		password: String,
		enteringId: String
	): Single<SecretKeyResponse> {
		// The password goes in the request body together with phone and enteringId.
		return authApi.loginWithPassword(SignInRequest(phone, password, enteringId))
	}

	override fun markPopupAsShown(popupType: String): Completable {
		// popupType is passed straight to the API with no local check.
		return authApi.markPopupAsShown(popupType)
	}
}
