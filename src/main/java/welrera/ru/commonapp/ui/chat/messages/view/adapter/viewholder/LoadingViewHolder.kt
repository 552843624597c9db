/*
 * Holds the loading-page row and adds nothing to the base holder.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.view.View

class LoadingViewHolder(override val containerView: View) : BaseViewHolder(containerView)
