/*
 * Builds a list row for a point that must be redirected elsewhere. The title is a formatted string
 * holding the point's name, and a button carries clickable link text that opens the item's
 * redirect URL with an ACTION_VIEW intent. When the URL is null or empty the button is hidden and
 * no link is set up. A failure to open the URL is reported as a long toast with the exception
 * message.
 */
package welrera.ru.commonapp.ui.sbp.registeredPoints.item

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.retail.RegisteredEvmeRen
import app.ui.binding.ConstraintActionBinding
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.visibleOr

class RedirectPointItem(private val point: RegisteredEvmeRen,
                        private val redirectUrl: String?): AbstractItem<RedirectPointItem,
        RedirectPointItem.RedirectPointViewHolder>() {
    override fun getLayoutRes(): Int = ResIdsPrimary.itemRedirectPoint
    override fun getIdentifier(): Long = point.hashCode().toLong()

    override fun getType(): Int = ResourceIds.redirectPointItem

    override fun getViewHolder(v: View): RedirectPointViewHolder {
        return RedirectPointViewHolder(v)
    }

    class RedirectPointViewHolder(itemView: View): FastAdapter.ViewHolder<RedirectPointItem>(itemView) {
        private val binding = ConstraintActionBinding.bind(itemView)
        private val pointNameView = binding.messageView
        private val linkButton = binding.actionButton

        private fun bindLink(link: String?) {
            val hasLink = !link.isNullOrEmpty()
            linkButton?.visibility = hasLink.visibleOr()
            if (!hasLink) {
                return
            }

            linkButton?.let { button ->
                button.movementMethod = LinkMovementMethod.getInstance()
                val text = SpannableString(
                    button.context.getString(ResourceIds2.pointRedirectLink),
                )

                // The span text is the same resource string shown on the button; the URL opened on
                // click is the captured link parameter, not this string.
                text.setClickableLink(
                    link = button.context.getString(ResourceIds2.pointRedirectLink),
                    onClick = {
                        try {
                            ContextCompat.startActivity(
                                button.context,
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(link)
                                ),
                                null,
                            )
                        } catch (e: Exception) {
                            // Any exception from starting the activity, for example when no app
                            // handles the URI, is shown to the user instead of propagating.
                            Toast.makeText(
                                button.context,
                                e.localizedMessage,
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    },
                )

                button.text = text
            }
        }

        override fun bindView(item: RedirectPointItem, payloads: List<Any>) {
            pointNameView.text = itemView.context.getString(ResourceIds2.pointRedirectTitle, item.point.name)
            bindLink(item.redirectUrl)
        }

        /**
         * The button text and listener are not cleared here; bindLink replaces or hides them on
         * the next bind.
         */
        override fun unbindView(item: RedirectPointItem) {
            pointNameView.text = ""
        }
    }
}
