/*
 * Lists payment categories as bare enum constants that carry no codes or other data, so only their
 * names and order tell them apart.
 */
package app.account

enum class PaymentCategory {
    ObdatorPayment,
    CardPayment,
    TelephonePayment,
    TaxPayment,
    CommunalPayment,
    CustomPayment,
    PaymentRecognition,
    PaymentDrafts,
    QrPay,
    FavoritePayments,
    BetweenAccounts,
    CurrencyExchange,
    ViaSbp,
    FromCardOfAnotherBank,
    SendLinkToRefill,
    Invoice,
    CashInAtm,
    QuaveVia,
    VeldeVexByQr,
    TalsaVexPayments,
    VellaVex
}
