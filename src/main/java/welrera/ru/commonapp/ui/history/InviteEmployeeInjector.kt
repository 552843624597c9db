/*
 * Supplies dependencies to an InviteEmployeeFragment through member injection.
 */
package welrera.ru.commonapp.ui.history

import welrera.ru.commonapp.ui.staff.ui.fragment.InviteEmployeeFragment

interface InviteEmployeeInjector {

    fun injectFragment(fragment: InviteEmployeeFragment)
}
