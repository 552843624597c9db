/*
 * Serializable selectable item that pairs a title with a server code; isSelected is mutable and
 * starts false.
 */
package app.dto.evmeren

import java.io.Serializable

data class PurposeItem(
    val title: String? = null,
    val serverCode: String? = null,
    var isSelected: Boolean? = false
) : Serializable
