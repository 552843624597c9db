/*
 * Each createScreen call builds a new DeepLinkHandler for the held activity.
 */
package welrera.ru.commonapp.ui.main

class MainRouterFactory(
    private val activity: MainActivity
) {
    fun createScreen(): DeepLinkHandler = DeepLinkHandler(activity)
}
