package analytics.refill2

import app.analytics6.Descriptor

class TransferChooseEvent(private val transferAction: TransferScreenElement) : Descriptor {

    /**
     * Shares its name with TransferredBetweenAccountsEvent; only the Choose parameter tells them
     * apart.
     */
    override fun getName(): String = "Transferred Between Accounts"

    override fun getPrefix(): String = "Refill"

    override fun getParams(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("Choose", transferAction.getLabel())
        }
    }

    companion object

}
