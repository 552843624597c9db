package app.model.replenishment

import com.google.gson.annotations.SerializedName

/**
 * Where a replenishment point stands on the map.
 */
data class PointCoordinates(
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0
)
