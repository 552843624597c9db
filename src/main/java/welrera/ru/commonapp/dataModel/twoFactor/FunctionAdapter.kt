package welrera.ru.commonapp.dataModel.twoFactor

import io.reactivex.functions.Function as o_2

/**
 * Wraps a Kotlin lambda as an o_2, passing input straight through.
 */
class FunctionAdapter<R>( private val function: (Any?) -> R) : o_2<Any?, R>{

    override fun apply(t: Any): R {

        return function(t)
    }
}
