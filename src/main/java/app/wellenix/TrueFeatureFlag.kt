/*
 * Availability provider that always reports available, emitting true immediately to each
 * subscriber.
 */
package app.wellenix

import io.reactivex.Single
import participants.navigation.AvailabilityProvider

class TrueFeatureFlag : AvailabilityProvider {
    override fun observeAvailability(): Single<Boolean> = Single.just(true)
}
