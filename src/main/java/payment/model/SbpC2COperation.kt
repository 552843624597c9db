/*
 * Gson response carrying an SBP C2C operation id, null when absent.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class SbpC2COperation (
  @SerializedName("OperationId")
  val operationId : String? = null,
        )
