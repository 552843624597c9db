/*
 * Keeps the last phone text pushed by the fragment and validates it. Validation is shown live only
 * after the first submit. A valid submit posts a JSON message through
 * ApiRepository.sendLandingEmail, and the view state is told about progress, success or error.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity

import app.network2.ApiRepository
import logging.warnThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import ru.welrera.core.network.error.ApiError

@InjectViewState
class GetCallPresenter(
      private val mApiService: ApiRepository,
) : BaseMvpPresenter<GetCallView>() {

    private var phone: String? = null
    /**
     * Stays true until submit, so edits made before the first submit show no validation.
     */
    private var pristine: Boolean = true

    private fun isInputValid(): Boolean {
        return buildValidationState().isValid
    }

    private fun validateInput() {
        if (pristine) {
            return
        }

        val validationState = buildValidationState()
        if (!validationState.isValid) {
            viewState.showValidation(validationState)
            return
        }

        viewState.showValidation(GetCallValidation())
    }

    private fun createRequestBody(phone: String): RequestBody {
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val json = JSONObject()
        try {
            // The email and subject are fixed; only the text field carries the phone number.
            json.put("email", "telemarketing")
            json.put("subject", "Заявка на звонок, пока технические работы")
            json.put(
                    "text",
                    String.format("Перезвони мне на номер %s. Твой клиент, ждущий звонка", phone),
            )
        } catch (e: JSONException) {
            warnThrowableMessage(e, "ErrorCreateBody")
        }

        return RequestBody.create(JSON, json.toString())
    }

    /**
     * A null phone sets both flags. A 2-character phone sets both flags, a 12-character phone sets
     * neither, and any other length sets only incorrectPhoneNumber.
     */
    private fun buildValidationState(): GetCallValidation {
        return GetCallValidation(
                emptyPhoneNumber = phone == null || phone?.length == 2,
                incorrectPhoneNumber = phone == null || phone?.length != 12,
        )
    }

    private fun onError(text: String?) {
        viewState.showError(text)
    }

    private fun onSuccess() {
        viewState.dismissDialog()
    }

    fun submit() {

        pristine = false

        // validState and isInputValid both build from the same unchanged phone, so they agree.
        val validState = buildValidationState()
        if (!isInputValid()) {
            viewState.showValidation(validState)
            return
        }

        // When phone is null, no request is sent.
        phone?.let {
            val requestBody = createRequestBody(it)

            mApiService.sendLandingEmail(
                            requestBody).doOnSubscribe {
                        // Runs when the request is subscribed, so the fragment shows its spinner
                        // before the response arrives.
                        viewState.hideProgress()
                    }
                    .subscribe({ onSuccess() },
                            {
                                // Failures that are not ApiError pass null, so the fragment falls
                                // back to its generic error text.
                                onError((it as? ApiError)?.getUserFriendlyMessage())
                            },
                    )
                    ?.addDetachable()
        }
    }

    /**
     * Called from the fragment's text watcher on every edit.
     */
    fun setPhoneInput(phoneInput: String) {
        phone = phoneInput
        validateInput()
    }
}
