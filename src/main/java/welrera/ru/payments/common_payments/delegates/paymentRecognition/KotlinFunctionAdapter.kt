package welrera.ru.payments.common_payments.delegates.paymentRecognition

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to the [Function] interface.
 */
class KotlinFunctionAdapter(private val function: (Any?) -> Any?): Function<Any, Any?> {
    /**
     * The function's result, including null, is returned without change or conversion.
     */
    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }
}
