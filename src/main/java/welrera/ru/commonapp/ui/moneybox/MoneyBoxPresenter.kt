/*
 * When the view first attaches, loads the money box data with three requests in sequence: the
 * summary, then the count used as the percent, then the balance used as the transfer accounts. If
 * the second or third request fails, it falls back to -1 or to null accounts. If the summary
 * fails, the error is only logged and fillInfo is never called. The loader is shown on subscribe
 * and hidden in doFinally, whether the load succeeds or fails.
 */
package welrera.ru.commonapp.ui.moneybox

import logging.warnThrowableMessage
import app.moneybox2.MoneyBoxInfo
import app.moneybox2.MoneyBoxTransferAccounts
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.MoneyFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.di.component.MoneyBoxDataSource

/**
 * Презентер, используемый в [MoneyBoxFragment]
 */
class MoneyBoxPresenter(
    private val moneyBoxService: MoneyBoxDataSource
) : BaseMvpPresenter<MoneyBoxView>() {
  override fun onFirstViewAttach() {
    moneyBoxService.getAccountSummary()
        .flatMap { moneyBoxInfo ->
          moneyBoxService.getAccountCount()
              .onErrorReturn { -1 }
              .map { percentage -> moneyBoxInfo.copy(percent = percentage) }
        }
        .flatMap { moneyBoxInfo ->
          moneyBoxService.getAccountBalance()
              .onErrorReturn { MoneyBoxTransferAccounts(null, null) }
              .map { transferAccounts -> moneyBoxInfo to transferAccounts }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { viewState.showLoading() }
        .doFinally { viewState.hideLoading() }
        .subscribe(
            { (moneyBoxInfo, transferAccounts) -> renderInfo(moneyBoxInfo!!, transferAccounts!!) },
            { e -> warnThrowableMessage(e, "Could not load MoneyBox widget info") })
        .addDestroyableAlt()
  }

  private fun renderInfo(
      moneyBoxInfo: MoneyBoxInfo,
      moneyBoxTransferAccounts: MoneyBoxTransferAccounts
  ) {
    val amount = MoneyFormatter.formatAmountWithCurrency(moneyBoxInfo.amount, "RUR")
    val percent = moneyBoxInfo.percent
    val mainAccountNumber = moneyBoxInfo.mainAccountNumber.orEmpty()
    // Keeps the last four characters. For example, "40817810000001234" gives "1234"; a null or
    // shorter number gives "".
    val accountSuffix = when {
      mainAccountNumber.length >= 4 -> mainAccountNumber.substring(mainAccountNumber.length - 4)
      else -> ""
    }

    viewState.fillInfo(
        amount = amount!!,
        percent = percent,
        accountSuffix = accountSuffix,
        moneyBoxTransferAccounts = moneyBoxTransferAccounts
    )
  }
}
