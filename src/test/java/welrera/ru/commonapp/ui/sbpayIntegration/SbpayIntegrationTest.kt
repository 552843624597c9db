/*
 * Signs in a client whose company has two ruble checking accounts, one of them marked as a card
 * account by its rkoType. A link with no trailing token segment must show the invalid-link error.
 * A link ending in a token opens the account choice, which must list the card account and its
 * balance but not the other account's balance. Confirming makes the app start an activity with an
 * "sbpay" URI, captured from the shadow application, whose path must carry the challenge the
 * backend stored for the connected account.
 */
package welrera.ru.commonapp.ui.sbpayIntegration

import android.content.Intent
import backend.SbpRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.ProductSteps
import support.SignIn
import java.math.BigDecimal

/**
 * J057: the SBPay app's link opens the screen that connects an account to SBPay: a link without its token is refused,
 * the company's card account (not its checking account) is offered, and connecting it answers the SBPay app.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SbpayIntegrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @Test
    fun sbpayLink_withoutTokenRefused_cardAccountConnected() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9992570001", "Secret-123", "Ivan", "Petrov")
        val company = bank.addCompany(client, "Romashka", "7701234567")
        bank.addAccount(company, "RUR", BigDecimal("150000.00"), "CheckingAccount")
        // Only this account gets the card RKO type and a name, which makes it the one the screen
        // should offer.
        bank.addAccount(company, "RUR", BigDecimal("42000.00"), "CheckingAccount").apply {
            rkoType = "RKO_FL_CARD"
            name = "Card account"
        }
        val activity = SignIn.signIn("9992570001", "Secret-123")

        ProductSteps.open(activity, "examplebank://sbpay/tokenIntent")
        AppHarness.until { "Invalid link error" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Invalid link error" in AppHarness.texts(activity))
        AppHarness.idle(6000)

        ProductSteps.open(activity, "examplebank://sbpay/tokenIntent/tok-123")
        AppHarness.until { "Card account" in AppHarness.texts(activity) }
        // Amounts are written with no-break spaces.
        val texts = AppHarness.texts(activity).map { it.replace('\u00A0', ' ').replace('\u202F', ' ') }
        // After normalizing, 42000.00 must read "42 000,00 ₽" while the other account's "150
        // 000,00 ₽" must be absent.
        assertTrue(texts.toString(), texts.containsAll(listOf("Card account", "42 000,00 ₽")) && "150 000,00 ₽" !in texts)

        AppHarness.tap(activity, "primaryButton")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var answer: Intent? = null
        // nextStartedActivity removes each intent it returns, so non-sbpay intents are dropped
        // while the first sbpay one is kept in answer; once answer is set, later polls stop
        // without taking more intents.
        AppHarness.until { (answer ?: app.nextStartedActivity?.takeIf { it.data?.scheme == "sbpay" }?.also { answer = it }) != null }
        // single() fails unless exactly one SBPay account was recorded; element 2 of its entry is
        // the challenge expected inside the answer URI.
        val challenge = SbpRoutes.connection(AppHarness.backend, company).sbpayAccounts.single()[2]
        assertEquals("sbpay://tokenIntent/$challenge/success", answer?.data.toString())
    }
}
