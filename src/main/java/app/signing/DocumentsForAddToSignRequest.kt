package app.signing

import F1.c

/**
 * The ids are sent under "Documents", and the list may contain null entries.
 */
data class DocumentsForAddToSignRequest(@field:c("Documents") val documents: List<String?>)
