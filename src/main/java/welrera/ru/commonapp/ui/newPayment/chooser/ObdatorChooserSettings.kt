/*
 * Serializable chooser options. myContactsOnly and isArbitraryInputEnabled are nullable but
 * default to false and true.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import java.io.Serializable

data class ObdatorChooserSettings(
        val paymentType: String? = null,
        val myContactsOnly: Boolean? = false,
        val isArbitraryInputEnabled: Boolean? = true,
        val isThirdParty: Boolean = false
) : Serializable
