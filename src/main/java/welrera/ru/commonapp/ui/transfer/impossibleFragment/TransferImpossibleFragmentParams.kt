/*
 * Screen text plus button action, passed whole as one Serializable argument.
 */
package welrera.ru.commonapp.ui.transfer.impossibleFragment

import java.io.Serializable

data class TransferImpossibleFragmentParams(
    val title: String,
    val description: String,
    val buttonAction: ButtonAction
) : Serializable
