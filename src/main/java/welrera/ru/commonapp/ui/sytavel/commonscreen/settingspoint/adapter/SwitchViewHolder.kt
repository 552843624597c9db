/*
 * Binds one switch row: the model's full name as title, the trimmed phone formatted by
 * PhoneTextWatcher as subtitle, a visible banner, and the checked state from isActive.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.adapter

import androidx.recyclerview.widget.RecyclerView
import app.sytavel.settings.SytaVelSettingsPresentation
import app.ui.binding.PaymentSwitchBinding
import welrera.ru.commonapp.utils.PhoneTextWatcher

class SwitchViewHolder(private val binding: PaymentSwitchBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        model: SytaVelSettingsPresentation,
        switchClickDelegate: PointSettingsAdapter.OnSwitchClickDelegate?
    ) {
        binding.paymentSwitch.setTitle(model.fullName)
        val phone = model.phone.trim()
        val phoneMasked = PhoneTextWatcher.formatPhoneMasked(phone)
        binding.paymentSwitch.setSubtitle(phoneMasked)
        binding.paymentSwitch.setBannerVisible(true)
        binding.paymentSwitch.setChecked(model.isActive)
        // Only switching off is reported; turning a switch on calls nothing.
        // bindingAdapterPosition is read at click time, so it reflects the row's current place in
        // the adapter.
        binding.paymentSwitch.setOnCheckedChangeListener { checked ->
            if (!checked)
                switchClickDelegate?.onSwitchClick(model, bindingAdapterPosition)
        }
    }
}
