/*
 * A serializable bank participant with a default for every field; isSelected is the only mutable
 * field.
 */
package app.obbeno

import java.io.Serializable

class BankParticipant(
    val nameRu: String = "",
    private val nameEn: String = "",
    val id: String = "",
    val bikNumber: String = "",
    var isSelected: Boolean = false,
    val iconUrl: String = ""
) :
    Serializable
