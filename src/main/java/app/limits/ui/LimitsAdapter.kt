/*
 * Lists spending limits as one progress row per DataLimitResponse. setItems replaces the list and
 * redraws every row. onBindViewHolder fills the row through LimitViewHolder.bind, then adds two
 * click handlers: the info button passes the joined commission descriptions, and the row container
 * passes the item itself. The bar's maximum is the limit and its progress is the used value.
 */
package app.limits.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.DataLimitResponse
import app.resources.R
import app.ui.binding.StatusProgressBinding
import welrera.ru.design.extensions.hide
import welrera.ru.utils.formatWithCurrencySymbol
import welrera.ru.utils.replaceCurrencyPlaceholders

class LimitsAdapter(
    onClickListenerItem: (DataLimitResponse) -> Unit,
    onClickListenerCommissionItemsDescriptions: (String) -> Unit
) :
    RecyclerView.Adapter<LimitsAdapter.LimitViewHolder>() {
    private val items: MutableList<DataLimitResponse> = mutableListOf()
    private var onItemClickListener: ((DataLimitResponse) -> Unit) = onClickListenerItem
    private var onCommissionDescriptionClick: ((String) -> Unit) = onClickListenerCommissionItemsDescriptions

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(content: List<DataLimitResponse>) {
        items.clear()
        items.addAll(content)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: LimitViewHolder, position: Int) {
        val currentItem = items[position]
        viewHolder.bind(currentItem)
        // The description lines are joined with newlines before currency placeholders are
        // replaced, so [a, b] becomes "a", a newline, then "b". bind hides this button when the
        // list is null or empty.
        viewHolder.binding.limitInfoBtn.setOnClickListener {
            val commissionItemsDescriptions = currentItem.commissionItemsDescriptions
            val commissionItemsDescriptionsText = commissionItemsDescriptions
                ?.joinToString(separator = "\n") { it }
                .replaceCurrencyPlaceholders()
            onCommissionDescriptionClick(commissionItemsDescriptionsText!!)
        }

        viewHolder.binding.container.setOnClickListener {
            onItemClickListener(currentItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LimitViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.status_progress,
                parent, false
            )
        return LimitViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class LimitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Public so that onBindViewHolder can attach click listeners to the row's views.
         */
        val binding: StatusProgressBinding = StatusProgressBinding.bind(itemView)

        fun bind(currentItem: DataLimitResponse) {
            binding.hint.text = currentItem.title

            val commissionItemsDescriptions = currentItem.commissionItemsDescriptions.orEmpty()
            if (commissionItemsDescriptions.isEmpty()) {
                binding.limitInfoBtn.hide()
            } else {
                binding.limitInfoBtn.visibility = View.VISIBLE
            }

            binding.title.text =
                currentItem.usedValue.formatWithCurrencySymbol(
                    currencySymbol = "RUB",
                    hasLeftBadge = true
                )

            // A null limit counts as 0, and the limit text is hidden for 0 and -1. For zero or any
            // negative limit, the else branch clears the text but still sets the bar's maximum
            // from the rounded value. Example: a limit of 10000.4 with 2500.6 used gives a maximum
            // of 10000 and progress of 2501.
            val amountTo = currentItem.amountTo ?: 0.0
            if (amountTo == 0.0 || amountTo == -1.0) binding.textViewLimit.hide()
            else binding.textViewLimit.visibility = View.VISIBLE
            when {
                amountTo > 0 -> {
                    binding.textViewLimit.text = itemView.resources.getString(
                        R.string.limit_screen_amount_to,
                        amountTo.formatWithCurrencySymbol(
                            currencySymbol = "RUB",
                            hasLeftBadge = true
                        )
                    )
                    binding.progressBar.max = Math.round(amountTo).toInt()
                }

                else -> {
                    binding.textViewLimit.text = ""
                    binding.progressBar.max = Math.round(amountTo).toInt()
                }
            }
            binding.progressBar.progress = Math.round(currentItem.usedValue).toInt()

            // The rate and its hint appear only when the description is neither null nor empty.
            // Otherwise both are hidden, so reused rows don't keep old text.
            val description = currentItem.currentCommissionItemDescription
            when {
                description != "" && description != null -> {
                    binding.textViewRate.text = description.replaceCurrencyPlaceholders()
                    binding.textViewHint.visibility = View.VISIBLE
                    binding.textViewRate.visibility = View.VISIBLE
                }

                else -> {
                    binding.textViewHint.hide()
                    binding.textViewRate.hide()
                }
            }
        }
    }
}
