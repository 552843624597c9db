/*
 * Injects a PaymentFragment through the payments feature component, then drives the fragment's
 * presenter directly against a recording CommonPaymentsView instead of the rendered screen. The
 * test signs a seeded client in and opens the presenter in edit mode for a transaction id the
 * backend does not hold. It then checks that the view was told exactly once to show a blocking
 * error and never told to show the payment dialog.
 */
package welrera.ru.payments.payments_integration.ui.paymentsFragment

import app.account.PaymentScreenMode
import app.wellero.PaymentsNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import payments.di.PaymentsNavigator as CommonPaymentsFeatureComponent
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import welrera.ru.payments.common_payments.views.CommonPaymentsView

/**
 * J039: the payment screen's host, for a document the bank does not know, shows a blocking error and no form (the
 * menu and the forms it opens: PaymentFragmentTest).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * The component factory is looked up by the aliased class's name, and the !! fails the test at
     * once if none is registered. The screen arguments are set on the presenter before the
     * recording view is attached.
     */
    private fun open(args: PaymentScreenArgs): PaymentsSteps.Screen<CommonPaymentsView> {
        val registry = PaymentsNavigator.featureComponent
        val fragment = PaymentFragment()
        (registry.get(registry.factories[CommonPaymentsFeatureComponent::class.java.name]!!) as CommonPaymentsFeatureComponent)
            .openPayment(fragment)
        val screen = PaymentsSteps.screen(CommonPaymentsView::class.java)
        fragment.presenterProvider.get().apply { setFragmentData(args) }.attachView(screen.view)
        return screen
    }

    @Test
    fun j039_unknownDocumentBlocks() {
        val seeded = AccountsSteps.client()
        AccountsSteps.signIn(seeded)

        val unknown = open(PaymentScreenArgs(transactionId = "no-such-document", paymentAction = PaymentScreenMode.EDIT_PAYMENT))
        // Waits for the first blocking-error call; the exact count afterwards also catches a
        // second one sent later.
        AppHarness.until { unknown.said("showBlockingErrorDialog").isNotEmpty() }
        assertEquals(1, unknown.said("showBlockingErrorDialog").size)
        assertTrue(unknown.said("showPaymentDialog").isEmpty())
    }
}
