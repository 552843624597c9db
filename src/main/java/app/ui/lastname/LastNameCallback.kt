/*
 * Receives the last name that the wizard's last-name page hands back.
 */
package app.ui.lastname

interface LastNameCallback {
    fun onLastNameChanged(lastName: String)
}
