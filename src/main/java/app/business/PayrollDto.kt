/*
 * Holds a payroll state string and an activation date read by Gson. equals, hashCode and toString
 * all cover both fields.
 */
package app.business

import com.google.gson.annotations.SerializedName
import java.util.Date

class PayrollDto(
  @SerializedName("State")
  val state: String? = "",
  @SerializedName("ActivationDate")
  private val activationDate: Date? = null
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PayrollDto) return false
    if (state != other.state) return false
    if (activationDate != other.activationDate
    ) return false
    return true
  }

  override fun hashCode(): Int {
    var result = state.hashCode()
    // A null date adds 0, so two equal objects that both lack a date still share a hash code.
    result = 31 * result + (activationDate?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Payroll(" +
        "state=$state, " +
        "activationDate=$activationDate" +
        ")"
  }
}
