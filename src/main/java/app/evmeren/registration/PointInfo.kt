/*
 * Serializable description of a point: its name, one of two point kinds and an optional site.
 */
package app.evmeren.registration

import java.io.Serializable

class PointInfo(
        val name: String,
        val pointType: PointType,
        val site: String? = null
) : Serializable {
    enum class PointType {
        MODULKASSA,
        INTERNET_ACQUIRING
    }
}
