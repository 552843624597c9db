/*
 * Models agent navigation as a serializable sealed hierarchy: three singleton commands plus one
 * class holding an optional point id, with equality and hash based on that id alone.
 */
package app.analytics.agents

import java.io.Serializable

sealed class AgentsNavigation: Serializable {
    class NavigateToAgents protected constructor(): AgentsNavigation() {
        /**
         * The setter is private and this class never assigns it, so instances made here hold null,
         * compare equal and hash to 0.
         */
        var pointId: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToAgents) return false
            return pointId == other.pointId
        }

        override fun hashCode(): Int = pointId?.hashCode() ?: 0

        override fun toString(): String = "NavigateToAgents(pointId=$pointId)"
    }

    object AgentsStart: AgentsNavigation()
    object AgentsStop: AgentsNavigation()
    object AgentsReset: AgentsNavigation()
}
