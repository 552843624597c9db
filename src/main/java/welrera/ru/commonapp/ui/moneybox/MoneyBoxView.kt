/*
 * Screen contract for the presenter: showLoading first, then fillInfo on success, then hideLoading
 * whether the load succeeds or fails.
 */
package welrera.ru.commonapp.ui.moneybox

import app.moneybox2.MoneyBoxTransferAccounts
import moxy.MvpView

/**
 * Вью для отображения информации по счету МниБокса
 */
interface MoneyBoxView : MvpView {

  fun fillInfo(
      amount: String,
      percent: Int,
      accountSuffix: String?,
      moneyBoxTransferAccounts: MoneyBoxTransferAccounts
  )

  fun showLoading()
  fun hideLoading()
}
