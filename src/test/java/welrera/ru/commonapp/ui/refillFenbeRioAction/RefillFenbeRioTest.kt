package welrera.ru.commonapp.ui.refillFenbeRioAction

import backend.RefillRoutes
import com.google.android.material.textfield.TextInputLayout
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
import support.HistorySteps
import support.ProductSteps
import java.math.BigDecimal

/** J051: a refill by link still billed is sent again from its details, to a corrected e-mail (a wrong one is refused). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RefillFenbeRioTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun wrongE_mailRefused_thenTheRefillSentAgain() {
        val seeded = HistorySteps.client()
        val refill = RefillRoutes.addExternalRefill(AppHarness.backend.bank(), seeded.account, BigDecimal("2500.00"),
            "Пополнение счёта", "9161234567", "boss@firma.ru")
        val activity = HistorySteps.signIn(seeded)
        AppHarness.until { "Пополнение счёта" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Пополнение счёта")

        DetailSteps.tapAction(activity, "Отправить повторно")
        AppHarness.until { "boss@firma.ru" in DetailSteps.texts(activity) }
        assertTrue(DetailSteps.texts(activity).toString() + ProductSteps.shown(activity), "boss@firma.ru" in DetailSteps.texts(activity))

        (DetailSteps.view(activity, "nameInput") as android.widget.EditText).setText("buh@firma")
        DetailSteps.view(activity, "submitButton").performClick()
        assertEquals("Incorrect email error", (DetailSteps.view(activity, "nameInputLayout") as TextInputLayout).error?.toString())

        (DetailSteps.view(activity, "nameInput") as android.widget.EditText).setText("buh@firma.ru")
        DetailSteps.view(activity, "submitButton").performClick()
        AppHarness.until { "Refillfenberiosuccess" in AccountsSteps.dialogTexts() }
        assertEquals("buh@firma.ru", RefillRoutes.externalRefillContact(AppHarness.backend.bank(), refill.id)[1])
    }
}
