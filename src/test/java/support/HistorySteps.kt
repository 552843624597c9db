package support

import backend.Bank
import backend.TransactionRoutes
import java.math.BigDecimal

/**
 * Seeding the backend stand-in for the operations history, details and statements tests: each call opens a client of
 * its own (a phone no other test uses) with a password, a confirmed e-mail, one company and its main rouble account.
 */
object HistorySteps {

    class Seeded(val phone: String, val password: String, val client: Bank.Client, val company: Bank.Company, val account: Bank.Account)

    private var last = 0L

    fun client(): Seeded {
        val bank = AppHarness.backend.bank()
        last = maxOf(last + 1, System.currentTimeMillis() % 100_000_000)
        val phone = "95" + last.toString().padStart(8, '0')
        val password = "Secret-123"
        val client = bank.addClient(phone, password, "Анна", "Смирнова")
        client.email = "anna@firma.ru"
        client.emailConfirmed = true
        val company = bank.addCompany(client, "ООО Вектор", "7709876543")
        val account = bank.addAccount(company, "RUR", BigDecimal("250000.00"), "CheckingAccount")
        return Seeded(phone, password, client, company, account)
    }

    /** An operation on the client's account, [minutesAgo] old: "Credit" leaves it, "Debet" reaches it. */
    fun operation(seeded: Seeded, category: String, amount: String, status: String, minutesAgo: Long = 0,
                  counterparty: String = "ООО Поставщик", purpose: String = "Оплата по счёту"): TransactionRoutes.Operation =
        TransactionRoutes.addOperation(AppHarness.backend.bank(), seeded.account, category, BigDecimal(amount), status, counterparty, purpose)
            .also { it.date = it.date.minusMinutes(minutesAgo) }

    /** Taps the view with that id name as a finger does: on it or its nearest clickable parent. */
    fun touch(activity: android.app.Activity, name: String) {
        generateSequence(AppHarness.view(activity, name)) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
        AppHarness.idle()
    }

    /** From the dashboard, the account's row opens the account's page. */
    fun openAccount(activity: android.app.Activity) {
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "accountTitleTextView") != null }
        touch(activity, "accountTitleTextView")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "statementView") != null }
        check(AppHarness.find(AppHarness.root(activity), "statementView") != null) {
            "no account page: " + SignIn.shown(activity as androidx.fragment.app.FragmentActivity) + " " + AppHarness.texts(activity)
        }
    }

    /** Signs the client in through the app's own screens (support/SignIn); the activity then shows the main screen. */
    fun signIn(seeded: Seeded): welrera.ru.commonapp.ui.main.MainActivity = SignIn.signIn(seeded.phone, seeded.password)
}
