/*
 * Serializable screen input: the purposes to list and the preselected one, if any.
 */
package welrera.ru.commonapp.ui.transfer.purposeActivity

import java.io.Serializable
import app.transfer.purpose.Purpose

class PurposeParams(val availablePurposes: List<Purpose>, val selectedPurpose: Purpose?) :
  Serializable
