package welrera.ru.commonapp.ui.checkingObdator

import backend.ProfileRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.DetailSteps
import support.HistorySteps
import support.ProductSteps
import support.SignIn
import welrera.ru.commonapp.R

/**
 * J110: a payment's details offer to check its counterparty; the check opens with the counterparty's INN, runs
 * within the company's monthly allowance and shows what the bank found, and once none is left it says so instead.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CheckingObdatorTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    @Test
    fun counterpartyCheck_fromAPayment_showsTheBanksResult_thenNoChecksLeft() {
        val seeded = HistorySteps.client()
        HistorySteps.operation(seeded, "Credit", "1300.00", "Executed", counterparty = "ООО Лютик", purpose = "Возврат аванса")
            .counterpartyInn = "7728168971"
        val bank = AppHarness.backend.bank()
        ProfileRoutes.state(bank).checkAllowance = 1
        ProfileRoutes.addCheckResult(bank, "7728168971", "Green", "Надёжный", "Рисков нет", "Можно работать", true)
        val activity = HistorySteps.signIn(seeded)

        openCheck(activity)
        AppHarness.tap(activity, "jalsaLia")
        AppHarness.until { AppHarness.texts(activity).containsAll(listOf("Надёжный", "Рисков нет")) }
        assertTrue(AppHarness.texts(activity).toString(), AppHarness.texts(activity).containsAll(listOf("Надёжный", "Рисков нет")))
        assertEquals(listOf("7728168971"), ProfileRoutes.state(bank).checks[seeded.company.id])

        // The month's one check is used: checking again says so and runs none.
        activity.onBackPressedDispatcher.onBackPressed()
        openCheck(activity)
        AppHarness.tap(activity, "jalsaLia")
        val limit = activity.getString(R.string.checking_obdator_limit_title)
        AppHarness.until { limit in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), limit in AppHarness.texts(activity))
        assertEquals(listOf("7728168971"), ProfileRoutes.state(bank).checks[seeded.company.id])
    }

    /** From the history, the payment's details and their check action: the check screen with the counterparty's INN. */
    private fun openCheck(activity: welrera.ru.commonapp.ui.main.MainActivity) {
        AppHarness.until { AppHarness.texts(activity).contains("Возврат аванса") }
        ProductSteps.tapText(activity, "Возврат аванса")
        AppHarness.until { "Проверить контрагента" in DetailSteps.texts(activity) }
        tapOnTop(activity, "Проверить контрагента")
        AppHarness.until { SignIn.shown(activity) is CheckingObdatorFragment && AppHarness.texts(activity).any { it.contains("7728168971") } }
    }

    /** Taps the text on the window on top (the details sheet) as a finger does: on its nearest clickable parent. */
    private fun tapOnTop(activity: android.app.Activity, label: String) {
        fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.text.toString() == label) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(DetailSteps.top(activity)) ?: error("no '$label' on the screen: " + DetailSteps.texts(activity))
        while (!view.isClickable && view.parent is android.view.View) view = view.parent as android.view.View
        view.performClick()
        AppHarness.idle()
    }
}
