package welrera.ru.commonapp.ui.tariffs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.formatting.DateUtils
import backend.TransactionRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import support.AccountsSteps
import support.AppHarness
import welrera.ru.commonapp.customView.SmsAndPinFields
import java.math.BigDecimal
import java.util.Calendar

/** J101 (the current tariff, changed by an SMS code) and J103 (the operations counted against a tariff limit), from the More page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TariffScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private val bank get() = AppHarness.backend.bank()

    /** The shown dialog (a sheet, an alert) or else the activity's window. */
    private fun top(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: AppHarness.root(activity)

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun shown(activity: Activity, text: String) = find(top(activity)) { (it as? TextView)?.text?.toString() == text } != null

    /** Taps the view showing [text], or its nearest clickable parent, as a touch does. */
    private fun tapText(activity: Activity, text: String) {
        var view = find(top(activity)) { (it as? TextView)?.text?.toString() == text } ?: error("no '$text' on the screen")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        AppHarness.idle()
    }

    private fun tapId(activity: Activity, name: String) {
        (AppHarness.find(top(activity), name) ?: error("no '$name' on the screen")).performClick()
        AppHarness.idle()
    }

    private fun openTariff(seeded: AccountsSteps.Seeded): Activity {
        val activity = AccountsSteps.signIn(seeded)
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "profileImage") != null }
        AppHarness.tap(activity, "profileImage")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "btnTariff") != null }
        AppHarness.tap(activity, "btnTariff")
        AppHarness.until { shown(activity, "Переводы с расчётного счёта") }
        return activity
    }

    @Test
    fun j101_changeTariff_wrongCodeIsRefused_theRightOneSchedulesTheNewTariff() {
        val seeded = AccountsSteps.client()
        val activity = openTariff(seeded)
        AppHarness.tap(activity, "tariffsButton")
        AppHarness.until { shown(activity, "ПОДКЛЮЧИТЬ") }
        tapText(activity, "ПОДКЛЮЧИТЬ")
        AppHarness.until { AppHarness.find(top(activity), "submitButton")?.isEnabled == true }
        tapId(activity, "submitButton")
        AppHarness.until { AppHarness.find(top(activity), "button1") != null }
        tapId(activity, "button1")
        AppHarness.until { find(top(activity)) { it is SmsAndPinFields } != null }

        val code = bank.lastSmsCode(seeded.phone)!!
        val cells = find(top(activity)) { it is SmsAndPinFields } as SmsAndPinFields
        (if (code == "00000") "11111" else "00000").forEach { cells.addDigit(it) }
        AppHarness.idle(300)
        val wrong = AppHarness.texts(activity).filter { it.startsWith("Тариф ") }
        code.forEach { (find(top(activity)) { it is SmsAndPinFields } as SmsAndPinFields).addDigit(it) }
        AppHarness.until { AppHarness.texts(activity).any { it.startsWith("Тариф Оптимальный подключен") } }

        val nextMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }.time
        assertEquals(emptyList<String>(), wrong)
        assertTrue(AppHarness.texts(activity).toString(),
            "Тариф Оптимальный подключен и начнет действовать с " + DateUtils.formatDotDate(nextMonth) in AppHarness.texts(activity))
    }

    @Test
    fun j103_limitUsage_listsThisMonthsOutgoingOperationsAndTheirSum() {
        val seeded = AccountsSteps.client()
        TransactionRoutes.addOperation(bank, seeded.account, "Credit", BigDecimal("25000"), "Executed", "ООО Лютик", "Оплата по счёту 17")
        TransactionRoutes.addOperation(bank, seeded.account, "Credit", BigDecimal("12000"), "Executed", "ООО Василёк", "Оплата поставки")
        TransactionRoutes.addOperation(bank, seeded.account, "Debet", BigDecimal("5000"), "Executed", "ООО Клён", "Возврат")
        val activity = openTariff(seeded)

        tapText(activity, "Переводы с расчётного счёта")
        AppHarness.until { AppHarness.texts(activity).any { "ООО Василёк" in it } }

        val texts = AppHarness.texts(activity)
        assertTrue(texts.toString(), texts.any { "ООО Лютик" in it })
        assertFalse(texts.toString(), texts.any { "ООО Клён" in it })
        assertTrue(texts.toString(), texts.any { it.filter(Char::isDigit).startsWith("37000") })
    }
}
