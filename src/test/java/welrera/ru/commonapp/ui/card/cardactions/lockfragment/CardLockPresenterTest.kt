package welrera.ru.commonapp.ui.card.cardactions.lockfragment

import analytics.BlockReasonView
import app.cardlock.CardLockReasonListener
import card.block.CardBlockReason
import org.junit.Assert.assertEquals
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness

/** J028: locking a card; the reason dialog and the rule that "other" needs an explanation. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CardLockPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /** The Application is made again for each test; Firebase keeps its apps in a static map. */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private class Recorder : BlockReasonView {
        val calls = ArrayList<String>()
        var listener: CardLockReasonListener? = null
        override fun setLoading(isLoading: Boolean) { calls += "otherInput=$isLoading" }
        override fun showMessage(message: String) { calls += "message=$message" }
        override fun showToast(text: String) { calls += "toast=$text" }
        override fun showBlockDialog(reasonListener: CardLockReasonListener, isCreditLine: Boolean) {
            listener = reasonListener
            calls += "dialog"
        }
    }

    @Test
    fun j028_otherReasonNeedsTenCharacters() {
        AppHarness.launch()
        val presenter = CardLockPresenter("card-1", false)
        val view = Recorder().also { presenter.attachView(it) }
        assertEquals(listOf("dialog"), view.calls)

        view.listener!!.onReasonSelected(CardBlockReason.OTHER)
        presenter.lockCard("stolen")

        assertEquals(listOf("dialog", "otherInput=true", "toast=Длина поля должна быть не менее 10 символов"), view.calls)
    }
}
