/*
 * Maps a value of type T to an AmountLabel; implementations may return null instead.
 */
package app.sbp.view

interface AmountMapper<T> {
    fun map(param: T): AmountLabel?
}
