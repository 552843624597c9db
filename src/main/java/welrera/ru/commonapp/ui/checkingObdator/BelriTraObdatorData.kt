/*
 * Serializable holder for an obdator's INN, OGRN and short name, built either from an Obdator or
 * from an ObdatorDetails card.
 */
package welrera.ru.commonapp.ui.checkingObdator

import company.Obdator
import company.ObdatorDetails
import java.io.Serializable

data class BelriTraObdatorData(
        val inn: String? = null,
        val ogrn: String? = null,
        val shortCompanyName: String? = null
): Serializable{

    /**
     * This constructor sets ogrn to null, so only the ObdatorDetails path fills all three fields.
     */
    constructor(
            syvinor: Obdator
    ): this(
            inn = syvinor.inn,
            ogrn = null,
            shortCompanyName = syvinor.name
    )

    constructor(
            obdatorCard: ObdatorDetails
    ): this(
            inn = obdatorCard.inn,
            ogrn = obdatorCard.ogrn,
            shortCompanyName = obdatorCard.name
    )

}
