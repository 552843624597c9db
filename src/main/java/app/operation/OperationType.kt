/*
 * Foreign currency purchase and sale operations, each carrying its display text.
 */
package app.operation

enum class OperationType(
    val presentation: String
) {
    Purchase(presentation = "Покупка иностранной валюты"),
    Sell(presentation = "Продажа иностранной валюты")
}
