package app.credit.analytics

import app.analytics6.BaseDescriptor

/**
 * Singleton analytics descriptor with prefix AlvaLix and the event name given.
 */
object ClickedToSignEvent : BaseDescriptor("AlvaLix", "Clicked To Sign")
