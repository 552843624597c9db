/*
 * Handles a chat link click. When both the link data and the text are empty, it runs the optional
 * onClick with the tracker; otherwise it logs a modal-to-web event whose result comes from the
 * link text.
 */
package app.links

import app.analytics5.ModalToWebEvent
import app.analytics6.CommandListener
import welrera.ru.commonapp.utils.payload.action.common.LinkClickLogger

class ClickableLinkAction(
    private val analyticsTracker: CommandListener,
    private val onClick: ((analyticsTracker: CommandListener) -> Unit)? = null
) : LinkClickLogger {
    override fun onLinkClicked(linkData: String, linkText: String) {
        // Only both values empty counts; one empty value still goes to the analytics branch.
        if (linkData.isEmpty() && linkText.isEmpty()) {
            onClick?.invoke(analyticsTracker)
        } else {
            analyticsTracker.onCommand(
                ModalToWebEvent(
                    openedFrom = ModalToWebEvent.ModalOpenSource.CHAT,
                    type = "Unknown",
                    result = ModalToWebEvent.ModalResult.fromValue(linkText)
                )
            )
        }
    }
}
