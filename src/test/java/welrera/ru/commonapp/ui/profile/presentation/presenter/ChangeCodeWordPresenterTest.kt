package welrera.ru.commonapp.ui.profile.presentation.presenter

import app.comet.CertificatePayload
import backend.ProfileRoutes
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import ru.welrera.core.network.error.ApiError
import security2.BiometricFormView
import support.AppHarness
import support.ProfileComponents
import support.ProfileSteps

/** J112: changing the code word, confirmed by an SMS code; the presenter comes from the app's ProfileComponent. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangeCodeWordPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    class Screen : BiometricFormView {
        val calls = ArrayList<String>()
        var smsRequestId: String? = null
        override fun showDetails(certificate: CertificatePayload) { calls += "details" }
        override fun showProgress() { calls += "progress" }
        override fun hideProgress() { calls += "hideProgress" }
        override fun showError() { calls += "cometWait" }
        override fun showWarning(th: Throwable) { calls += "requestFailed=" + ApiError.create(th).exceptionType }
        override fun showMessage(title: String, message: String) { smsRequestId = message; calls += "codeSent" }
        override fun showFailure(th: Throwable) { calls += "confirmFailed=" + ApiError.create(th).exceptionType }
        override fun showRetry() { calls += "changed" }
    }

    @Test
    fun codeWord_isChangedOnceTheSmsCodeIsRight_aWrongCodeIsRefused() {
        val client = ProfileSteps.signedIn()
        val presenter = ProfileComponents.changeCodeWordPresenter()
        val screen = Screen()
        presenter.attachView(screen)

        presenter.requestChangeCodeWord("Ромашка", "Любимый цветок", null, "Profile")
        AppHarness.until { "codeSent" in screen.calls }
        val requestId = screen.smsRequestId!!

        presenter.confirmChangeCodeWord("0000".takeIf { it != AppHarness.backend.bank().lastSmsCode(client.phone) } ?: "1111", requestId)
        AppHarness.until { screen.calls.any { it.startsWith("confirmFailed") } }
        assertTrue(screen.calls.contains("confirmFailed=SmsWrongCode"))
        assertNull(ProfileRoutes.state(AppHarness.backend.bank()).codeWords[client.id])

        presenter.confirmChangeCodeWord(AppHarness.backend.bank().lastSmsCode(client.phone), requestId)
        AppHarness.until { "changed" in screen.calls }
        assertArrayEquals(arrayOf("Ромашка", "Любимый цветок"), ProfileRoutes.state(AppHarness.backend.bank()).codeWords[client.id])
    }

    @Test
    fun codeWord_tooShort_isRefusedWithoutAnSms() {
        val client = ProfileSteps.signedIn()
        val presenter = ProfileComponents.changeCodeWordPresenter()
        val screen = Screen()
        presenter.attachView(screen)
        val smsBefore = AppHarness.backend.bank().outbox().size

        presenter.requestChangeCodeWord("Аб", "Вопрос", null, "Profile")
        AppHarness.until { screen.calls.any { it.startsWith("requestFailed") } }

        assertEquals(listOf("progress", "requestFailed=InvalidCodeWord"), screen.calls)
        assertEquals(smsBefore, AppHarness.backend.bank().outbox().size)
    }
}
