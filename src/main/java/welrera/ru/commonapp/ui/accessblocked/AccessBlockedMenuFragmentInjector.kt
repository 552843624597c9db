/*
 * Declares the injection hook through which an AccessBlockedMenuFragment receives its
 * dependencies.
 */
package welrera.ru.commonapp.ui.accessblocked

interface AccessBlockedMenuFragmentInjector {
    fun inject(target: AccessBlockedMenuFragment)
}
