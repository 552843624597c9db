/*
 * Receives the text value that a wizard field commits.
 */
package app.wizard.field

interface FlatDataListener {
    fun onValueCommitted(value: String)
}
