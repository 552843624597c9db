/*
 * Converts BankAccountInfo into SbpPaymentInfo as a Converter, copying the account fields in order
 * and swapping the nullable purpose map for a list built by mapPaymentData.
 */
package app.mapper

import app.converter.Converter
import app.dto.evmeren.PurposeItem
import app.dto.evmeren.SbpPaymentInfo
import payment.model.BankAccountInfo

class PaymentInfoMapper: Converter<BankAccountInfo, SbpPaymentInfo> {

    // Turns the purpose map into items, ordered by title
    private fun mapPaymentData(paymentData: HashMap<String, String>?): ArrayList<PurposeItem> {
        val result = ArrayList<PurposeItem>()
        if (paymentData != null && !paymentData.isEmpty()) {
            // Each entry becomes PurposeItem(value, key), so the map value is passed first; a null
            // or empty map leaves the list empty.
            run { paymentData.entries.iterator() }.forEach { (key, value) ->
                result.add(PurposeItem(value, key))
            }
        }
        // A list of zero or one items skips sorting; compareValues puts any null title first.
        if (result.size > 1) {
            result.sortWith(Comparator { o1, o2 ->
                compareValues(
                    o1.title,
                    o2.title
                )
            })
        }
        return result
    }

    override fun convert(source: BankAccountInfo): SbpPaymentInfo {
        return SbpPaymentInfo(
            source.isLegalEntity,
            source.bankAccountName,
            source.bankAccountNumber,
            source.commission,
            mapPaymentData(source.paymentPurposes),
            source.minAmount,
            source.maxAmount,
            source.bankAccountBalance
        )
    }
}
