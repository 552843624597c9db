/*
 * Checks a payer status code against the company tax number and the third-person flag, and returns
 * an error text or null.
 */
package app.payment.validation2

class PayerStatusValidator(private val companyInn: String, private val taxOnThirdPerson: Boolean) {
    fun validatePayerStatus(payerStatus: String): String? {
        if (payerStatus.length < 2) {
            return "Укажите код статуса плательщика"
        }

        // Only the first two characters count, so "0601" is read as "06".
        val statusCode = payerStatus.substring(0, 2)

        if (taxOnThirdPerson && statusCode in listOf("03", "19", "20", "24", "29")) {
            return "Статус плательщика не соответствует оплате за 3 лицо"
        }

        // Status 30 needs companyInn "0", 06/07 need 10 characters and 16/17 need 12, so "06" with
        // a 12-character companyInn fails.
        if ((statusCode == "30" && companyInn != "0") ||
            (statusCode in listOf("06", "07") && companyInn.length != 10) ||
            (statusCode in listOf("16", "17") && companyInn.length != 12)
        ) {
            return "Статус плательщика не соответствует вашей организационной форме"
        }

        return null
    }

}
