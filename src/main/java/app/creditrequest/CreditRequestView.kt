/*
 * Binds a credit request fragment to whatever implements this view.
 */
package app.creditrequest

import welrera.ru.commonapp.ui.creditline.fragments.requestfragment.CreditRequestFragment

interface CreditRequestView {

    fun bindFragment(fragment: CreditRequestFragment)
}
