package welrera.ru.payments.payments_integration.ui.paymentsMenu

import android.Manifest
import android.content.pm.PackageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import support.ProductSteps

/**
 * J038: the card account's page (an individual's card account with its card) offers payments; the payments menu opens
 * with its kinds of payment; paying by QR code without the camera permission is refused with a message.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentsMenuTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun cardAccountOpensThePaymentsMenu_qrPayWithoutCameraRefused() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        val account = PaymentsSteps.cardAccount(seeded)
        val activity = AccountsSteps.signIn(seeded)

        AppHarness.until { "Карточный" in AppHarness.texts(activity) }
        PaymentsSteps.openPayments(activity)
        AppHarness.until { "Контрагенту" in AppHarness.texts(activity) }
        val menu = AppHarness.texts(activity)
        assertTrue(menu.toString(), listOf("Контрагенту", "По реквизитам", "Налоги и бюджет", "Оплата по QR-коду").all { it in menu })

        ProductSteps.tapText(activity, "Оплата по QR-коду")
        // The user refuses the camera in the system's permission dialog.
        AppHarness.until { activity.supportFragmentManager.findFragmentByTag("RxPermissionsStandIn") != null }
        activity.supportFragmentManager.findFragmentByTag("RxPermissionsStandIn")!!
            .onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHarness.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Camera permission denied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refillLinksMenu_invoiceEntryOpensTheInvoiceForm() {
        val seeded = AccountsSteps.client()
        val activity = AccountsSteps.signIn(seeded)
        // The link's action waits for the dashboard's next page selection.
        ProductSteps.open(activity, "examplebank://refill")
        AppHarness.tap(activity, "navigation_bank_account")
        AppHarness.tap(activity, "navigation_home")
        AppHarness.until { "Выставить счёт" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Выставить счёт")
        AppHarness.until { "Refill by invoice title" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Refill by invoice title" in AppHarness.texts(activity))
    }
}
