package app.comet

import io.reactivex.functions.Predicate

// Adapts a Kotlin function returning Boolean to the predicate interface.
class FunctionPredicate(private val function: Function1<Any?, Any?>) : Predicate<Any?> {
    /**
     * Throws if the function returns null or anything other than a Boolean.
     */
    override fun test(value: Any): Boolean {
        return function.invoke(value) as Boolean
    }
}
