package analytics.landing

import app.analytics6.Descriptor

class LandingOpenedEvent(
    private val event: LandingAction,
    private val openFrom: String?
) : Descriptor{

    /**
     * Codes are the names reported; renaming a constant changes nothing sent, but editing a string
     * does.
     */
    enum class LandingAction(private val code: String){

        OpenedLanding("Opened Landing"),
        ContinuedConnect("Continued Connect"),
        OpenedDetailsLayer("Opened DetailsLayer"),
        PayOffClicked("PayOff Clicked"),
        PayOffSigned("PayOff Signed");

        fun getCode(): String{
            return code
        }
    }

    override fun getName(): String = event.getCode()

    override fun getPrefix(): String = "KZN"

    /**
     * "Open from" is omitted when openFrom is null, leaving an empty map.
     */
    override fun getParams(): HashMap<String, Any?> = HashMap<String, Any?>().apply {

        this@LandingOpenedEvent.openFrom?.let {
            put("Open from", it)
        }
    }

    companion object
}
