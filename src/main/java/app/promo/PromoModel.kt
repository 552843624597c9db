/*
 * Mutable holder for the text, button visibility and referral action that PromoView.bind shows.
 */
package app.promo

import referral.dto.ReferralAction

class PromoModel {
    var isActionVisible: Boolean = false
    var text: String = ""
    var type: ReferralAction = ReferralAction.NONE
}
