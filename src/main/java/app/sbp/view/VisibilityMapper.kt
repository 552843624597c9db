/*
 * Maps a value of type T to a VisibilityState holding one visibility flag.
 */
package app.sbp.view

interface VisibilityMapper<T> {
    fun map(param: T): VisibilityState
}
