/*
 * Declares the injection hook through which an AccessBlockedFragment receives its dependencies.
 */
package welrera.ru.commonapp.ui.accessblocked

interface AccessBlockedFragmentInjector {
    fun inject(target: AccessBlockedFragment)
}
