package app.evmeren.registration

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class PointsRoute : ViewEvent {
    /**
     * Each override returns the plain object name, the same text a data object prints by default.
     */
    data object ShowRegisteredPoints : PointsRoute() {
        override fun toString() = "ShowRegisteredPoints"
    }

    data object ShowLorriRioPoints : PointsRoute() {
        override fun toString() = "ShowTap2GoPoints"
    }

    /**
     * Routes with arguments are data classes, so equal pointIds give equal events.
     */
    data class ShowLorriRioService(val pointId: String) : PointsRoute() {
        override fun toString() = "ShowLorriRioService(pointId=$pointId)"
    }

    data object ShowNewPointRegistration : PointsRoute() {
        override fun toString() = "ShowNewPointRegistration"
    }

    data object ShowNewPointRegistrationFromLanding : PointsRoute() {
        override fun toString() = "ShowNewPointRegistrationFromLanding"
    }
}
