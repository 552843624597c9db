package welrera.ru.commonapp.ui.sytavel

import androidx.recyclerview.widget.RecyclerView
import backend.ServiceRoutes
import com.google.android.material.textfield.TextInputLayout
import backend.SytaVelRoutes
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.ui.sytavel.commonscreen.editClient.SytaVelEditClientFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.newClient.SytaVelNewClientFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients.PointClientsFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints.PointsRegistrationBaseFragment

/**
 * J066: with SytaVel on, the services' QR tile of a company with points opens its points, clients and reports; a new
 * point client is refused an e-mail without "@", then saved on one point and listed with it; her row opens her
 * card, where a new sign-in code is issued and her name changed.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SytaVelPointsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    @Test
    fun theQrTileOpensTheCompanysPoints() {
        val seeded = AccountsSteps.client()
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Пекарня", "Москва, Арбат 5", true)
        seeded.client.features.add("Sytavel")
        val activity = AccountsSteps.signIn(seeded)
        ProductSteps.open(activity, "examplebank://services")
        // With SytaVel on, the QR tile shows the QR-pay menu's own title.
        AppHarness.until { "Qr pay menu title" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Qr pay menu title")
        AppHarness.until(30_000) { ProductSteps.screen(activity) is PointsRegistrationBaseFragment }
        AppHarness.until { "Пекарня" in AppHarness.texts(activity) }
        assertTrue(AppHarness.texts(activity).toString(), "Москва, Тверская 1" in AppHarness.texts(activity))

        // A new point client, first with an e-mail the form refuses, then attached to the cafe.
        ProductSteps.tapText(activity, "Registered points tab clients")
        val clientsPage = { ProductSteps.screen(activity)?.childFragmentManager?.fragments?.firstOrNull { it is PointClientsFragment }?.view }
        AppHarness.until { clientsPage()?.let { AppHarness.find(it, "actionButton") } != null }
        AppHarness.find(clientsPage()!!, "actionButton")!!.performClick()
        val cafeRow = {
            (AppHarness.find(AppHarness.root(activity), "list") as? RecyclerView)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Кофейня" in AppHarness.texts(it) }
            }
        }
        AppHarness.until { ProductSteps.screen(activity) is SytaVelNewClientFragment && cafeRow() != null }
        AppHarness.type(activity, "nameEmployeeTextInputEditText", "Анна Смирнова")
        AppHarness.type(activity, "phoneEmployeeTextInputEditText", "+7 912 345 67 89")
        AppHarness.type(activity, "emailEmployeeTextInputEditText", "anna.example.ru")
        AppHarness.tap(activity, "retryButton")
        val emailField = AppHarness.view(activity, "emailEmployeeTextInputLayout") as TextInputLayout
        AppHarness.until { emailField.error != null }
        AppHarness.type(activity, "emailEmployeeTextInputEditText", "anna@example.ru")
        assertNull(emailField.error)
        AppHarness.find(cafeRow()!!, "switchPoint")!!.performClick()
        AppHarness.tap(activity, "retryButton")
        AppHarness.until { ProductSteps.screen(activity) is PointsRegistrationBaseFragment && clientsPage()?.let { "Анна Смирнова" in AppHarness.texts(it) } == true }
        assertTrue(AppHarness.texts(clientsPage()!!).toString(), "Кофейня" in AppHarness.texts(clientsPage()!!))

        // Her card: a new sign-in code from the bank, then her name changed and saved.
        AppHarness.find(clientsPage()!!, "pointClientConstraint")!!.performClick()
        AppHarness.until { ProductSteps.screen(activity) is SytaVelEditClientFragment }
        AppHarness.tap(activity, "confirmButton")
        AppHarness.until { AppHarness.texts(activity).any { it.matches(Regex("\\d{6}")) } }
        AppHarness.type(activity, "nameEmployeeTextInputEditText", "Анна Смирнова-Ли")
        AppHarness.tap(activity, "actionButton")
        AppHarness.until { ProductSteps.screen(activity) is PointsRegistrationBaseFragment && clientsPage()?.let { "Анна Смирнова-Ли" in AppHarness.texts(it) } == true }
        assertTrue(AppHarness.texts(clientsPage()!!).toString(), "Анна Смирнова-Ли" in AppHarness.texts(clientsPage()!!))
    }
}
