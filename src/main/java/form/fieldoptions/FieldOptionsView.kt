/*
 * Receives the options a form field offers and its value as a string.
 */
package form.fieldoptions

interface FieldOptionsView {
    fun setOptions(options: List<FieldOption>)
    fun setValue(value: String)
}
