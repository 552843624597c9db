package welrera.ru.commonapp.ui.sytavel

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import app.resources.ResourceIds2
import app.resources.StringIds
import backend.ServiceRoutes
import backend.SytaVelRoutes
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
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints.PointsRegistrationBaseFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.SytaVelPointSettingsFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.SettingsPaymentMethodsFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytavelWebviewStatementFragment
import welrera.ru.commonapp.customView.ItemFieldView
import welrera.ru.commonapp.customView.SmsAndPinFields

/**
 * J067: a point's payment methods plug card payments; the bank's trade acquiring statement opens (its page holds the
 * point), is signed by SMS (a wrong code first, refused), and the point's card payments are on. J066: the cash
 * register's QR is plugged on the register picked.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SytaVelStatementTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun switchIn(v: View): CompoundButton? = v as? CompoundButton
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { switchIn(g.getChildAt(it)) } }

    /** Signed in, the services' QR-pay tile opens the points list, the point [name] its settings, and the payment methods tab shows. */
    private fun paymentMethodsOf(seeded: AccountsSteps.Seeded, name: String): Pair<welrera.ru.commonapp.ui.main.MainActivity, () -> View?> {
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until(40_000) { "Qr pay menu title" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Qr pay menu title")
        AppHarness.until(30_000) { ProductSteps.screen(activity) is PointsRegistrationBaseFragment && name in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, name)
        AppHarness.until { ProductSteps.screen(activity) is SytaVelPointSettingsFragment }
        ProductSteps.tapText(activity, activity.getString(StringIds.paymentMethodsTab))
        return activity to { ProductSteps.screen(activity)?.childFragmentManager?.fragments?.firstOrNull { it is SettingsPaymentMethodsFragment }?.view }
    }

    @Test
    fun aPointsCardPaymentsAreSignedForBySms() {
        val seeded = AccountsSteps.client()
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        val point = SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        seeded.client.features.add("Sytavel")
        // The point's settings, its payment methods page: card payments switched on and saved.
        val (activity, methods) = paymentMethodsOf(seeded, "Кофейня")
        val cardSwitch = { methods()?.let { AppHarness.find(it, "paymentOnlineCard") }?.let(::switchIn) }
        AppHarness.until { cardSwitch()?.let { it.isShown && it.isEnabled } == true }
        cardSwitch()!!.performClick()
        AppHarness.until { AppHarness.find(methods()!!, "confirmButton")!!.isEnabled }
        AppHarness.find(methods()!!, "confirmButton")!!.performClick()

        // The bank announces the statement; the screen offers to sign it.
        val signText = activity.getString(ResourceIds2.trade_acquiring_statement_sign)
        AppHarness.until { ProductSteps.screen(activity) is SytaVelTradeAcquiringStatementFragment && signText in AppHarness.texts(activity) }

        // The statement's page: the bank's HTML names the company's point (the WebView itself renders nothing here).
        AppHarness.tap(activity, "secondText")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val page = java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS),
            app.getString(welrera.ru.commonapp.R.string.trade_acquiring_statement_file_name))
        AppHarness.until { ProductSteps.screen(activity) is SytavelWebviewStatementFragment && page.isFile && "Кофейня, Москва, Тверская 1" in page.readText() }
        assertTrue(page.readText(), "Кофейня, Москва, Тверская 1" in page.readText())
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.until { ProductSteps.screen(activity) is SytaVelTradeAcquiringStatementFragment && signText in AppHarness.texts(activity) }
        val statement = ProductSteps.screen(activity)!!
        AppHarness.tap(activity, "actionButton")
        AppHarness.until { statement.childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) != null }
        val sheet = statement.childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) as DialogFragment
        fun cells() = AppHarness.find(sheet.dialog!!.window!!.decorView, "signerFields") as SmsAndPinFields
        val code = AppHarness.backend.bank().lastSmsCode(seeded.phone)!!
        val method = { point.methods.getValue("lorririo") }

        // A wrong code is refused: the statement stays unsigned and the sheet stays open.
        val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        wrong.forEach { cells().addDigit(it) }
        // The bank's refusal lands and the sheet clears its cells for another try.
        fun lastCell() = AppHarness.find(sheet.dialog!!.window!!.decorView, "signer_field_5") as ItemFieldView
        AppHarness.until { !lastCell().isSymbolSet }
        assertEquals("WAITING_SIGNING", method().statusReason)
        assertTrue(sheet.isAdded)

        code.forEach { cells().addDigit(it) }
        AppHarness.until { ProductSteps.screen(activity) is SytaVelPointSettingsFragment }
        assertEquals("enabled", method().status)
        AppHarness.until { cardSwitch()?.isChecked == true }
    }

    /** J066: the cash register's QR: switched on, a register picked in its list; back, the switch and Confirm stay on, and the bank plugs the QR on that register. */
    @Test
    fun aCashRegistersQrIsPluggedOnThePickedRegister() {
        val seeded = AccountsSteps.client()
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        val point = SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        SytaVelRoutes.addCashRegister(AppHarness.backend.bank(), seeded.company, "mk-0001", "Касса у входа")
        seeded.client.features.add("Sytavel")
        val (activity, methods) = paymentMethodsOf(seeded, "Кофейня")
        val kassaSwitch = { methods()?.let { AppHarness.find(it, "paymentModulKassaQr") }?.let(::switchIn) }
        AppHarness.until { kassaSwitch()?.let { it.isShown && it.isEnabled } == true }
        kassaSwitch()!!.performClick()
        AppHarness.until { AppHarness.find(methods()!!, "headerRow")?.isShown == true }
        AppHarness.find(methods()!!, "headerRow")!!.performClick()
        AppHarness.until { "Касса у входа" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Касса у входа")
        AppHarness.until { kassaSwitch()?.isChecked == true && AppHarness.find(methods()!!, "confirmButton")!!.isEnabled }
        assertTrue(kassaSwitch()!!.isChecked)
        AppHarness.find(methods()!!, "confirmButton")!!.performClick()
        AppHarness.until { point.methods["modul_kassa_qr"]?.status == "enabled" }
        assertEquals("mk-0001", point.methods.getValue("modul_kassa_qr").attributes["modulkassa_id"])
    }

    /** J067: online acquiring, refused a site without its scheme, opens its statement, signed by SMS (a wrong code first). */
    @Test
    fun onlineAcquiringIsSignedBySms() {
        val seeded = AccountsSteps.client()
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        val point = SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Книжная лавка", "Москва, Арбат 5", true)
        seeded.client.features.add("Sytavel")
        val (activity, methods) = paymentMethodsOf(seeded, "Книжная лавка")
        val onlineSwitch = { methods()?.let { AppHarness.find(it, "paymentOnline") }?.let(::switchIn) }
        AppHarness.until { onlineSwitch()?.let { it.isShown && it.isEnabled } == true }
        onlineSwitch()!!.performClick()
        AppHarness.until { (AppHarness.find(methods()!!, "webAddressTextInputEditText") as? android.widget.EditText)?.isShown == true }
        (AppHarness.find(methods()!!, "webAddressTextInputEditText") as android.widget.EditText).setText("books.example.ru")
        (AppHarness.find(methods()!!, "emailTextInputEditText") as android.widget.EditText).setText("shop@books.ru")
        (AppHarness.find(methods()!!, "secondInput") as android.widget.EditText).setText("+7 916 555 12 34")
        AppHarness.until { AppHarness.find(methods()!!, "confirmButton")!!.isEnabled }
        AppHarness.find(methods()!!, "confirmButton")!!.performClick()
        // A site without its scheme is refused on the form; with it, the statement opens.
        val site = { AppHarness.find(methods()!!, "webAddressTextInputLayout") as com.google.android.material.textfield.TextInputLayout }
        AppHarness.until { site().error != null }
        (AppHarness.find(methods()!!, "webAddressTextInputEditText") as android.widget.EditText).setText("https://books.example.ru")
        AppHarness.until { site().error == null }
        AppHarness.find(methods()!!, "confirmButton")!!.performClick()

        AppHarness.until { ProductSteps.screen(activity) is welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentFragment
            && AppHarness.find(activity.window.decorView, "buttonAssignStatement")?.isShown == true }
        val statement = ProductSteps.screen(activity)!!
        AppHarness.tap(activity, "buttonAssignStatement")
        AppHarness.until { statement.childFragmentManager.findFragmentByTag("SignerBottomSheetFragment") != null }
        val sheet = statement.childFragmentManager.findFragmentByTag("SignerBottomSheetFragment") as DialogFragment
        AppHarness.until { sheet.dialog?.window?.decorView?.let { AppHarness.find(it, "signerFields") } != null }
        val sheetView = { sheet.dialog!!.window!!.decorView }
        fun cells() = AppHarness.find(sheetView(), "signerFields") as SmsAndPinFields
        val code = AppHarness.backend.bank().lastSmsCode(seeded.phone)!!
        val method = { point.methods.getValue("internet_acquiring") }

        // A code wrong in its last digit is refused: the statement stays unsigned and the sheet open.
        val last = code.last()
        (code.dropLast(1) + (if (last == '9') '0' else last + 1)).forEach { cells().addDigit(it) }
        // The bank's refusal shows on the screen.
        AppHarness.until { "Wrong code" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Wrong code" in AppHarness.texts(activity))
        AppHarness.idle(2_000)
        assertEquals("WAITING_SIGNING", method().statusReason)
        assertTrue(sheet.isAdded)

        // The top of the sheet takes the last digit back; the right one signs, and the point's online payments are on.
        AppHarness.find(sheetView(), "signerFirstSection")!!.performClick()
        cells().addDigit(last)
        AppHarness.until { ProductSteps.screen(activity) is SytaVelPointSettingsFragment }
        assertEquals("enabled", method().status)
        AppHarness.until { onlineSwitch()?.isChecked == true }
        assertTrue(onlineSwitch()!!.isChecked)
    }
}
