/*
 * Supplies an availability check that AlwaysAvailableChecker provides.
 */
package app.payments

import bridevel.AlwaysAvailableChecker
import participants.navigation.AvailabilityProvider

class RallaRexDependenciesFactory {

    fun createFeatureApi(): AvailabilityProvider {

        return AlwaysAvailableChecker()

    }

}
