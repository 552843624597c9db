/*
 * Reports availability as a Single that emits one Boolean or an error.
 */
package participants.navigation

import io.reactivex.Single

interface AvailabilityProvider {

    fun observeAvailability(): Single<Boolean>
}
