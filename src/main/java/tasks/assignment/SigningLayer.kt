/*
 * Known signing layers, each printed by toString as its raw name.
 */
package tasks.assignment

enum class SigningLayer(val value: String) {
    DOCUMENTS_SIGNING("documents.signing"),

    UNKNOWN("unknown");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Compares case-insensitively in declaration order; "other" gives UNKNOWN, as does
         * "UNKNOWN".
         */
        fun fromLayerName(layerName: String): SigningLayer {
            values().forEach {
                if (it.value.equals(layerName, ignoreCase = true)) return it
            }
            return UNKNOWN
        }
    }
}
