/*
 * Shows a list of card limit settings, each row with a title, value, switch and change-limit
 * button. setItems replaces the whole list. onBindViewHolder fills a row through
 * LimitViewHolder.bind, then wires the button and, for changeable limits, the active switch. A
 * user toggle reports the item, new state and position and disables the switch. The caller then
 * passes a LimitEvent to updateLimitState, which stores it adapter-wide and rebinds that row.
 */
package mirelix.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.card2.CardSettingLimit
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2
import app.ui.binding.LimitSettingsBinding
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.LimitEvent
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show

class SetMireLixAdapter(
    private var onClickListener: (CardSettingLimit, Boolean, Int) -> Unit,
    private var onChangeLimitClickListener: (CardSettingLimit) -> Unit
) : RecyclerView.Adapter<SetMireLixAdapter.LimitViewHolder>() {

    private val items = mutableListOf<CardSettingLimit>()
    /**
     * Shared by every row, not kept per item. It starts as LimitEventSecond, so binds use that
     * branch until updateLimitState changes it.
     */
    private var limitState: LimitEvent = LimitEvent.LimitEventSecond

    fun setItems(content: List<CardSettingLimit>) {
        items.clear()
        items.addAll(content)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LimitViewHolder =
        LimitViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(ResIdsPrimary.limit_settings, parent, false)
        )

    override fun onBindViewHolder(holder: LimitViewHolder, position: Int) = with(holder) {
        val currentItem = items[position]

        val listener = CompoundButton.OnCheckedChangeListener { checkbox, isSwitchOn ->
            //allow change if user taps on checkbox by himself, programmatic change wouldn't receive isPressed==true
            if (checkbox.isPressed) {
                // position is captured at bind time, so the callback reports the index the row had
                // when it was last bound.
                onClickListener.invoke(currentItem, isSwitchOn, position)
                // Disabled after a user toggle to block repeat taps. A rebind enables it again.
                activeLimitSwitch.isEnabled = false
            }
        }

        // bind sets isChecked before the new listener is attached. A listener left over from an
        // earlier bind sees isPressed false and ignores that change.
        bind(currentItem)

        binding.setLimitButton.setOnClickListener {
            onChangeLimitClickListener.invoke(currentItem)
        }
        if (currentItem.isChangeable) {
            activeLimitSwitch.show()
            inactiveLimitSwitch.hide()

            // Either branch ends with the switch enabled, checked according to
            // currentItem.isActive as set in bind, and listening through listener.
            when (limitState) {
                is LimitEvent.LimitEventSecond -> {
                    // The switch is re-enabled, so a recycled row never keeps an earlier disabled state.
                    activeLimitSwitch.isEnabled = true
                    activeLimitSwitch.setOnCheckedChangeListener(listener)
                }
                else -> {
                    activeLimitSwitch.isEnabled = true
                    activeLimitSwitch.isChecked = currentItem.isActive
                    activeLimitSwitch.setOnCheckedChangeListener(listener)
                }
            }
        } else {
            // Non-changeable rows show inactiveLimitSwitch instead; its checked state and listener
            // are not set here.
            activeLimitSwitch.hide()
            inactiveLimitSwitch.show()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only the given position is notified, but limitState affects every row bound afterwards,
     * including recycled ones.
     */
    fun updateLimitState(limitEvent: LimitEvent, position: Int) {
        limitState = limitEvent

        notifyItemChanged(position)
    }

    class LimitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = LimitSettingsBinding.bind(itemView)
        val activeLimitSwitch = binding.activeLimitSwitch
        val inactiveLimitSwitch = binding.inactiveLimitSwitch

        fun bind(currentItem: CardSettingLimit) {
            binding.limitTitle.text = currentItem.title
            binding.activeLimitSwitch.isChecked = currentItem.isActive
            binding.limitValue.text = currentItem.valueText

            // Exactly one branch runs. Inactive hides the tariff view and the button. Active with
            // a changed limit shows both, so currentLimit 5000 against defaultLimit 10000 draws
            // tariffLimit and 5000.0. Active at the default limit shows only the button, with the
            // default label.
            when {
                !currentItem.isActive -> {
                    binding.tariffLimitViewLayout.hide()
                    binding.setLimitButton.hide()

                }
                currentItem.isActive && currentItem.currentLimit != currentItem.defaultLimit -> {
                    binding.tariffLimitViewLayout.show()
                    binding.setLimitButton.show()
                    binding.tariffLimit.setLimit(
                        currentItem.tariffLimit.toDouble(),
                        currentItem.currentLimit.toDouble()
                    )
                    binding.setLimitButton.text =
                        itemView.resources.getString(ResourceIds2.limit_changed_button)
                }
                currentItem.isActive && currentItem.currentLimit == currentItem.defaultLimit -> {
                    binding.tariffLimitViewLayout.hide()
                    binding.setLimitButton.show()
                    binding.setLimitButton.text =
                        itemView.resources.getString(ResourceIds2.limit_default_button)
                }
            }
        }
    }

}
