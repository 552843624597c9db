/*
 * Handles a phone-entry screen. sendPhone strips the number and asks AuthService to check it,
 * passing the response's requestId or the error to the view. switchServerByPhone compares a number
 * with the demo number. When that does not fit the active app-info variant, it saves the other of
 * two named variants and the phone in UserSettings, then notifies the view. showFlavorSelector
 * gates the view calls made on first attach and from openFlavorSelector.
 */
package welrera.ru.commonapp.ui.authorization.presentation.presenter

import app.appinfo.AppInfoRepository
import app.auth3.CodeView
import auth.AuthService
import io.reactivex.disposables.Disposable
import java.util.StringJoiner
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.repository.auth.serverApi.response.AuthSendPhoneResponse
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed

class AuthEnterPhonePresenter(
    private val authInteractor: AuthService,
    private val appInfoRepository: AppInfoRepository,
    private val showFlavorSelector: Boolean,
    private val baseData: UserSettings
) : BaseMvpPresenter<CodeView>() {

    /**
     * Disposed at the start of each sendPhone, so only the latest check delivers a result.
     */
    private var sendPhoneSubscription: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (showFlavorSelector) {
            viewState.showCodeSent()
        }
    }

    /** отправка введенного номера */
    fun sendPhone(phoneString: String) {
        sendPhoneSubscription.disposeIfNotDisposed()
        viewState.showCodeInput()
        // Example: "+7 900 123 45 67" becomes "9001234567".
        val phoneNumber = phoneString.stripPhoneStr()

        authInteractor.checkPhone(phoneNumber).applySingleSchedulers()
            .subscribe(::onSendPhoneSuccess, ::onSendPhoneFailed)
            .addDestroyableAlt()
            .let { sendPhoneSubscription = it }
    }

    /** Показ выбора сервера, если он разрешён */
    fun openFlavorSelector() {
        if (showFlavorSelector) {
            viewState.showCodeMessage(appInfoRepository.appInfo.key)
        }
    }

    private fun isDemoPhone(phoneString: String): Boolean {
        // Only spaces are removed, one character at a time, so "+7 000" compares as "+7000".
        val stripped = StringJoiner("").also { phoneStringJoiner ->
            phoneString.forEach {
                if (it != ' ') {
                    phoneStringJoiner.add(it.toString())
                }
            }
        }.toString()
        return stripped == demoAccountPhoneString
    }

    /** Переключение демо/прода по номеру */
    fun switchServerByPhone(phone: String) {
        // Only a string of exactly 15 characters is considered; any other length returns without
        // change.
        if (phone.length != 15) {
            return
        }
        val currentAppInfoName = appInfoRepository.appInfo.key
        // A switch is chosen only between the two named variants. The demo number while on
        // ProdAppInfo picks ExternalMidAppInfo, and any other number while on ExternalMidAppInfo
        // picks ProdAppInfo. Every other case gives null, and nothing changes.
        val name =
            if (isDemoPhone(phone) && currentAppInfoName == PROD_APP_INFO_NAME) MID_APP_INFO_NAME
            else if (!isDemoPhone(phone) && currentAppInfoName == MID_APP_INFO_NAME) PROD_APP_INFO_NAME
            else null

        if (name != null) {
            val newApp = findAppInfoByName(name)
            // If no variant has that key, nothing is saved and the view is not told.
            if (newApp != null) {
                baseData.phoneNumber = phone
                appInfoRepository.saveAppInfo(newApp)
                viewState.showCodePhone(if (name == MID_APP_INFO_NAME) "Switching to demo server" else "Switching to production server")
                viewState.showCodeRetry()
            }
        }
    }

    /** получен ответ на отправку номера */
    private fun onSendPhoneSuccess(response: AuthSendPhoneResponse) {
        viewState.showCodeHint(response.requestId)
    }

    /** ошибка при отправке номера */
    private fun onSendPhoneFailed(e: Throwable) {
        viewState.showCodeError(e)
    }

    /**
     * Убирает код страны (первые два символа) и пробелы
     */
    private fun String.stripPhoneStr(): String {
        // Needs at least two characters, since substring(2) throws StringIndexOutOfBoundsException
        // on shorter input.
        return substring(2).replace(" ", "")
    }

    /**
     * Returns the first variant whose key equals the name, or null.
     */
    private fun findAppInfoByName(name: String) = appInfoRepository.variants.find { it.key == name }

    companion object {
        private const val demoAccountPhoneString = "+70000000012"
        private const val PROD_APP_INFO_NAME = "ProdAppInfo"
        private const val MID_APP_INFO_NAME = "ExternalMidAppInfo"
    }
}
