package app.converter

/**
 * Nullability of input and output comes from the chosen type arguments.
 */
interface Converter<I, O> {
    fun convert(input: I): O
}
