/*
 * Hook that ExtraPageView passes itself to during construction, outside edit mode only.
 */
package welrera.ru.commonapp.ui.main.page.extra

interface ExtraPageViewCallback {

    fun attachTo(view: ExtraPageView)
}
