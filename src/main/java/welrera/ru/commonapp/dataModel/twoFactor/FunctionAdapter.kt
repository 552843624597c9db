package welrera.ru.commonapp.dataModel.twoFactor

import io.reactivex.functions.Function

/**
 * Wraps a Kotlin lambda as a Function, passing input straight through.
 */
class FunctionAdapter<R>( private val function: (Any?) -> R) : Function<Any?, R>{

    override fun apply(t: Any): R {

        return function(t)
    }
}
