package support

import moxy.MvpView
import java.lang.reflect.Proxy

/**
 * What the SBP, acquiring and chat tests share: a screen's MvpView that records what its presenter tells it,
 * in place of the fragment, as "method(arg, arg)" lines.
 */
object SbpSteps {

    /**
     * Signs the seeded client in (AccountsSteps.signIn: a session the backend grants, handed to the app's own
     * ProcessManager.authorise, which loads the account as after a login).
     */
    fun signIn(seeded: AccountsSteps.Seeded): welrera.ru.commonapp.ui.main.MainActivity = AccountsSteps.signIn(seeded)

    class Recorded<V : MvpView>(val view: V, val calls: MutableList<String>) {
        fun has(call: String) = calls.contains(call)
        fun last(method: String): String? = calls.lastOrNull { it.startsWith("$method(") }
        fun count(method: String) = calls.count { it.startsWith("$method(") }
    }

    inline fun <reified V : MvpView> recordingView(): Recorded<V> = recordingView(V::class.java)

    fun <V : MvpView> recordingView(type: Class<V>): Recorded<V> {
        val calls = java.util.Collections.synchronizedList(ArrayList<String>())
        lateinit var self: Any
        val proxy = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> "Recorded ${type.simpleName}"
                else -> {
                    calls += method.name + "(" + (args?.joinToString(", ") ?: "") + ")"
                    null
                }
            }
        }
        self = proxy
        @Suppress("UNCHECKED_CAST")
        return Recorded(proxy as V, calls)
    }
}
