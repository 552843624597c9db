package participants.navigation

import io.reactivex.Single as A_2

interface AvailabilityProvider {

    fun observeAvailability(): A_2<Boolean>
}
