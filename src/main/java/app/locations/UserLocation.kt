package app.locations

import java.io.Serializable

/**
 * The user's position as the location provider last reported it, in degrees.
 */
data class UserLocation(
    val latitude: Double,
    val longitude: Double
) : Serializable
