/*
 * Maps a value of type T to a non-null ObdatorViewParams instance.
 */
package app.sbp.view

interface ObdatorMapper<T> {
    fun map(param: T): ObdatorViewParams
}
