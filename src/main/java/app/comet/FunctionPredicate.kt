package app.comet

import io.reactivex.functions.Predicate as q_2

// Adapts a Kotlin function returning Boolean to the predicate interface.
class FunctionPredicate(private val function: Function1<Any?, Any?>) : q_2<Any?> {
    /**
     * Throws if the function returns null or anything other than a Boolean.
     */
    override fun test(value: Any): Boolean {
        return function.invoke(value) as Boolean
    }
}
