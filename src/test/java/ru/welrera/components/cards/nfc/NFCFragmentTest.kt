package ru.welrera.components.cards.nfc

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import device.ContactlessCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import support.AccountsSteps
import support.AppHarness
import support.PaymentsSteps
import support.ProductSteps

/**
 * J030: on a phone with NFC, the card-payout form's NFC button opens the reader; a Mir card, whose scheme the EMV reader
 * does not know, is not recognised (the app's message); a Visa card held next fills the form's card number.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NFCFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** Android hands the activity the tag of [card] held to the phone, as its foreground dispatch asked. */
    private fun hold(activity: Activity, card: ContactlessCard) {
        val intent = ContactlessCard.discovered(activity, card.tag()) ?: error("the app asked Android for no card")
        ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, intent))
    }

    @Test
    fun cardNumberReadByNfc_unknownSchemeNotRecognized() {
        ContactlessCard.phoneHasNfc()
        val seeded = AccountsSteps.client()
        PaymentsSteps.cardAccount(seeded)
        seeded.client.features.add("PayoutAccount2Card")
        val activity = AccountsSteps.signIn(seeded)

        PaymentsSteps.openPayments(activity)
        AppHarness.until { "На карту" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "На карту")
        AppHarness.until { (AppHarness.find(AppHarness.root(activity), "bank_account_recycler_view") as? ViewGroup)?.childCount ?: 0 > 0 }
        // The reader's waves (NFCAnimatedView) start again as each ends: frames come at the display's pace, not at once.
        ShadowChoreographer.setPaused(true)
        AppHarness.tap(activity, "nfc_button")
        AppHarness.until { ShadowDialog.getLatestDialog()?.isShowing == true }

        // The reading ends on the main thread as the app's clock moves (step).
        hold(activity, ContactlessCard("2200700112345674", "08/29"))
        AppHarness.until(step = 50) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Card not recognized", ShadowToast.getTextOfLatestToast())

        hold(activity, ContactlessCard("4276380012345678", "08/29"))
        AppHarness.until(step = 50) { AccountsSteps.compact(AppHarness.shown(activity, "card_number_edit_text")) == "4276380012345678" }
        assertEquals("4276380012345678", AccountsSteps.compact(AppHarness.shown(activity, "card_number_edit_text")))
    }

    @Test
    fun cardNumberReadByNfc_sentToTheAppAlone() {
        ContactlessCard.phoneHasNfc()
        val seeded = AccountsSteps.client()
        PaymentsSteps.cardAccount(seeded)
        seeded.client.features.add("PayoutAccount2Card")
        val activity = AccountsSteps.signIn(seeded)

        PaymentsSteps.openPayments(activity)
        AppHarness.until { "На карту" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "На карту")
        AppHarness.until { (AppHarness.find(AppHarness.root(activity), "bank_account_recycler_view") as? ViewGroup)?.childCount ?: 0 > 0 }
        ShadowChoreographer.setPaused(true)
        AppHarness.tap(activity, "nfc_button")
        AppHarness.until { ShadowDialog.getLatestDialog()?.isShowing == true }

        hold(activity, ContactlessCard("4276380012345678", "08/29"))
        AppHarness.until(step = 50) { AccountsSteps.compact(AppHarness.shown(activity, "card_number_edit_text")) == "4276380012345678" }
        // The card's number and expiry go to the app's own form, not to any app that listens for the action.
        val sent = Shadows.shadowOf(activity).broadcastIntents.last { it.action == NFCFragment.NFC_CARD_RECOGNIZE_ACTION }
        assertEquals(activity.packageName, sent.`package`)
    }
}
