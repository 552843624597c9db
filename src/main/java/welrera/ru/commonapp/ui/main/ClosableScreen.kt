/*
 * Lets a screen report whether it is open and close itself.
 */
package welrera.ru.commonapp.ui.main

interface ClosableScreen {
    fun isOpen(): Boolean
    fun close()
}
