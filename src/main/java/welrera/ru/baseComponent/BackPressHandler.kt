/*
 * Lets a component answer a back press with a Boolean result.
 */
package welrera.ru.baseComponent

interface BackPressHandler {
    fun onBackPressed(): Boolean
}
