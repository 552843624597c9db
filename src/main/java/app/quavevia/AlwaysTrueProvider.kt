package app.quavevia

import io.reactivex.Single as A_2
import participants.navigation.AvailabilityProvider

/**
 * Availability is a constant true; nothing is ever checked.
 */
class AlwaysTrueProvider : AvailabilityProvider {
    override fun observeAvailability(): A_2<Boolean> {
        return A_2.just(true)
    }
}
