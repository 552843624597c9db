package welrera.ru.commonapp.dataModel.twoFactor

import io.reactivex.functions.Predicate

/**
 * Wraps a Kotlin lambda as a Predicate for filter.
 */
class PredicateAdapter(private val function: (Any?) -> Boolean): Predicate<Any?> {
    override fun test(t: Any): Boolean {
       return function(t)
    }
}
