/*
 * Serializable bank account record with all fields nullable; maskedNumber builds a display string
 * from number on each read.
 */
package app.retail

import java.io.Serializable

data class SbpBankAccount(
  val id: String?,
  val category: String?,
  val number: String?,
  val balance: String?,
) : Serializable {

  val maskedNumber: String
    get() {
      val number = number ?: return "••••"
      // Shows only the last four characters, e.g. "40817810" gives "••• 7810"; numbers of four or
      // fewer characters show whole.
      return "••• ${if (number.length > 4) number.substring(number.length - 4) else number}"
    }
}
