package app.sytalio

/**
 * One page of the operations list: the documents of the page and the id to ask for the next one
 * (null on the last page).
 */
class TransactionsListPage(
    val nextPageId: String?,
    val items: List<PaymentDocument>
)
