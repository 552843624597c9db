/*
 * Runs the options flow against a backend started once for the class. A client seeded with 1000.00
 * gets two options, one costing 3000 and one free, signs in, follows the options deep link and
 * switches to the Options tab. card finds an option's row in optionsList by its texts. connect
 * taps the row's connect button, reads the dialog's message, confirms the dialog and idles. The
 * test checks that the dearer option is refused with no users added, and that the free one gains
 * one user and shows its disconnect button. It then checks that disconnecting with the SMS code
 * typed into the signer sheet empties the option's users and brings the connect button back.
 */
package welrera.ru.commonapp.ui.tariffs.options

import android.app.Activity
import android.view.View
import backend.OptionRoutes
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.DetailSteps
import support.ProductSteps
import androidx.fragment.app.DialogFragment
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.R

/**
 * J102: the company's options from the services' Options tab: one the account can't pay for is refused, a free one
 * connects, then is disconnected with the SMS code and shown off (the bank's comet message ends the disconnection).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OptionsTest {

    /**
     * JUnit's BeforeClass needs a static method. The backend is shared by the class's test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Ends the app after the test.
     */
    @After
    fun endApp() = AccountsSteps.endApp()

    /** The option card that names [option]. */
    private fun card(activity: Activity, option: String): View {
        // first throws when no row holds the name, which fails the test.
        val list = AppHarness.view(activity, "optionsList") as android.view.ViewGroup
        return (0 until list.childCount).map { list.getChildAt(it) }.first { option in AppHarness.texts(it) }
    }

    /** Taps the option's connect button and confirms the charge the dialog names; gives the dialog's message. */
    private fun connect(activity: Activity, option: String): String {
        // The !! fails the test if the card shows no connectOptionBtn.
        AppHarness.find(card(activity, option), "connectOptionBtn")!!.performClick()
        // The charge dialog counts as shown once the top window holds a secondaryButton.
        AppHarness.until(step = 100) { AppHarness.find(DetailSteps.top(activity), "secondaryButton") != null }
        // The message is read before the confirming tap.
        val message = (DetailSteps.view(activity, "mainText") as android.widget.TextView).text.toString()
        DetailSteps.view(activity, "secondaryButton").performClick()
        // Idles 1.5 seconds so the connect request and its reply settle.
        AppHarness.idle(1500)
        return message
    }

    /** A tall screen: the services page stacks its lists without scrolling. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun options_oneTheAccountCantPayIsRefused_aFreeOneConnects() {
        // The account's 1000.00 is below Retail's price of 3000, while AccountProtect costs 0.
        val seeded = AccountsSteps.client(roubles = "1000.00")
        val bank = AppHarness.backend.bank()
        val retail = OptionRoutes.addOption(bank, seeded.company, "Retail", "Розница", "Скидка на эквайринг", BigDecimal("3000"))
        val protect = OptionRoutes.addOption(bank, seeded.company, "AccountProtect", "Безопасность счёта", "Защита от мошенников", BigDecimal("0"))
        val activity = AccountsSteps.signIn(seeded)
        // The tab is found by the options_tab string, and the wait ends once "Розница" is listed.
        ProductSteps.open(activity, "examplebank://options")
        AppHarness.until(step = 100) { activity.getString(R.string.options_tab) in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, activity.getString(R.string.options_tab))
        AppHarness.until(step = 100) { "Розница" in ProductSteps.texts(activity, "optionsList") }

        val warned = connect(activity, "Розница")
        // Only the message's first line must equal notEnoughMoney. The whole message is the
        // failure text.
        assertEquals(warned, activity.getString(R.string.notEnoughMoney), warned.lineSequence().first())
        // retail.users must stay empty after the refusal.
        assertEquals(DetailSteps.texts(activity).toString(), emptySet<String>(), retail.users)

        // If a dialog still covers the list, its primaryButton closes it before the next card is
        // tapped.
        if (AppHarness.find(DetailSteps.top(activity), "optionsList") == null) DetailSteps.view(activity, "primaryButton").performClick()
        AppHarness.idle(500)
        connect(activity, "Безопасность счёта")
        // card is wrapped in runCatching because the list may be rebuilding while the wait polls.
        AppHarness.until(step = 100) { protect.users.isNotEmpty() && runCatching { AppHarness.find(card(activity, "Безопасность счёта"), "disconnectOptionBtn") }.getOrNull() != null }
        assertEquals((DetailSteps.texts(activity) + AppHarness.texts(card(activity, "Безопасность счёта"))).toString(), 1, protect.users.size)
        assertEquals(DetailSteps.texts(activity).toString(), View.VISIBLE, AppHarness.find(card(activity, "Безопасность счёта"), "disconnectOptionBtn")!!.visibility)

        if (AppHarness.find(DetailSteps.top(activity), "optionsList") == null) DetailSteps.view(activity, "primaryButton").performClick()
        AppHarness.idle(500)
        AppHarness.find(card(activity, "Безопасность счёта"), "disconnectOptionBtn")!!.performClick()
        // The cells are found in the signer sheet's dialog window, by the fragment's class-name
        // tag. Any missing link in the chain gives null.
        fun cells() = (activity.supportFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) as? DialogFragment)
            ?.dialog?.window?.decorView?.let { AppHarness.find(it, "signerFields") } as? SmsAndPinFields
        AppHarness.until(step = 100) { cells() != null }
        // Types the code the bank last sent to the seeded phone. The !! fails the test if none was
        // sent.
        bank.lastSmsCode(seeded.phone)!!.forEach { cells()!!.addDigit(it) }
        // The disconnection is done once the card shows connectOptionBtn again.
        AppHarness.until(step = 100) { runCatching { AppHarness.find(card(activity, "Безопасность счёта"), "connectOptionBtn") }.getOrNull() != null }
        assertEquals(AppHarness.texts(card(activity, "Безопасность счёта")).toString(), emptySet<String>(), protect.users)
        assertEquals(View.VISIBLE, AppHarness.find(card(activity, "Безопасность счёта"), "connectOptionBtn")!!.visibility)
    }
}
