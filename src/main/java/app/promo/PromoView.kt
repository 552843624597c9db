/*
 * Custom layout that inflates its binding into itself and fills it from a PromoModel. It sets the
 * label text, picks an icon by referral action and shows or hides an action button that navigates
 * to the referral screen. Each bind call sets the text, icon and button visibility again.
 */
package app.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.resources.R
import app.ui.binding.ButtonImageTextBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import referral.dto.ReferralAction

class PromoView(context: Context) : RelativeLayout(context) {

    /**
     * Passing true attaches the inflated views straight to this layout.
     */
    private val binding = ButtonImageTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reward and end-of-action types share one icon, and any unlisted action, NONE included, falls
     * back to the first image.
     */
    private fun mapTypeToIcon(type: ReferralAction) = when (type) {
        ReferralAction.JOIN_TO_CASHBACK -> R.drawable.image_promo_1
        ReferralAction.SHARE_LINK -> R.drawable.image_promo_2
        ReferralAction.FRIEND_WILL_OPEN -> R.drawable.image_promo_3
        ReferralAction.GET_FREE_MONTH,
        ReferralAction.GET_DISCOUNT_HALF_COST,
        ReferralAction.ONLY_FRIEND_GET_FREE_MONTH,
        ReferralAction.END_ACTION_OPTIMAL_FOREVER,
        ReferralAction.END_ACTION_OTHER -> R.drawable.image_promo_4
        else -> R.drawable.image_promo_1
    }

    private fun onActionClick(navigationManager: NavigationManager, promoView: PromoView, view: View) {
        navigationManager.navigate(NavigationCommand(NavigationHelper.navigationSource(promoView), R.id.referralFragment))
    }

    fun bind(model: PromoModel, navigationManager: NavigationManager) {
        binding.labelText.text = model.text
        val actionButton = binding.actionButton
        if (model.isActionVisible) {
            actionButton.show()
            // The listener captures the manager passed to this bind call, so a later bind with the
            // button visible replaces it.
            actionButton.setOnClickListener(fun(view: View) = onActionClick(navigationManager, this, view))
        } else {
            actionButton.hide()
        }

        binding.iconImage.setImageResource(mapTypeToIcon(model.type))
    }

}
