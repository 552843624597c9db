/*
 * Closed set of referral step actions keyed by server type strings, resolved through fromType.
 */
package referral.dto

enum class ReferralAction(private val type: String) {
    SHARE_LINK("ShareLink"),
    FRIEND_WILL_OPEN("FriendWillOpen"),
    GET_FREE_MONTH("FriendAndYouGetFreeMonth"),
    GET_DISCOUNT_HALF_COST("FriendAndYouGetDiscountHalfCost"),
    ONLY_FRIEND_GET_FREE_MONTH("OnlyFriendWillGetFreeMonth"),
    JOIN_TO_CASHBACK("JoinToCashBack"),
    END_ACTION_OPTIMAL_FOREVER("EndActionOptimalForever"),
    END_ACTION_OTHER("EndActionOther"),
    NONE("unknown");

    companion object {
        /**
         * The match is exact and case-sensitive. Any unlisted string returns NONE, so a new server
         * type never throws.
         */
        fun fromType(type: String): ReferralAction = entries.firstOrNull { it.type == type } ?: NONE
    }
}
