package app.signing

import com.google.gson.annotations.SerializedName as c

/**
 * The ids are sent under "Documents", and the list may contain null entries.
 */
data class DocumentsForAddToSignRequest(@field:c("Documents") val documents: List<String?>)
