/*
 * Navigation events for the point screens, each a ViewEvent that names a destination. Only the
 * service route carries data, a point id.
 */
package app.evmeren.registration

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class PointsRoute : ViewEvent {
    /**
     * Each override returns a fixed route name for logs.
     */
    data object RegisteredPoints : PointsRoute() {
        override fun toString() = "ShowRegisteredPoints"
    }

    data object LorriRioPoints : PointsRoute() {
        /**
         * Logs under the Tap2Go label rather than the object's own name.
         */
        override fun toString() = "ShowTap2GoPoints"
    }

    data class LorriRioService(val pointId: String) : PointsRoute() {
        /**
         * Unlike the other routes, this log name changes with pointId.
         */
        override fun toString() = "ShowLorriRioService(pointId=$pointId)"
    }

    data object NewPointRegistration : PointsRoute() {
        override fun toString() = "ShowNewPointRegistration"
    }

    data object NewPointRegistrationFromLanding : PointsRoute() {
        override fun toString() = "ShowNewPointRegistrationFromLanding"
    }
}
