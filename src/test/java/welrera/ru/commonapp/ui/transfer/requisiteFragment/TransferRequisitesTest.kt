/*
 * Drives the app's screens under Robolectric against the harness backend. It seeds a client with a
 * card and a second checking account, signs in, and goes from the reserve account to the
 * between-accounts transfer. From there it opens the purpose chooser and then the loan requisites
 * form. With the looper paused, screens appear only as queued work runs, so each step waits with
 * AppHarness.until for a view or text before acting on it. Assertions pass the full list of shown
 * texts as their message, so a failure prints what was on screen.
 */
package welrera.ru.commonapp.ui.transfer.requisiteFragment

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.CardRoutes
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
import java.math.BigDecimal

/**
 * J047: a transfer from the account with cards to another checking account takes the loan requisites as its purpose:
 * a too long contract number is refused, the loan type is chosen in its chooser, the valid requisites come back to the
 * transfer as its purpose.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TransferRequisitesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    /**
     * Ends the signed-in app after each test so the next one starts fresh.
     */
    @After
    fun endApp() = AccountsSteps.endApp()

    /** A finger on the field: its container takes touches, not clicks. */
    private fun touch(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        // obtain takes downTime, eventTime, action, x, y and metaState. A DOWN then an UP at (1,
        // 1) lands inside any view at least one pixel wide, and each event goes back to the pool
        // after dispatch.
        val event = MotionEvent.obtain(0, 0, it, 1f, 1f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun tooLongContractNumberRefused_thenTheRequisitesBecomeThePurpose() {
        // The names are set on the backend objects before sign-in, so the app lists the accounts
        // by them.
        val seeded = AccountsSteps.client()
        seeded.account.name = "Основной"
        // A card is registered for the company before sign-in, so the app loads it with the
        // accounts.
        CardRoutes.addCard(AppHarness.backend.bank(), seeded.company, "2200700011112222")
        AppHarness.backend.bank().addAccount(seeded.company, "RUR", BigDecimal("20000.00"), "CheckingAccount").name = "Резервный"
        val activity = AccountsSteps.signIn(seeded)
        // Waits until the accounts list shows the second account before tapping it.
        AppHarness.until { "Резервный" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Резервный")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "betweenAccountView") != null }
        AppHarness.tap(activity, "betweenAccountView")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "transfer_status_label") != null }
        AppHarness.tap(activity, "transfer_status_label")
        // The purpose chooser counts as open once this entry's text is shown.
        AppHarness.until { "Purp b" in AppHarness.texts(activity) }
        (AppHarness.view(activity, "tpRecycler") as RecyclerView).scrollToPosition(3)
        // The requisites entry is not bound until the recycler scrolls to position 3, so the test
        // waits for its text before tapping it.
        AppHarness.until { "Requisites from func" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Requisites from func")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "transfer_limit_text") != null }
        // This view's container takes raw touches, so tap would not open the form.
        touch(AppHarness.view(activity, "transfer_limit_text"))
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "moneyFormButton") != null }

        // "KD-12345678" has 11 characters and is refused, while the later "KD-1234" has 7 and
        // passes.
        AppHarness.type(activity, "secondaryInputLayout", "KD-12345678")
        AppHarness.type(activity, "textInputEditText", "05.03.2024")
        AppHarness.type(activity, "moneyEditText", "1500")
        AppHarness.tap(activity, "moneyFormButton")
        // The error arrives asynchronously after the button tap, so the test waits for it before
        // asserting.
        AppHarness.until { "Error contract number too long" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Error contract number too long" in AppHarness.texts(activity))

        // The loan type: its chooser opens from the account's transfer, and the type chosen is shown.
        AppHarness.tap(activity, "textView")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "firstText") != null }
        AppHarness.tap(activity, "firstText")
        // Waits until the label shows the chosen type, which proves the chooser wrote back.
        AppHarness.until { AppHarness.shown(activity, "textView") == "Loan type with percentage" }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.shown(activity, "textView") == "Loan type with percentage")

        // Only the contract number is typed again; the date and amount typed earlier stay in the
        // form.
        AppHarness.type(activity, "secondaryInputLayout", "KD-1234")
        AppHarness.tap(activity, "moneyFormButton")
        // Both must hold: a text with the contract number, and the transfer's amount input, which
        // shows the form has returned to the transfer.
        AppHarness.until { AppHarness.texts(activity).any { "KD-1234" in it } && AppHarness.find(AppHarness.root(activity), "transfer_amount_input") != null }
        val purpose = AppHarness.texts(activity).first { "KD-1234" in it }
        // The purpose carries the date and the amount along with the contract number.
        assertTrue(purpose, "05.03.2024" in purpose && "1500" in purpose)
    }
}
