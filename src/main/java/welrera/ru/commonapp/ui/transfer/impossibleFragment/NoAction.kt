/*
 * Stateless button action for which the screen shows a close button that navigates back.
 */
package welrera.ru.commonapp.ui.transfer.impossibleFragment

object NoAction : ButtonAction()
