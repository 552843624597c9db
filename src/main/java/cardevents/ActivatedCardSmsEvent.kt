/*
 * Card-prefixed descriptor with no parameters for card activation by SMS.
 */
package cardevents

import app.analytics6.BaseDescriptor

class ActivatedCardSmsEvent : BaseDescriptor(prefix = "Card", name = "Activated Card SMS")
