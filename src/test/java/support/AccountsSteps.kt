package support

import backend.Bank
import java.math.BigDecimal

/**
 * Seeding the backend stand-in for the accounts and dashboard tests: every call opens a client of its own (a phone
 * no other test uses) with a password, one company and its main rouble account.
 */
object AccountsSteps {

    class Seeded(val phone: String, val password: String, val client: Bank.Client, val company: Bank.Company, val account: Bank.Account)

    private var last = 0L

    fun client(firstName: String = "Иван", companyName: String = "ООО Ромашка", roubles: String = "150000.00"): Seeded {
        val bank = AppHarness.backend.bank()
        last = maxOf(last + 1, System.currentTimeMillis() % 1_000_000_000)
        val phone = "9" + last.toString().padStart(9, '0')
        val password = "Secret-123"
        val client = bank.addClient(phone, password, firstName, "Петров")
        val company = bank.addCompany(client, companyName, "7701234567")
        val account = bank.addAccount(company, "RUR", BigDecimal(roubles), "CheckingAccount")
        return Seeded(phone, password, client, company, account)
    }

    /** Signs the client in through the app's own screens (phone, SMS code, password, new PIN); the main screen shows. */
    fun signIn(seeded: Seeded): welrera.ru.commonapp.ui.main.MainActivity = SignIn.signIn(seeded.phone, seeded.password)

    /**
     * Call from an @After: Robolectric creates the Application again for the next test, and its onCreate registers
     * the default FirebaseApp, which Firebase keeps in a static registry across Applications.
     */
    fun endApp() {
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        AppHarness.forgetFileRoots()
    }

    /** [text] without its spaces: the app's sums mix plain, no-break and narrow ones. */
    fun compact(text: String) = text.replace(Regex("[\\s\\u00a0\\u202f]"), "")

    /** Every visible text of the latest dialog (a sheet), without spaces. */
    fun dialogTexts(): List<String> =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHarness.texts(it).map(::compact) }.orEmpty()
}
