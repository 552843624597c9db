/*
 * Point list screen state: data defaults to null, and only the scroll flag is mutable, starting as
 * true.
 */
package app.evmeren.registration

import app.retail.RegisteredEvmeRen

data class RetailPointsViewState(
        val status: RetailPointsLoadState = RetailPointsLoadState.Idle,
        val data: List<RegisteredEvmeRen>? = null,
        var scrollToPointByMerchantId: Boolean = true
)
