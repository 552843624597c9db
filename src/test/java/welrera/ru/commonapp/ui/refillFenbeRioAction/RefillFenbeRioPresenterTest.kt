package welrera.ru.commonapp.ui.refillFenbeRioAction

import org.junit.Assert.assertEquals
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness

/** J051: repeating a card refill: the contact (phone or e-mail) the payment link goes to is checked first. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefillFenbeRioPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /** The Application is made again for each test; Firebase keeps its apps in a static map. */
    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private class Recorder : RefillFenbeRioActionView {
        val errors = ArrayList<RefillFenbeRioValidation>()
        val calls = ArrayList<String>()
        override fun showValidationError(error: RefillFenbeRioValidation) { errors += error }
        override fun showError(errorMessage: String) { calls += "error" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showLoading() { calls += "showLoading" }
        override fun fillView(title: String, message: String) { calls += "fill" }
        override fun showSuccessAlert() { calls += "success" }
    }

    @Test
    fun j051_repeatWithoutAContactIsRefused_thenEditsRevalidate() {
        AppHarness.launch()
        val presenter = RefillFenbeRioPresenter()
        val view = Recorder().also { presenter.attachView(it) }
        presenter.setPhone("12345")
        assertEquals(0, view.errors.size)

        presenter.setPhone("")
        presenter.repeatTransaction("order-1")
        assertEquals(RefillFenbeRioValidation(true, true, true, true), view.errors.last())
        assertEquals(emptyList<String>(), view.calls)

        presenter.setEmail("boss@firm")
        assertEquals(RefillFenbeRioValidation(true, true, false, true), view.errors.last())
        presenter.setEmail("boss@firm.ru")
        assertEquals(RefillFenbeRioValidation(), view.errors.last())
    }
}
