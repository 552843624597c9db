/*
 * Sealed Serializable root of the button actions, so screen params can travel inside a Bundle.
 */
package welrera.ru.commonapp.ui.transfer.impossibleFragment

import java.io.Serializable

sealed class ButtonAction : Serializable
