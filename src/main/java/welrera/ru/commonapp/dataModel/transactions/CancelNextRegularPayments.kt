package welrera.ru.commonapp.dataModel.transactions

class CancelNextRegularPayments : TransactionIdHolder() {
    /**
     * The annotation gives this flag its wire name; it defaults to false.
     */
    @F1.c("IsNeedToCancelAllNextRegularPayments")
    var cancelAllNextRegularPayments: Boolean = false

}
