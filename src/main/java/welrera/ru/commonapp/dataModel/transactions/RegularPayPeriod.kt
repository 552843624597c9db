/*
 * Regular payment periods, each paired with an integer type code.
 */
package welrera.ru.commonapp.dataModel.transactions

enum class RegularPayPeriod(val regularPayTypeCode: Int) {
    Weekly(1),
    Monthly(2)

}
