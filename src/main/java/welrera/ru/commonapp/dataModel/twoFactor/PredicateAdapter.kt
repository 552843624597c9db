package welrera.ru.commonapp.dataModel.twoFactor

import io.reactivex.functions.Predicate as q_2

/**
 * Wraps a Kotlin lambda as a q_2 predicate for filter.
 */
class PredicateAdapter(private val function: (Any?) -> Boolean): q_2<Any?> {
    override fun test(t: Any): Boolean {
       return function(t)
    }
}
