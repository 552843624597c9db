package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail

import backend.ActRoutes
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

/** J088: sending an act by e-mail: the address is checked before anything is sent, then the bank sends it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SendCreateActEmailPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private class Recorder : SendCreateActView {
        val calls = ArrayList<String>()
        override fun validateEmail(emailEmpty: Boolean, emailInvalid: Boolean) { calls += "invalid(empty=$emailEmpty,wrong=$emailInvalid)" }
        override fun setFieldClearing(hidden: Boolean) {}
        override fun closeValidationErrorMessage() {}
        override fun showEmailSavingResult() { calls += "result" }
    }

    @Test
    fun j088_anActGoesOnlyToAValidAddress() {
        val seeded = HistorySteps.client()
        val act = ActRoutes.addAct(AppHarness.backend.bank(), seeded.company, "А-17")
        HistorySteps.signIn(seeded)
        val presenter = HistoryComponents.sendActEmailPresenter().apply { setDocumentId(act.id) }
        val view = Recorder().also { presenter.attachView(it) }

        presenter.sendEmail()
        presenter.setEmail("buh@")
        presenter.sendEmail()
        assertEquals(listOf("invalid(empty=true,wrong=true)", "invalid(empty=false,wrong=true)"), view.calls)

        presenter.setEmail("  buh@klient.ru ")
        presenter.sendEmail()
        AppHarness.until { "result" in view.calls }
        assertEquals(listOf("buh@klient.ru"), act.sentTo)
        val result = presenter.resultBundle().getSerializable("SEND_CREATE_ACT_BUNDLE") as SendCreateActResult
        assertEquals("SUCCESS buh@klient.ru", "${result.type} ${result.email}")
    }
}
