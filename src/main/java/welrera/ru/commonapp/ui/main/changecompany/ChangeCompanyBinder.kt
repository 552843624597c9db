/*
 * Binds a ChangeCompanyView and its top sheet. The view calls bindView on itself while it is set
 * up.
 */
package welrera.ru.commonapp.ui.main.changecompany

import welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheet

interface ChangeCompanyBinder {

    fun bindView(view: ChangeCompanyView)

    fun bindTopSheet(topSheet: ChangeCompanyTopSheet)
}
