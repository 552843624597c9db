/*
 * Walks the card-payment service screens through MainActivity, with each test seeding its own
 * client, QR-pay service, retail point and payments through the backend route helpers. services
 * opens the services deep link and taps a tile by its text. openService goes from the QR-payments
 * tile to the registered points list and taps the footer of the row naming the point, which lands
 * on LorriRioServiceFragment. One test starts from an already connected point and adds its first
 * agent through the form. The other connects a point on the points screen and then checks the
 * payments shown for it.
 */
package welrera.ru.commonapp.ui.lorririo.service

import android.view.ViewGroup
import backend.LorriRioRoutes
import backend.ServiceRoutes
import backend.SytaVelRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.ProductSteps
import welrera.ru.commonapp.ui.lorririo.agentDetails.LorriRioAgentDetailsFragment
import welrera.ru.commonapp.ui.lorririo.points.LorriRioPointsFragment
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragment
import java.math.BigDecimal

/**
 * J068: the services' Tap&Go tile connects a QR-pay point (Connect with no point picked says so first); the QR-pay
 * points list then marks it, and its mark opens the point's Tap&Go service with the payments taken there; the agents
 * list's Add agent row opens the form, which refuses a malformed e-mail and creates the agent at the bank.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LorriRioServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun services(activity: MainActivity, tile: String) {
        ProductSteps.open(activity, "examplebank://services")
        // The services screen loads asynchronously, so the tile's text is awaited before it is
        // tapped.
        AppHarness.until { tile in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, tile)
    }

    private fun openService(activity: MainActivity, point: String) {
        services(activity, "QR-платежи")
        AppHarness.until { ProductSteps.shown(activity) == RegisteredPointsFragment::class.java && point in ProductSteps.texts(activity, "recyclerView") }
        val list = AppHarness.view(activity, "recyclerView") as ViewGroup
        // Takes the first laid-out row whose texts include the point name. If no row matches,
        // first throws.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { point in AppHarness.texts(it) }
        AppHarness.find(row, "profile_footer_text")!!.performClick()
        AppHarness.until { ProductSteps.shown(activity) == LorriRioServiceFragment::class.java }
    }

    @Test
    fun theAddAgentRowCreatesThePointsFirstAgent() {
        val seeded = AccountsSteps.client()
        // The client feature flag and an "Activated" QR-pay service are what make the QR-payments
        // tile and the service reachable.
        seeded.client.features.add("LorriRio")
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        val point = SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        // Marks the point as already connected, so this test skips the connect flow that the other
        // test goes through.
        point.lorriRio = true
        val activity = AccountsSteps.signIn(seeded)
        openService(activity, "Кофейня")

        val addAgent = activity.getString(welrera.ru.commonapp.R.string.lorririo_agent_add)
        // Line breaks in the displayed text are turned into spaces before comparing with the
        // string resource, so a wrapped label still matches.
        AppHarness.until { ProductSteps.texts(activity, "agentsRecycler").any { it.replace("\n", " ") == addAgent } }
        ProductSteps.tapText(AppHarness.root(activity)) { it.replace("\n", " ") == addAgent }
        val input = { name: String -> AppHarness.find(AppHarness.root(activity), name) as? TextInputLayout }
        // The form counts as ready once the generated secret key has filled its field. The
        // generated password is then expected to be filled as well.
        AppHarness.until { ProductSteps.shown(activity) == LorriRioAgentDetailsFragment::class.java && !input("secretKeyInput")?.editText?.text.isNullOrEmpty() }
        assertTrue(input("passwordInput")!!.editText!!.text.isNotEmpty())
        AppHarness.type(activity, "nameInput", "Анна Кассир")
        AppHarness.type(activity, "phoneInput", "+7 999 123 45 67")
        // An e-mail cut off after the @ must put an error on its input layout when saving.
        AppHarness.type(activity, "emailInput", "anna@")
        AppHarness.tap(activity, "saveButton")
        assertNotNull(input("emailInput")!!.error)
        AppHarness.type(activity, "emailInput", "anna@example.com")
        AppHarness.tap(activity, "saveButton")
        // Waits both for the agent record on the backend and for the return to the service screen.
        AppHarness.until { LorriRioRoutes.agents(AppHarness.backend, point.id).isNotEmpty() && ProductSteps.shown(activity) == LorriRioServiceFragment::class.java }
        val agents = LorriRioRoutes.agents(AppHarness.backend, point.id)
        // Exactly one agent exists, with the typed name and the corrected e-mail.
        assertEquals(listOf("Анна Кассир" to "anna@example.com"), agents.map { it.name to it.email })
    }

    @Test
    fun aConnectedPointOpensItsTapAndGoPayments() {
        val seeded = AccountsSteps.client()
        seeded.client.features.add("LorriRio")
        ServiceRoutes.addService(AppHarness.backend.bank(), seeded.company, "QRPay", "QR-платежи", "Оплата по QR", "", "Activated")
        SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        LorriRioRoutes.addPayment(AppHarness.backend, seeded.company, "Кофейня", "Complete", "Капучино", BigDecimal("250.00"), "220220******1234")
        LorriRioRoutes.addPayment(AppHarness.backend, seeded.company, "Кофейня", "Complete", "Круассан", BigDecimal("180.50"), "220220******5678")
        val activity = AccountsSteps.signIn(seeded)

        services(activity, "Приём оплат картой")
        AppHarness.until { ProductSteps.shown(activity) == LorriRioPointsFragment::class.java && "Кофейня" in ProductSteps.texts(activity, "recyclerView") }
        // Pressing the action with no point picked shows the error banner, and the test waits for
        // its title text.
        AppHarness.tap(activity, "actionButton")
        AppHarness.until { "Notification banner error title" in AppHarness.texts(activity) }
        ProductSteps.tapText(activity, "Кофейня")
        AppHarness.idle()
        AppHarness.tap(activity, "actionButton")
        // After the point is picked, the second press connects it. The wait checks the backend
        // point that belongs to this company.
        AppHarness.until { SytaVelRoutes.points(AppHarness.backend.bank()).first { it.companyId == seeded.company.id }.lorriRio }
        // Navigation away from the points screen must finish before openService starts a new route
        // from the services deep link.
        AppHarness.until { ProductSteps.shown(activity) != LorriRioPointsFragment::class.java }

        openService(activity, "Кофейня")
        // Returns null until the recycler and its adapter exist, so the wait tolerates a screen
        // that is still loading.
        val payments = { (AppHarness.find(AppHarness.root(activity), "transactionsRecycler") as? RecyclerView)?.adapter?.itemCount }
        AppHarness.until { ProductSteps.shown(activity) == LorriRioServiceFragment::class.java && payments() == 2 }
        assertEquals("${ProductSteps.shown(activity)}: ${AppHarness.texts(activity)}", 2, payments())
        val shown = ProductSteps.texts(activity, "transactionsRecycler")
        // 180.50 is shown with a comma decimal, a sign and the rouble symbol, and the "Complete"
        // status is shown as the completed string.
        assertTrue(shown.toString(), "+ 180,50 ₽" in shown && activity.getString(welrera.ru.commonapp.R.string.completed) in shown)
        assertNull("a payment row shows a button", AppHarness.find(AppHarness.view(activity, "transactionsRecycler"), "button"))
    }
}
