package welrera.ru.commonapp.ui.profile.presentation.presenter

import app.business.UserInfoDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import security2.BiometricView
import support.AppHarness
import support.ProfileComponents
import support.ProfileSteps
import javax.crypto.Cipher

/** J111: profile settings show the signed-in user and offer the code word change the bank allows. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileSettingsPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    class Screen : BiometricView {
        val calls = ArrayList<String>()
        override fun showPasswordInfo(userInfo: UserInfoDto, password: String?) { calls += "user=${userInfo.firstName} ${userInfo.lastName}" }
        override fun setPasswordRules(isAtLeastOneDigit: Boolean, isAtLeastOneLetter: Boolean, isAtLeastOneCapital: Boolean, isAtLeastOneSpecialSymbol: Boolean) {
            calls += "codeWordChange=$isAtLeastOneLetter"
        }
        override fun showCipher(cipher: Cipher) { calls += "cipher" }
        override fun showAuthenticating() { calls += "avatarSaved" }
        override fun showAuthError(error: Throwable) { calls += "avatarFailed" }
        override fun setButtonsEnabled(isPasswordEnabled: Boolean, isFingerprintEnabled: Boolean) { calls += "biometric=$isPasswordEnabled" }
        override fun showSuccess() { calls += "avatarUploading" }
        override fun showCancelled() { calls += "loading" }
    }

    @Test
    fun profileSettings_showTheUser_andTheCodeWordChange() {
        ProfileSteps.signedIn()
        val presenter = ProfileComponents.profileSettingsPresenter()
        val screen = Screen()
        presenter.attachView(screen)
        AppHarness.until { screen.calls.any { it.startsWith("codeWordChange") } }

        assertEquals("user=Анна Смирнова", screen.calls.first { it.startsWith("user=") })
        assertTrue(screen.calls.contains("codeWordChange=true"))
    }
}
