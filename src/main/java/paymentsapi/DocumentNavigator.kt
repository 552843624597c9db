/*
 * Declares opening a document inside a FragmentActivity, identified by transaction id, number and
 * type.
 */
package paymentsapi

import androidx.fragment.app.FragmentActivity

interface DocumentNavigator {
    fun openDocument(
        activity: FragmentActivity,
        transactionId: String,
        docNumber: String,
        docType: String,
    )
}
