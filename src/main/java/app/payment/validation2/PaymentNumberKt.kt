/*
 * Keeps two parts of a tax document number in one taxDocumentNumber string joined by ';', and
 * splits it again on read.
 */
@file:JvmName("PaymentNumberKt")

package app.payment.validation2

import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction

fun PaymentTransaction.getSecondPart(): String? {
    return splitPaymentNumber(taxDocumentNumber).second
}

fun PaymentTransaction.getFirstPart(): String? {
    return splitPaymentNumber(taxDocumentNumber).first
}

/**
 * Splits only on exactly one ';', so "A;B" gives ("A", "B") and "A;B;C" gives (null, "A;B;C").
 */
private fun splitPaymentNumber(number: String?): Pair<String?, String?> {
    val numberOfDelimiters = number?.count { it == ';' } ?: 0
    return if (number != null && numberOfDelimiters == 1) {
        number.split(';').let { (it[0] to it[1]) }
    } else {
        null to number
    }
}

fun PaymentTransaction.setPaymentNumber(firstPart: String?, secondPart: String?) {
    this.taxDocumentNumber = when {
        firstPart != null && secondPart != null -> firstPart + ';' + secondPart
        firstPart == null && secondPart != null -> secondPart
        // The trailing ';' keeps a lone first part, and reading "A;" back gives ("A", "").
        firstPart != null && secondPart == null -> "$firstPart;"
        else -> null
    }
}
