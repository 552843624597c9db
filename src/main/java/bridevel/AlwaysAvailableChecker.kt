/*
 * Availability provider that always reports true, emitted as one value.
 */
package bridevel

import io.reactivex.Single
import participants.navigation.AvailabilityProvider

class AlwaysAvailableChecker : AvailabilityProvider {
    override fun observeAvailability(): Single<Boolean> {
        return Single.just(true)
    }
}
