/*
 * A pager page that pairs a BankServicesListView, attached to the parent Moxy delegate, with the
 * services tab title.
 */
package welrera.ru.commonapp.ui.services

import android.content.Context
import welrera.ru.commonapp.R
import moxy.MvpDelegate

class BankServicesTab(context: Context, parentDelegate: MvpDelegate<*>) : PagerItem {
    override val view: BankServicesListView = BankServicesListView(context, parentDelegate)
    override val title: String = context.getString(R.string.services_tab)
}
