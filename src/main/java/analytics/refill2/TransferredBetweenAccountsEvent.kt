package analytics.refill2

import app.analytics6.Descriptor

class TransferredBetweenAccountsEvent(private val openFrom : String) : Descriptor {

    override fun getName(): String = "Transferred Between Accounts"

    override fun getPrefix(): String = "Refill"

    override fun getParams(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            // Key is spelled "Open From" with a capital F, unlike "Open from" in the landing
            // events.
            put("Open From",openFrom)
        }
    }

    companion object

}
