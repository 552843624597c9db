/*
 * Declares one callback, bindFragment, that receives a CreditLineFragment to bind.
 */
package welrera.ru.commonapp.ui.redesignrequisites.creditline

interface CreditLineFragmentBinder {

    fun bindFragment(creditLineFragment: CreditLineFragment)
}
