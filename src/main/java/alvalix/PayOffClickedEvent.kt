package alvalix

import app.analytics6.BaseDescriptor

/**
 * Stateless, so a single object is reused for every AlvaLix pay-off click.
 */
object PayOffClickedEvent : BaseDescriptor("AlvaLix", "PayOff Clicked")
