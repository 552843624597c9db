/*
 * Contract for turning a raw barcode payload into payment details, failing with
 * BarcodeParsingException.
 */
package app.payments.barcode

import welrera.ru.payments.barcode.parser.BarcodeParsingException
import payment.tax.PaymentDetails

fun interface BarcodeParser {
    @Throws(BarcodeParsingException::class)
    fun parse(data: ByteArray): PaymentDetails
}
