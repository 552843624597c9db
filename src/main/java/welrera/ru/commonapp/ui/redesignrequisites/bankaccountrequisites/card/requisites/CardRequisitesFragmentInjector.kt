/*
 * Declares the single method that supplies dependencies to a CardRequisitesFragment.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites

interface CardRequisitesFragmentInjector {
    fun inject(fragment: CardRequisitesFragment)
}
