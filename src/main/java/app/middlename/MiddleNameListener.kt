/*
 * Receives the typed middle name when MiddleNameFieldController removes its field.
 */
package app.middlename

interface MiddleNameListener {
    fun onMiddleNameChanged(middleName: String)
}
