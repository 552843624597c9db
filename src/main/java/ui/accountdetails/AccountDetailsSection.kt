/*
 * Base for the account-details sections: each subclass supplies a layout id and fills that layout,
 * while bind sets the shared account name and does the inflating.
 */
package ui.accountdetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.R
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

abstract class AccountDetailsSection(val bankAccountInfo: BankAccount2) {
    /**
     * Layout resource that bind inflates into the parent.
     */
    abstract fun getLayoutId(): Int

    // Sets the account name, inflates the section layout into the parent and fills it
    fun bind(parent: ViewGroup): ViewGroup {
        val context = parent.context
        // The parent must already contain this view; if findViewById returns null, setting the
        // text throws.
        val accountNameTextView = parent.findViewById<TextView>(R.id.ia_account_alias_name_textview)
        accountNameTextView.text = bankAccountInfo.accountName
        // View.inflate with a non-null parent attaches the new layout to it and returns the parent
        // itself, so fillLayout receives the parent and finds views anywhere within it.
        return fillLayout(View.inflate(context, getLayoutId(), parent) as ViewGroup)
    }

    /**
     * Receives the view returned by the inflate call, and its return value becomes bind's result.
     */
    abstract fun fillLayout(layout: ViewGroup): ViewGroup
}
