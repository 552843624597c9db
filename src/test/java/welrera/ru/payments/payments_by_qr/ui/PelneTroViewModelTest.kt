package welrera.ru.payments.payments_by_qr.ui

import app.quavevia.PelneTroFeature
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import pelnetro.di.PelneTroComponent2
import support.AppHarness

/**
 * J044: paying by a QR code, through the view model PelneTroFragment gets from the feature's component: without a
 * code there is nothing to pay, and the amount is held to the payment limits (0 to 100,000 until the bank's limits
 * load).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PelneTroViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun forgetFirebase() = FirebaseApp.clearInstancesForTest()

    private fun viewModel(): PelneTroViewModel {
        val fragment = PelneTroFragment()
        val registry = PelneTroFeature.diContainer
        (registry.getComponent(registry.factories[PelneTroComponent2::class.java.name]!!) as PelneTroComponent2).inject(fragment)
        return fragment.viewModelFactory.create(PelneTroViewModel::class.java)
    }

    @Test
    fun j044_noQrCode_isAnError_andTheAmountKeepsToTheLimits() {
        val viewModel = viewModel()
        val validations = ArrayList<PelneTroValidation>()
        viewModel.getAmountValidationEvents().observeForever { validations += it }

        viewModel.loadPaymentInfo(null)
        assertEquals(PelneTroStatus.ErrorPelneTro(), viewModel.getStateLiveData().value?.status)

        viewModel.validateAmount(150_000.0)
        viewModel.validateAmount(-1.0)
        assertEquals(listOf(PelneTroValidation.MoreMaxAmount(100_000.0), PelneTroValidation.LessMinimalLimit(0.0)), validations)
    }
}
