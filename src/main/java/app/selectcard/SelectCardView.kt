/*
 * Contract for a view that accepts a SelectCardFragment to bind.
 */
package app.selectcard

import welrera.ru.commonapp.ui.card.selectcard.SelectCardFragment

interface SelectCardView {

    fun bindFragment(fragment: SelectCardFragment)

}
