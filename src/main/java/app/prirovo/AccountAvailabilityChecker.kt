/*
 * Treats payments as available only when both PaymentApi checks emit true.
 */
package app.prirovo

import app.api2.PaymentApi
import io.reactivex.Single
import participants.navigation.AvailabilityProvider

class AccountAvailabilityChecker(private val repository: PaymentApi) : AvailabilityProvider {
    /**
     * Single.zip subscribes to both and emits once both succeed; an error from either one fails
     * the result.
     */
    override fun observeAvailability(): Single<Boolean> =
        Single.zip(
            repository.getFeatureAvailability(),
            repository.getServiceAvailability(),
            ::bothAvailable
        )

    private fun bothAvailable(featureAvailable: Boolean, serviceAvailable: Boolean): Boolean =
        featureAvailable && serviceAvailable
}
