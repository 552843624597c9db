/*
 * Component contract: supplies the call presenter and injects its fragment.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity

interface GetCallComponent {
    fun providePresenter(): GetCallPresenter
    fun injectFragment(fragment: GetCallFragment)
}
