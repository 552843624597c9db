package support

import backend.Bank
import java.math.BigDecimal

/** Steps of the profile, notification settings and counterparty tests. */
object ProfileSteps {

    private var last = 0L

    /** Opens a client of its own (a phone no other test uses) with a company and a rouble account. */
    fun client(): Bank.Client {
        val bank = AppHarness.backend.bank()
        last = maxOf(last + 1, System.currentTimeMillis() % 1_000_000_000)
        val phone = "95" + last.toString().takeLast(8).padStart(8, '0')
        val client = bank.addClient(phone, "Secret-123", "Анна", "Смирнова")
        val company = bank.addCompany(client, "ООО Лютик", "7702345678")
        bank.addAccount(company, "RUR", BigDecimal("50000.00"), "CheckingAccount")
        return client
    }

    /** A new client, signed in through the app's own screens. */
    fun signedIn(): Bank.Client {
        val client = client()
        SignIn.signIn(client.phone, "Secret-123")
        return client
    }
}
