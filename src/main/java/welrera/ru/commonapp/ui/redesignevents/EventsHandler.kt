package welrera.ru.commonapp.ui.redesignevents

import app.events4.Element

interface EventsHandler {
    fun onOpenDocument(id: String)

    fun onOpenCard(id: String)

    fun onOpenPayment(id: String)

    fun onOpenStatement(targetPhone: String)

    fun onOpenDeposit(id: String)

    fun showTransaction(transactionId: String, isPayroll: Boolean, isCurrencyOutcome: Boolean? = null)

    fun onEventAction(event: Element, action: String, arguments: List<String>)

    fun onOpenRequest(inviting: String, companyName: String, token: String)

    fun onOpenChat(cardId: String)

    fun onOpenLoan(loanId: String)

    fun onOpenAccount(accountId: String)

    fun onOpenReport(accountId: String)

    fun onOpenTemplate(templateId: String?)

    fun onOpenSupport(requestId: String, requestKeyWord: String, requestDescr: String)

    fun onOpenNotice(processId: String)

    fun onShowAll()

    fun showCashback()

    fun onRefresh()

    fun onBackPressed()

    fun onLoadMore()
}
