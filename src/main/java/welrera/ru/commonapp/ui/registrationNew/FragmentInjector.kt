/*
 * Contract for filling the @Inject fields of a NewRegistrationFragment, which the fragment invokes
 * from onPreCreate.
 */
package welrera.ru.commonapp.ui.registrationNew

interface FragmentInjector {
    fun injectInto(fragment: NewRegistrationFragment)
}
