/*
 * Loads an overdraft once per presenter, formats its figures into display strings and pushes them
 * to OverdraftView, then serves the statement PDF on demand. The loaded CreditInfo is kept in
 * mOverdraft because downloadPdf needs its id, so downloadPdf depends on the first load having
 * succeeded. Both subscriptions are registered through addDestroyableAlt.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft

import app.formatting.DateUtils
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.repository.bankaccounts.datamodel.CreditInfo
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applySingleSchedulers
import java.util.Locale

class OverdraftPresenter(private val model: OverdraftRepository) : BaseMvpPresenter<OverdraftView>() {

    private lateinit var mOverdraft: CreditInfo

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Threading is set in OverdraftRepository.getOverdraft. A failure is only logged, so the
        // sheet keeps its empty labels and shows no error message.
        model.getOverdraft()
            .subscribe(
                { onOverdraftLoaded(it) },
                { warnThrowable(it) }
            )
            .addDestroyableAlt()
    }

    private fun onOverdraftLoaded(overdraft: CreditInfo) {
        mOverdraft = overdraft
        showAmounts(overdraft)
        showOverdraftDetails(overdraft)
    }

    private fun showAmounts(overdraft: CreditInfo) {
        val formattedLimitFree = MoneyFormatter.format(overdraft.limitFree, "RUR")
        val formattedMinPayment = MoneyFormatter.format(overdraft.minPayment, "RUR")

        // The !! operators require the formatter to return non-null strings for these amounts.
        viewState.showAmounts(formattedLimitFree!!, formattedMinPayment!!)
    }

    private fun hideLoader() {
        viewState.hideLoader()
    }

    private fun showLoader() {
        viewState.showLoader()
    }

    private fun showOverdraftDetails(overdraft: CreditInfo) {
        val limit = MoneyFormatter.format(overdraft.limit, "RUR")
        val limitFree = MoneyFormatter.format(overdraft.limitFree, "RUR")
        // Locale.ROOT keeps a dot as the decimal separator, and width 5 pads short values: 12.5
        // gives "12.50%" and 7 gives " 7.00%".
        val rate = String.format(Locale.ROOT, "%5.2f", overdraft.rate) + "%"
        val period = "до " + DateUtils.formatDotDate(overdraft.contractEndDate)
        val debt = MoneyFormatter.format(overdraft.totalDebt, "RUR")
        val infoDate = "Заявление № " + overdraft.docNumber + " от " + DateUtils.formatDotDate(overdraft.createdDate)

        viewState.showLimits(limit!!, limitFree!!, rate, period, debt!!, infoDate)

        // The next limit is pushed only while isNextLimitActive holds; otherwise showNextLimit is
        // never called and the container keeps its layout state.
        if (overdraft.isNextLimitActive()) {
            val date = "Новый лимит с " + DateUtils.formatDotDate(overdraft.nextLimitStartDate)
            val amount = MoneyFormatter.formatWithCurrencySymbol(overdraft.nextLimit, "RUR", true)
            viewState.showNextLimit(date, amount!!)
        }

        val overdueDebt = overdraft.overdueDebt

        // Zero or negative overdue debt shows no warning banner.
        if (overdueDebt > 0.0) {
            val formattedValue = MoneyFormatter.format(overdueDebt, "RUR")
            viewState.showOverdueDebt(formattedValue)
        }
    }

    private fun showFile(bytes: ByteArray) {
        viewState.showFile(bytes)
    }

    fun downloadPdf() {
        // The loader shows on subscribe, and doFinally hides it after either success or error. On
        // error the view also gets a fixed message.
        model.getOverdraftPdf(mOverdraft.id)
            .applySingleSchedulers()
            .doOnSubscribe { showLoader() }
            .doFinally { hideLoader() }
            .subscribe(
                { showFile(it) },
                {
                    warnThrowable(it)
                    viewState.showError("Не удалось загрузить или открыть файл")
                }
            )
            .addDestroyableAlt()
    }
}
