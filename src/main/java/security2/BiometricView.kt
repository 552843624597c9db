/*
 * Declares the Moxy view commands for biometric sign-in: showing user data and password rules,
 * starting fingerprint input with a Cipher, and reporting the authenticating, error, success and
 * cancelled outcomes. Unmarked commands keep their latest call for replay, showCipher is skipped
 * when no view is attached, and outcome commands run only once.
 */
package security2

import app.business.UserInfoDto
import javax.crypto.Cipher
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BiometricView : MvpView {

    // Показывает данные пользователя и пароль для входа
    fun showPasswordInfo(userInfo: UserInfoDto, password: String?)

    /**
     * Each flag says whether the password must contain at least one character of that class.
     */
    fun setPasswordRules(isAtLeastOneDigit: Boolean, isAtLeastOneLetter: Boolean,
                         isAtLeastOneCapital: Boolean, isAtLeastOneSpecialSymbol: Boolean)

    // Запускает ввод отпечатка
    @StateStrategyType(SkipStrategy::class)
    fun showCipher(cipher: Cipher)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAuthenticating()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAuthError(error: Throwable)

    /**
     * Kept in the view state, so a recreated view gets back the last enabled pair.
     */
    fun setButtonsEnabled(isPasswordEnabled: Boolean, isFingerprintEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCancelled()
}
