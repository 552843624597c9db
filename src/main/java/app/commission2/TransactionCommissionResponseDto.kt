/*
 * Reads a reply's RequestId, which is left empty when the key is absent.
 */
package app.commission2

import com.google.gson.annotations.SerializedName

data class TransactionCommissionResponseDto(@SerializedName("RequestId") val requestId: String = "")
