/*
 * Callback that reports which card block reason was chosen.
 */
package app.cardlock

import card.block.CardBlockReason

interface CardLockReasonListener {

    fun onReasonSelected(cardLockReason: CardBlockReason)
}
