/*
 * Analytics descriptor for prefix Card, event Opened Deposit Layer, built through BaseDescriptor.
 */
package analytics.card

import app.analytics6.BaseDescriptor

class CardDepositLayerEvent : BaseDescriptor("Card", "Opened Deposit Layer")
