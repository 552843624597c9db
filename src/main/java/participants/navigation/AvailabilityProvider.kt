package participants.navigation

import io.reactivex.A_2

interface AvailabilityProvider {

    fun observeAvailability(): A_2<Boolean>
}
