/*
 * Declares a single bind call taking a CreditStatementFragment; implementations decide what it
 * does.
 */
package app.creditline

import welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment.CreditStatementFragment

interface CreditStatementBinder {

    fun bind(creditStatementFragment: CreditStatementFragment)
}
