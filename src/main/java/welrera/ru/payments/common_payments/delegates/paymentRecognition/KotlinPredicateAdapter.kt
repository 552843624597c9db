package welrera.ru.payments.common_payments.delegates.paymentRecognition

import io.reactivex.functions.Predicate as q_2

/**
 * Adapts a Kotlin function returning a Boolean to the [q_2] interface.
 */
class KotlinPredicateAdapter(private val function: (Any?) -> Any?): q_2<Any> {
    /**
     * A null or non-Boolean result from the function makes this cast throw.
     */
    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }
}
