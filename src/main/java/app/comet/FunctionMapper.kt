package app.comet

import C2.o_2

// Adapts a Kotlin function to the mapping interface.
class FunctionMapper(private val function: Function1<Any?, Any?>) : o_2<Any?, Any?> {
    /**
     * No null check; a null value goes straight to the function.
     */
    override fun apply(value: Any?): Any? {
        return function.invoke(value)
    }
}
