/*
 * Maps a value of type T to a non-null TextLabel of text and color.
 */
package app.sbp.view

interface TextLabelMapper<T> {
    fun map(param: T): TextLabel
}
