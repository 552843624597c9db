/*
 * Sends the credit-line details command only when the link data contains the rules PDF path and
 * the link text contains the given phrase. Both checks are substring matches, and any other click
 * is ignored.
 */
package app.links

import app.analytics6.CommandListener
import welrera.ru.commonapp.utils.CreditLineDetailsFromChat
import welrera.ru.commonapp.utils.payload.action.common.LinkClickLogger

class PravilaLinkHandler(private val analyticsTracker: CommandListener) : LinkClickLogger {
    override fun onLinkClicked(linkData: String, linkText: String) {
        if (linkData.contains("lender.example/files/Pravila_VKL.pdf") && linkText.contains("Подробные условия")) {
            analyticsTracker.onCommand(CreditLineDetailsFromChat)
        }
    }

    companion object
}
