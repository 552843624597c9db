/*
 * Display-ready texts for the success screen, passed as one Serializable argument via
 * createArguments.
 */
package welrera.ru.commonapp.ui.transfer.successFragment

import java.io.Serializable

data class TransferSuccessFragmentParams(
    val sumString: String,
    val fromCardName: String,
    val fromCardNumberEnding: String,
    val toCardName: String,
    val toCardNumberEnding: String
) : Serializable
