package welrera.ru.payments.payments_by_qr.ui

import backend.PaymentRoutes
import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import java.math.BigDecimal

/**
 * J044: the link of another company's SBP QR code opens its payment with the payee and purpose; an amount over the
 * limit is refused, an allowed one is paid from the company's card account and reaches the payee's; the success screen
 * (J035) shows the sum paid, and its button subscribes the company to the subscription the payee offers with the code.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PelneTroPaymentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun qrLinkOpensThePayment_overLimitRefused_thenPaid() {
        val bank = AppHarness.backend.bank()
        val payee = AccountsSteps.client(firstName = "Пётр", companyName = "ООО Лютик", roubles = "1000.00")
        val qr = "AD" + System.nanoTime().toString(16).uppercase()
        PaymentRoutes.addC2bQr(bank, payee.company, qr, null, "Оплата заказа 52")
        SbpRoutes.addSubscriptionOffer(bank, qr, "ООО Лютик", "Лютик", "Заказы каждую неделю", "100000000111", "Заказы по подписке")
        val seeded = AccountsSteps.client()
        seeded.client.features.add("NSPKScreenC2C")
        // An individual's card account: the QR payment pays from such accounts.
        val card = bank.addAccount(seeded.company, "RUR", BigDecimal("25000.00"), "CheckingAccount").apply { name = "Карточный"; rkoType = "RKO_FL_CARD" }
        val activity = AccountsSteps.signIn(seeded)

        ProductSteps.open(activity, "https://qr.nspk.ru/$qr?type=01")
        AppHarness.until { AppHarness.shown(activity, "pelneTroLegalName") == "ООО Лютик" }
        assertEquals(AppHarness.texts(activity).toString(), "Оплата заказа 52", AppHarness.shown(activity, "pelneTroPurpose"))

        AppHarness.type(activity, "pelneTroAmountInput", "150000")
        AppHarness.until { AppHarness.shown(activity, "pelneTroErrorText").startsWith("Максимальная сумма платежа") }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.shown(activity, "pelneTroErrorText").startsWith("Максимальная сумма платежа"))

        AppHarness.type(activity, "pelneTroAmountInput", "450")
        AppHarness.tap(activity, "pelneTroPayButton")
        AppHarness.until { payee.account.balance.compareTo(BigDecimal("1450.00")) == 0 && AppHarness.find(AppHarness.root(activity), "pelneTroPayButton") == null }
        assertEquals(0, BigDecimal("24550.00").compareTo(card.balance))
        // J035: the success screen of a QR payment repeats the sum paid and its purpose.
        AppHarness.until { AppHarness.texts(activity).any { AccountsSteps.compact(it) == "-450₽" } }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).any { AccountsSteps.compact(it) == "-450₽" } && "Оплата заказа 52" in AppHarness.texts(activity))
        AppHarness.tap(activity, "successButton")
        AppHarness.until { "Subscription success title" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), listOf("Subscription success title", "Заказы по подписке").all { it in AppHarness.texts(activity) })
    }
}
