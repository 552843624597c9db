/*
 * Analytics descriptor built from "White Business" and "Sent", logged for the connect deep link.
 */
package belritra

import app.analytics6.BaseDescriptor

class BelriTraSentEvent : BaseDescriptor("White Business", "Sent")
