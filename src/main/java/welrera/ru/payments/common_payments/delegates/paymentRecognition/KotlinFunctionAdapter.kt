package welrera.ru.payments.common_payments.delegates.paymentRecognition

import io.reactivex.functions.Function as o_2

/**
 * Adapts a Kotlin function to the [o_2] interface.
 */
class KotlinFunctionAdapter(private val function: (Any?) -> Any?): o_2<Any, Any?> {
    /**
     * The function's result, including null, is returned without change or conversion.
     */
    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }
}
