/*
 * Outcomes of subscription operations: one shared loading state plus success and error variants
 * for update, add and delete; errors carry an optional message, and a deletion carries the removed
 * item's id.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

sealed class SubscriptionResult {
    object SubscriptionLoading : SubscriptionResult()
    object SubscriptionUpdated : SubscriptionResult()
    data class SubscriptionUpdateError(val message: String? = null) : SubscriptionResult()

    data class SubscriptionAdded(val message: String? = null) : SubscriptionResult()
    data class SubscriptionAddError(val message: String? = null) : SubscriptionResult()
    data class SubscriptionDeleted(val itemId: String) : SubscriptionResult()
    data class SubscriptionDeleteError(val message: String? = null) : SubscriptionResult()
}
