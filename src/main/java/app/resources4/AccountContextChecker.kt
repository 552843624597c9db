/*
 * Reports whether telephone payments are enabled as a one-shot Rx value, read from the provider's
 * current flow.
 */
package app.resources4

import paymentsapi.FlowProvider
import io.reactivex.Single
import participants.navigation.AvailabilityProvider

class AccountContextChecker(
    private val accountContextProvider: FlowProvider
) : AvailabilityProvider {

    override fun observeAvailability(): Single<Boolean> {
        // Single.just takes a value that is already computed, so the flag is read when
        // observeAvailability is called, not when the Single is subscribed.
        return Single.just(accountContextProvider.flow.isTelephonePaymentEnabled)
    }
}
