/*
 * Receives the first-name text the wizard field holds when it is left.
 */
package app.wizard

interface FirstNameListener {

    fun onFirstNameChanged(name: String)
}
