/*
 * Checks the dashboard's new currency account widget against the test backend. Both tests turn on
 * the MobileAccountOpeningWidget feature, sign in, and call the pull-to-refresh listener until a
 * visible NewCurrencyAccountWidget appears. They then open the widget and choose US dollar. The
 * first test submits a Cyrillic name and expects the format error, then submits a Latin name and
 * types the backend's SMS code into the code cells. The second test only reads the submit button's
 * label.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import support.DetailSteps
import support.ProductSteps
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.SmsAndPinFields
import welrera.ru.commonapp.ui.widget.newCurrencyAccount.NewCurrencyAccountWidget
import welrera.ru.payments.common_payments.views.PaymentInputView

/** J097: the dashboard's new-account widget (once the toggles have come, on a pull to refresh): a dollar account, a Cyrillic foreign name refused, opened with the SMS code. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CurrencyAccountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** Types the company's foreign name into the account's name field. */
    private fun name(activity: android.app.Activity, text: String) {
        (AppHarness.view(activity, "paymentInput") as PaymentInputView).editText.setText(text)
        // Idling lets work posted to the paused looper handle the new text before the next tap.
        AppHarness.idle()
    }

    @Test
    fun widget_aCyrillicForeignNameIsRefused_theDollarAccountOpensWithTheSmsCode() {
        val seeded = AccountsSteps.client()
        seeded.client.features.add("MobileAccountOpeningWidget")
        val activity = AccountsSteps.signIn(seeded)
        val refresh = AppHarness.view(activity, "refreshLayout") as SwipeRefreshLayout
        // SwipeRefreshLayout keeps its listener in a private field, which is read by reflection so
        // that onRefresh can be called directly instead of simulating a drag.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Depth-first search of the view tree for the first NewCurrencyAccountWidget whose
        // visibility is VISIBLE; hidden widgets are skipped, and the result is null when there is
        // none.
        fun widget(v: View): View? = if (v is NewCurrencyAccountWidget && v.visibility == View.VISIBLE) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { widget(g.getChildAt(it)) } }
        // The widget asks the feature toggles, which come after the dashboard's first load: the user pulls to refresh.
        AppHarness.until(20_000, step = 1000) {
            (widget(AppHarness.root(activity)) != null).also { if (!it) (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        }
        widget(AppHarness.root(activity))!!.performClick()

        AppHarness.until(step = 100) { "US dollar" in AppHarness.texts(activity) }
        assertTrue("" + ProductSteps.shown(activity) + AppHarness.texts(activity), "US dollar" in AppHarness.texts(activity))
        ProductSteps.tapText(activity, "US dollar")
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "paymentSubmitButton") != null }
        name(activity, "Ромашка")
        AppHarness.tap(activity, "paymentSubmitButton")
        val refused = activity.getString(R.string.nca_error_name_format)
        AppHarness.until(step = 100) { refused in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), refused in AppHarness.texts(activity))

        name(activity, "Romashka LLC")
        AppHarness.idle(1000) // the button takes a second tap only after 800 ms
        AppHarness.tap(activity, "paymentSubmitButton")
        // The same depth-first search, this time for the SMS code cells.
        fun cells(v: View): SmsAndPinFields? = v as? SmsAndPinFields
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cells(g.getChildAt(it)) } }
        // The cells are searched for under DetailSteps.top rather than the activity root.
        AppHarness.until(step = 100) { cells(DetailSteps.top(activity)) != null }
        // Each character of the backend's recorded code goes to addDigit in turn, as the keypad
        // would send it.
        AppHarness.backend.bank().lastSmsCode(seeded.phone)!!.forEach { cells(DetailSteps.top(activity))!!.addDigit(it) }
        val header = activity.getString(R.string.nca_message_dialog_success_header)
        AppHarness.until(step = 100) { header in DetailSteps.texts(activity) }
        assertTrue(DetailSteps.texts(activity).toString(), header in DetailSteps.texts(activity))
        // The company had only the seeded rouble account, so the opened one must follow it, in
        // USD.
        assertEquals(listOf("RUR", "USD"), seeded.company.accounts.map { it.currency })
    }

    /** J097: the account form's submit, which opens the account, reads so. */
    @Test
    fun form_theSubmitButtonIsWorded() {
        val seeded = AccountsSteps.client()
        seeded.client.features.add("MobileAccountOpeningWidget")
        val activity = AccountsSteps.signIn(seeded)
        val refresh = AppHarness.view(activity, "refreshLayout") as SwipeRefreshLayout
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        fun widget(v: View): View? = if (v is NewCurrencyAccountWidget && v.visibility == View.VISIBLE) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { widget(g.getChildAt(it)) } }
        AppHarness.until(20_000, step = 1000) {
            (widget(AppHarness.root(activity)) != null).also { if (!it) (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        }
        widget(AppHarness.root(activity))!!.performClick()
        AppHarness.until(step = 100) { "US dollar" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "US dollar")
        AppHarness.until(step = 100) { AppHarness.find(AppHarness.root(activity), "paymentSubmitButton") != null }

        // The button's shown text is compared with the resource string.
        assertEquals(activity.getString(R.string.nca_open_account_button), AppHarness.shown(activity, "paymentSubmitButton"))
    }
}
