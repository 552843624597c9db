package support

import android.app.Activity
import backend.Bank
import backend.CardRoutes
import java.lang.reflect.Proxy
import java.math.BigDecimal

/**
 * Shared steps of the payment tests (J031-J045): a screen that records what a presenter tells it, for any of the
 * app's MvpView interfaces; the card account the payments button sits on, and the taps that reach it.
 */
object PaymentsSteps {

    class Screen<V>(val view: V, val calls: MutableList<Pair<String, List<Any?>>>) {
        /** The arguments of every call of [method], in order. */
        fun said(method: String): List<List<Any?>> = calls.filter { it.first == method }.map { it.second }
    }

    @JvmStatic
    fun <V> screen(type: Class<V>): Screen<V> {
        val calls = ArrayList<Pair<String, List<Any?>>>()
        val view = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "Screen(${type.simpleName})"
                else -> {
                    synchronized(calls) { calls += method.name to (args?.toList() ?: emptyList()) }
                    null
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return Screen(view as V, calls)
    }

    /** A card account ("Карточный", 25000 RUR) of the seeded company with a Mir card on it: its page has the payments button. */
    @JvmStatic
    fun cardAccount(seeded: AccountsSteps.Seeded, holder: String = "IVAN PETROV"): Bank.Account {
        val bank = AppHarness.backend.bank()
        val account = bank.addAccount(seeded.company, "RUR", BigDecimal("25000"), "CheckingAccount").apply { name = "Карточный"; rkoType = "RKO_FL_CARD" }
        CardRoutes.addCard(bank, seeded.company, "22007000" + seeded.phone.takeLast(8), account.number, holder, "Mir", "2029-12-31")
        return account
    }

    /** From the dashboard: the card account's page, then its payments button. */
    @JvmStatic
    fun openPayments(activity: Activity) {
        ProductSteps.tapText(activity, "Карточный")
        AppHarness.until { AppHarness.find(AppHarness.root(activity), "paymentView") != null }
        AppHarness.tap(activity, "paymentView")
    }
}
