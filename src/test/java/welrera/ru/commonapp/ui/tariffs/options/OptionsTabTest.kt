package welrera.ru.commonapp.ui.tariffs.options

import android.content.Intent
import android.net.Uri
import backend.OptionRoutes
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import support.AppHarness
import support.SignIn
import java.math.BigDecimal

/** J102: the options tab of the services screen (the `options` link) lists the company's tariff options with their prices. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OptionsTabTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = FirebaseApp.clearInstancesForTest()

    @Test
    fun j102_optionsTabListsTheCompanysOptions() {
        val bank = AppHarness.backend.bank()
        val client = bank.addClient("9993330103", "Secret-123", "Олег", "Кузнецов")
        val company = bank.addCompany(client, "ООО Опция", "7703456790")
        bank.addAccount(company, "RUR", BigDecimal("90000.00"), "CheckingAccount")
        OptionRoutes.addOption(bank, company, "SmsToEmployee", "СМС-информирование", "", BigDecimal("99.00"))
        OptionRoutes.addOption(bank, company, "EmployeeSign", "Подпись сотрудника", "", BigDecimal("290.00"))
        val activity = SignIn.signIn("9993330103", "Secret-123")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("examplebank://options")).addCategory(Intent.CATEGORY_BROWSABLE)
        ReflectionHelpers.callInstanceMethod<Any?>(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        AppHarness.idle()
        (AppHarness.view(activity, "servicesTabLayout") as TabLayout).getTabAt(1)!!.select()
        AppHarness.until { AppHarness.texts(activity).contains("Подпись сотрудника") }
        val texts = AppHarness.texts(activity)
        assertTrue(texts.toString(), texts.contains("СМС-информирование") && texts.contains("Подпись сотрудника"))
        assertTrue(texts.toString(), texts.any { it.contains("290") })
    }
}
