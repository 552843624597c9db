package app.comet

import io.reactivex.functions.Function

// Adapts a Kotlin function to the mapping interface.
class FunctionMapper(private val function: Function1<Any?, Any?>) : Function<Any?, Any?> {
    /**
     * No null check; a null value goes straight to the function.
     */
    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
