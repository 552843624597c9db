/*
 * Serializable result holding the chosen purpose, or null when cancelled via onCancel.
 */
package welrera.ru.commonapp.ui.transfer.purposeActivity

import java.io.Serializable
import app.transfer.purpose.Purpose

data class PurposeActivityResult(val selectedPurpose: Purpose?) : Serializable
