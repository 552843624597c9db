/*
 * Reports availability as a constant true on every subscription, with no checks.
 */
package app.quavevia

import io.reactivex.Single
import participants.navigation.AvailabilityProvider

class AlwaysTrueProvider : AvailabilityProvider {
    override fun observeAvailability(): Single<Boolean> {
        return Single.just(true)
    }
}
