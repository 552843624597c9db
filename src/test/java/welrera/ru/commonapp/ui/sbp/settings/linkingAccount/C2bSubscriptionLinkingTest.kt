/*
 * Opens two subscription links through the app's link handling after seeding a connected SBP
 * company and one subscription offer. The first link's code matches no offer, so the error screen
 * is expected and then closed. The second link matches the seeded code and is linked, and the
 * final screen is checked for the success text and the merchant's legal name.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps

/**
 * J056: a merchant's SBP subscription link: an unknown QR code shows the load error; a known one opens the linking
 * screen with the merchant, and linking it ends on the merchant's success stage.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class C2bSubscriptionLinkingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun unknownCodeShowsAnError_knownOneIsLinked() {
        val seeded = AccountsSteps.client()
        // Linking needs the company's SBP connection marked as connected.
        SbpRoutes.connection(AppHarness.backend, seeded.company).connected = true
        SbpRoutes.addSubscriptionOffer(AppHarness.backend.bank(), "QRSUB0001", "ООО Кофейня", "Кофе Хаус", "Кофе по подписке",
            "100000000222", "Кофе каждый день")
        val activity = AccountsSteps.signIn(seeded)

        ProductSteps.open(activity, "https://sub.nspk.ru/QRSUB9999")
        AppHarness.until { "Error title" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Error title" in AppHarness.texts(activity))
        ProductSteps.tapText(activity, "Close button")
        // Pauses 1.5 s after closing the error screen, before the second link is opened.
        AppHarness.idle(1500)

        ProductSteps.open(activity, "https://sub.nspk.ru/QRSUB0001")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "successButton") != null }
        AppHarness.tap(activity, "successButton")
        // "Cg" is the text awaited on the merchant's success stage; the legal name given first to
        // the seeded offer must appear with it.
        AppHarness.until { "Cg" in AppHarness.texts(activity) }
        val texts = AppHarness.texts(activity)
        assertTrue(texts.toString(), "Cg" in texts && "ООО Кофейня" in texts)
    }
}
