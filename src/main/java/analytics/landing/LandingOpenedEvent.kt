/*
 * Describes landing analytics events under the "KZN" prefix. The LandingAction chosen at
 * construction supplies the event name through its code, and params carry where the event was
 * opened from.
 */
package analytics.landing

import app.analytics6.Descriptor

class LandingOpenedEvent(
    private val event: LandingAction,
    private val openFrom: String?
) : Descriptor{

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

    override val name: String get() = event.getCode()

    override val prefix: String get() = "KZN"

    override val params: HashMap<String, Any?> get() = HashMap<String, Any?>().apply {

        // A null openFrom gives an empty map, not a null one.
        this@LandingOpenedEvent.openFrom?.let {
            put("Open from", it)
        }
    }

    companion object
}
