package welrera.ru.commonapp.ui.sendEmailActivity

import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.HistoryComponents
import support.HistorySteps

/** J079 (J076's e-mail): telling the recipient of a payment about it, by SMS or by e-mail with a text. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SendEmailFragmentPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private class Recorder : SendEmailView {
        val calls = ArrayList<String>()
        override fun closeScreen() { calls += "closed" }
        override fun showValidation(validation: SendEmailValidation) { calls += "invalid=${!validation.isValid()}" }
        override fun showError(throwable: Throwable?, message: String?) { calls += "error" }
        override fun hideProgress() {}
        override fun showProgress() {}
    }

    @Test
    fun j079_anEmailNeedsATextBeforeTheRecipientIsNotified() {
        val seeded = HistorySteps.client()
        val payment = HistorySteps.operation(seeded, "Credit", "5000.00", "Executed")
        HistorySteps.signIn(seeded)
        val presenter = HistoryComponents.notifyPresenter()
        val view = Recorder().also { presenter.attachView(it) }

        presenter.setEmail("director@postavshik.ru")
        presenter.send(payment.id, ObdatorType.Recipient)
        assertEquals(listOf("invalid=true"), view.calls)
        assertEquals(0, payment.notices.size)

        presenter.setMessage("Оплатили счёт 17")
        presenter.send(payment.id, ObdatorType.Recipient)
        AppHarness.until { "closed" in view.calls }
        assertEquals(listOf("invalid=true", "invalid=false", "closed"), view.calls)
        assertEquals(listOf("director@postavshik.ru", "Оплатили счёт 17", ""), payment.notices.single().toList())
    }
}
