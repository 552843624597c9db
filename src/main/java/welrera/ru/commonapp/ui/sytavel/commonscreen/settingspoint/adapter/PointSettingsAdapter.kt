/*
 * Feeds SytaVelSettingsPresentation items to SwitchViewHolder rows, diffs updates with
 * PointDiffCallback and passes the optional delegate into each bind.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.sytavel.settings.SytaVelSettingsPresentation
import app.ui.binding.PaymentSwitchBinding

/**
 * Shows one switch row per SytaVelSettingsPresentation. PointDiffCallback requires that type to
 * be Identifiable. Without a delegate, switch changes go nowhere.
 */
class PointSettingsAdapter(
    private val switchClickDelegate: OnSwitchClickDelegate? = null
) : ListAdapter<SytaVelSettingsPresentation, SwitchViewHolder>(PointDiffCallback()) {

    /**
     * Rebinds the whole row even when the diff supplies a payload, since only this two-argument
     * version is overridden.
     */
    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        val element = getItem(position)
        holder.bind(element, switchClickDelegate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchViewHolder {
        val binding = PaymentSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwitchViewHolder(binding)
    }

    /**
     * Receives the item and its adapter position when a row's switch is turned off.
     */
    interface OnSwitchClickDelegate {
        fun onSwitchClick(model: SytaVelSettingsPresentation, position: Int)
    }
}
