/*
 * Drives the QR points screens: each test seeds a client with an activated QRPay service and
 * points, signs in and opens the QR tile from the services page. The row helper scrolls the list
 * one position at a time, so rows below the screen can be found. Buttons are then searched for
 * inside the row that was found. The tests wait on backend state, such as a point's status or
 * issued code, as well as on the screen.
 */
package welrera.ru.commonapp.ui.sbp.registeredPoints

import android.view.View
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
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragment
import welrera.ru.commonapp.ui.sbp.getText.EnterTextValueFragment

/**
 * J059: the services' QR tile lists the company's points; a point whose registration failed is sent again, and a
 * cash desk is bound to a registered point with the code the bank issues. A point's address is picked from the
 * addresses the bank suggests for what is typed; a new point's name page goes on to its address page, whose Continue
 * returns to the connection form with both.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PaymentPointsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    /** The points list's row that names [point], scrolled into the screen. */
    private fun row(activity: MainActivity, point: String): View? {
        // With no list on screen there is nothing to scroll, so the result is null.
        val list = AppHarness.find(AppHarness.root(activity), "recyclerView") as? RecyclerView ?: return null
        // Each adapter position is scrolled to in turn and idled, so its row is laid out before
        // the attached children are searched. The first match returns at once. An empty list or
        // one with no adapter gives null.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            AppHarness.idle()
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { point in AppHarness.texts(it) }?.let { return it }
        }
        return null
    }

    @Test
    fun aFailedPointIsSentAgain_aCashDeskIsBoundWithTheBanksCode() {
        val seeded = AccountsSteps.client()
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        val cafe = SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        val bakery = SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Пекарня", "Москва, Арбат 5", true)
        // Setting the bakery's status to Error after seeding is what makes its row offer
        // cd_confirm_button.
        bakery.status = "Error"
        seeded.client.features.add("SbpQrPay")
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until { "QR-платежи" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "QR-платежи")
        // The button is looked for inside the bakery's row only, so another row's button does not
        // count.
        AppHarness.until { row(activity, "Пекарня")?.let { AppHarness.find(it, "cd_confirm_button") } != null }
        assertTrue(AppHarness.texts(activity).toString(), row(activity, "Кофейня")?.let { "Москва, Тверская 1" in AppHarness.texts(it) } == true)

        AppHarness.find(row(activity, "Пекарня")!!, "cd_confirm_button")!!.performClick()
        // Both the backend status and the missing button are required, so the wait covers the list
        // redrawing as well as the request.
        AppHarness.until { bakery.status == "Registered" && row(activity, "Пекарня")?.let { AppHarness.find(it, "cd_confirm_button") } == null }
        assertEquals("Registered", bakery.status)
        assertEquals(null, row(activity, "Пекарня")?.let { AppHarness.find(it, "cd_confirm_button") })

        // The list is loaded again after the registration: its rows come back once the bank answers.
        var cafeRow: View? = null
        // The var is assigned inside the until block, so the view found survives the wait. The
        // cafe row's description text is what gets clicked.
        AppHarness.until { cafeRow = row(activity, "Кофейня")?.let { AppHarness.find(it, "profile_description_text") }; cafeRow != null }
        cafeRow!!.performClick()
        AppHarness.idle()
        // deviceCode is checked for null first, since the dialog can only be compared with it once
        // the backend has set it.
        AppHarness.until { cafe.deviceCode != null && AccountsSteps.dialogTexts().contains(cafe.deviceCode) }
        assertTrue(AccountsSteps.dialogTexts().toString(), AccountsSteps.dialogTexts().contains(cafe.deviceCode))
        assertTrue("Кофейня" in AccountsSteps.dialogTexts())
    }

    @Test
    fun aPointsAddressIsPickedFromTheBanksSuggestions() {
        val seeded = AccountsSteps.client()
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Пекарня", "Москва, Арбат 5", true)
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until { "QR-платежи" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "QR-платежи")
        AppHarness.until {
            (AppHarness.find(AppHarness.root(activity), "recyclerView") as? RecyclerView)?.let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            // Here the button only has to exist, not be shown.
            AppHarness.find(AppHarness.root(activity), "registerPoint") != null
        }
        AppHarness.tap(activity, "registerPoint")
        AppHarness.until { ProductSteps.shown(activity) == ConnectQRPayFragment::class.java && AppHarness.find(AppHarness.root(activity), "tag") != null }
        AppHarness.tap(activity, "tag")
        AppHarness.until { row(activity, "Пекарня") != null }
        // Picking the bakery fills the form's address field with its seeded address, which the
        // next wait checks.
        row(activity, "Пекарня")!!.performClick()
        AppHarness.until { ProductSteps.texts(activity, "address") == listOf("Москва, Арбат 5") }
        AppHarness.tap(activity, "address")
        AppHarness.until { ProductSteps.shown(activity) == EnterTextValueFragment::class.java }

        // Three letters are too few to ask the bank; then the words typed find the address it knows.
        AppHarness.type(activity, "text", "Мос")
        AppHarness.idle(1000)
        assertEquals(emptyList<String>(), ProductSteps.texts(activity, "list"))
        // The suggestion must match even though the words are typed in lower case and without the
        // comma.
        AppHarness.type(activity, "text", "москва тверская")
        AppHarness.until(step = 500) { ProductSteps.texts(activity, "list") == listOf("Москва, Тверская 1") }
        assertEquals(listOf("Москва, Тверская 1"), ProductSteps.texts(activity, "list"))
        // The suggestion is picked, then submitted, and the form must show it in place of the
        // bakery's address.
        ProductSteps.tapText(activity, "Москва, Тверская 1")
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { ProductSteps.shown(activity) == ConnectQRPayFragment::class.java && ProductSteps.texts(activity, "address") == listOf("Москва, Тверская 1") }
        assertEquals(listOf("Москва, Тверская 1"), ProductSteps.texts(activity, "address"))
    }

    @Test
    fun aNewPointsNameGoesOnToItsAddress_bothReachTheForm() {
        val seeded = AccountsSteps.client()
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", false)
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        AppHarness.until { "QR-платежи" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "QR-платежи")
        // The points list ends with the register button, below the points.
        AppHarness.until {
            (AppHarness.find(AppHarness.root(activity), "recyclerView") as? RecyclerView)?.let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            AppHarness.find(AppHarness.root(activity), "registerPoint")?.isShown == true
        }
        AppHarness.tap(activity, "registerPoint")
        AppHarness.until { ProductSteps.shown(activity) == ConnectQRPayFragment::class.java }
        AppHarness.tap(activity, "tag")
        // The point picker's titleView leads to the text page where a new point's name is typed.
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "titleView")?.isShown == true }
        AppHarness.tap(activity, "titleView")
        AppHarness.until { ProductSteps.shown(activity) == EnterTextValueFragment::class.java }
        AppHarness.type(activity, "text", "Чайная")
        AppHarness.tap(activity, "submitButton")
        // Continue opens the address page, the same screen with its address title.
        AppHarness.until { activity.getString(resources.R.string.po_address) in AppHarness.texts(activity) }
        // The same text field now takes the address.
        AppHarness.type(activity, "text", "Москва, Покровка 3")
        // The address page's Continue returns to the form: the name page and the points list are left behind.
        AppHarness.tap(activity, "submitButton")
        AppHarness.until { ProductSteps.shown(activity) == ConnectQRPayFragment::class.java && "Москва, Покровка 3" in AppHarness.texts(activity) }
        // The new name shows under tag and its typed address under address.
        assertEquals(listOf("Чайная"), ProductSteps.texts(activity, "tag"))
        assertEquals(listOf("Москва, Покровка 3"), ProductSteps.texts(activity, "address"))
    }
}
