/*
 * Drives the QR payments connection screens in the app under Robolectric against a backend started
 * once for the class. The first test seeds a client with a second account, an activated QRPay
 * service, two unregistered points and one business category, then signs in. It goes from the
 * services tile through the points list to the connection form and checks that an empty form shows
 * an account warning. It then returns from the account, point and category pickers and checks each
 * value on the form. The second test collects the landing view model's events.
 */
package welrera.ru.commonapp.ui.sbp.connect

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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
import support.SbpComponents
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.payments.common_payments.categorySelector.CategorySelectorFragment
import welrera.ru.payments.common_payments.categorySelector.SubCategorySelectorFragment
import welrera.ru.commonapp.ui.sbp.model.LandingViewEvent
import welrera.ru.commonapp.ui.sbp.paymentPoint.PaymentPointsFragment
import welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragment
import java.math.BigDecimal

/**
 * J058: the services' QR tile lists the company's points, whose register button opens the connection form; an empty
 * form is not sent (it asks for the account), then the account, the point and the kind of business are picked on their
 * own screens and shown on the form.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ConnectQrPayTest {

    /**
     * The backend starts once before any test runs. JvmStatic makes this companion function a
     * static method, which JUnit requires of a BeforeClass hook.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /**
     * True only when the named view is both found and shown, so a missing view gives false instead
     * of failing.
     */
    private fun visible(activity: MainActivity, name: String) = AppHarness.find(AppHarness.root(activity), name)?.isShown == true

    /** The list's row that shows [text]. */
    private fun row(activity: MainActivity, text: String): View? {
        val list = AppHarness.find(AppHarness.root(activity), "recyclerView") as? ViewGroup ?: return null
        // Only rows currently attached to the list are searched, with no scrolling. The first row
        // with any text containing the given text wins, and null comes back when none matches.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> AppHarness.texts(v).any { text in it } }
    }

    @Test
    fun anEmptyFormIsNotSent_thePickedAccountAndPointFillTheForm() {
        val seeded = AccountsSteps.client()
        val bank = AppHarness.backend.bank()
        // This second account gives the account picker two rows, and its number is checked on the
        // form at the end.
        val second = bank.addAccount(seeded.company, "RUR", BigDecimal("20000.00"), "CheckingAccount")
        ServiceRoutes.addService(bank, seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", false)
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Пекарня", "Москва, Арбат 5", false)
        SytaVelRoutes.addMerchantCategory(bank, "5812", "Рестораны", "Общепит")
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until { "QR-платежи" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "QR-платежи")
        // The points list ends with the register button, below the points.
        AppHarness.until {
            (AppHarness.find(AppHarness.root(activity), "recyclerView") as? RecyclerView)?.let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            // The scroll runs inside the until block, so each check scrolls to itemCount minus one
            // again, or to position zero while there is no adapter. The button counts only once it
            // is shown, not merely bound.
            visible(activity, "registerPoint")
        }
        AppHarness.tap(activity, "registerPoint")
        AppHarness.until { ProductSteps.shown(activity) == ConnectQRPayFragment::class.java && visible(activity, "emptyAccountLayout") && visible(activity, "action") }
        assertTrue("${ProductSteps.shown(activity)}: ${AppHarness.texts(activity)}", visible(activity, "action"))
        // With no account chosen, submitting leaves the form on screen and shows the warning
        // instead.
        AppHarness.tap(activity, "action")
        AppHarness.until { visible(activity, "emptyAccountWarning") }
        assertEquals(ConnectQRPayFragment::class.java, ProductSteps.shown(activity))
        assertEquals(listOf("Choose an account to connect payments by QR"), ProductSteps.texts(activity, "emptyAccountWarning"))

        AppHarness.tap(activity, "emptyAccountLayout")
        AppHarness.until { ProductSteps.shown(activity) == SelectQrPayAccountFragment::class.java && (AppHarness.find(AppHarness.root(activity), "recyclerView") as? ViewGroup)?.childCount == 2 }
        (AppHarness.view(activity, "recyclerView") as ViewGroup).getChildAt(1).performClick()
        AppHarness.until { visible(activity, "selectedAccountLayout") }
        // Tapping the selected account brings the form back, and the test waits for it before
        // opening the next picker.
        AppHarness.tap(activity, "selectedAccountLayout")
        AppHarness.until { ProductSteps.shown(activity) == ConnectQRPayFragment::class.java && visible(activity, "selectedAccountLayout") }

        AppHarness.tap(activity, "tag")
        AppHarness.until { ProductSteps.shown(activity) == PaymentPointsFragment::class.java && row(activity, "Пекарня") != null }
        // The bakery is picked, so the form must show that point's address, not the first point's.
        row(activity, "Пекарня")!!.performClick()
        AppHarness.until { ProductSteps.shown(activity) == ConnectQRPayFragment::class.java && "Москва, Арбат 5" in AppHarness.texts(activity) }
        assertEquals(listOf("Пекарня"), ProductSteps.texts(activity, "tag"))

        // The kind of business: its group, then the kind in it.
        AppHarness.tap(activity, "date")
        AppHarness.until { ProductSteps.shown(activity) == CategorySelectorFragment::class.java && "Общепит" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Общепит")
        AppHarness.until { ProductSteps.shown(activity) == SubCategorySelectorFragment::class.java && AppHarness.texts(activity).any { "Рестораны" in it } }
        // The kind is matched by substring because its row may hold more text than the name.
        ProductSteps.tapText(AppHarness.root(activity)) { "Рестораны" in it }
        AppHarness.until { ProductSteps.shown(activity) == ConnectQRPayFragment::class.java && ProductSteps.texts(activity, "date").any { "Рестораны" in it } }
        // The form shows the chosen kind as its code and its name joined by a dash.
        assertEquals(listOf("5812 - Рестораны"), ProductSteps.texts(activity, "date"))

        // Only the last four digits of the second account's number are shown, after three dots.
        assertEquals(listOf("••• " + second.number.takeLast(4)), ProductSteps.texts(activity, "subtitle"))
    }

    /** J058: the QR payments landing opens its page at the bank's address. */
    @Test
    fun theLandingPageIsAtTheBanksAddress() {
        AccountsSteps.signIn(AccountsSteps.client())
        val landing = SbpComponents.landingViewModel()
        val events = ArrayList<LandingViewEvent>()
        // observeForever needs no lifecycle owner, so every event posted after this line is added
        // to the list.
        landing.getEvents().observeForever { events += it }
        landing.loadLanding()
        // Trailing slashes are trimmed from the backend URL property and exactly one is added
        // back. A URL given with or without its final slash therefore gives the same expected
        // address.
        val bankAddress = System.getProperty("welrera.backend.url").trimEnd('/') + "/"
        assertEquals(listOf(LandingViewEvent.OpenLandingPage(bankAddress + "qrpay/")), events)
    }
}
