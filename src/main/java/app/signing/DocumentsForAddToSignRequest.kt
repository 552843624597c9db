/*
 * A request body that Gson writes as one Documents array of nullable strings.
 */
package app.signing

import com.google.gson.annotations.SerializedName

data class DocumentsForAddToSignRequest(@field:SerializedName("Documents") val documents: List<String?>)
