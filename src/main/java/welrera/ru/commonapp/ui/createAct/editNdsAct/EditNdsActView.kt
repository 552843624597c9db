/*
 * The commands the presenter sends to the sheet: amount, editability, exceed error and tax
 * options.
 */
package welrera.ru.commonapp.ui.createAct.editNdsAct

import moxy.MvpView
import app.account.NdsSelectableItem

interface EditNdsActView : MvpView {

  fun setTotalAmount(amount: Double)

  fun setNdsEditable(editable: Boolean)

  fun showExceedError(exceed: Boolean)

  fun showNdsList(ndsList: List<NdsSelectableItem>)

}
