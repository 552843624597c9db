/*
 * Contract for receiving the MainActivity instance once it is attached.
 */
package welrera.ru.commonapp.ui.main

interface ActivityCallback{
    fun onActivityAttached(activity: MainActivity)
}
