package support

import java.lang.reflect.Proxy

/**
 * Shared steps of the payment tests (J031-J045): a screen that records what a presenter tells it, for any of the
 * app's MvpView interfaces.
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
}
