/*
 * Lets an implementer attach a BankServicesListView instance.
 */
package welrera.ru.commonapp.ui.bankServices.common.list

import welrera.ru.commonapp.ui.services.BankServicesListView

interface BankServicesListViewBinder{
    fun bindView(view: BankServicesListView)
}
