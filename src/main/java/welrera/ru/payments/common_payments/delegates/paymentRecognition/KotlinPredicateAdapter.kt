package welrera.ru.payments.common_payments.delegates.paymentRecognition

import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin function returning a Boolean to the [Predicate] interface.
 */
class KotlinPredicateAdapter(private val function: (Any?) -> Any?): Predicate<Any> {
    /**
     * A null or non-Boolean result from the function makes this cast throw.
     */
    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }
}
