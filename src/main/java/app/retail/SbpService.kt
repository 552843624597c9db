/*
 * Enumerates SBP services, each pairing a wire value with a display title; findByValue maps a
 * value back to its entry.
 */
package app.retail

enum class SbpService(
  val value: String,
  val title: String,
) {
  INTERNET_ACQUIRING(value = "InternetAcquiring", title = "Интернет-эквайринг"),
  MODULKASSA(value = "ModulKassa", title = "Модулькасса"),
  QR_PAY(value = "QRPay", title = "QRPay"),
  PAYMENTS(value = "Payments", title = "Payments");

  companion object {
    /**
     * Exact, case-sensitive match on value; an unknown name such as "qrpay" returns QR_PAY instead
     * of failing.
     */
    fun findByValue(name: String): SbpService =
      entries.firstOrNull { it.value == name } ?: QR_PAY
  }
}
