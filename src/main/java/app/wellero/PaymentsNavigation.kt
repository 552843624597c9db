/*
 * Contract for opening payment screens through a navigation action id and a screen mode. One entry
 * point starts a new payment from whichever host is at hand, and the other opens an existing
 * transaction by its id.
 */
package app.wellero

import android.app.Activity
import android.content.Context
import android.view.View
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.evmeren.PointOwnerType
import payment.tax.PaymentDetails

interface PaymentsNavigation {
    /**
     * Every host parameter defaults to null; PaymentsNavigator takes the first non-null one that
     * yields a NavController.
     */
    fun openFromView(
        context: Context? = null,
        activity: Activity? = null,
        view: View? = null,
        actionId: Int,
        openedFrom: PointOwnerType = PointOwnerType.Unknown,
        paymentAction: PaymentScreenMode,
        paymentDetails: PaymentDetails? = null,
        paymentCategory: PaymentCategory? = null,
        bankAccountId: String? = null,
        obdatorId: String? = null
    )

    /**
     * Unlike openFromView, this addresses a transaction by id, and PaymentsNavigator forwards
     * loading to the host context.
     */
    fun openFromActivity(
        activity: Activity? = null,
        context: Context? = null,
        actionId: Int,
        transactionId: String,
        paymentAction: PaymentScreenMode,
        importedFrom: String = "",
        loading: Boolean = false
    )
}
