/*
 * Binds one SytaVelPointItemModel to a row, showing the trimmed name and address and a switch that
 * mirrors isConnected and reports toggles.
 */
package app.payment.points

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SytaVelPointItemBinding
import com.google.android.material.switchmaterial.SwitchMaterial

class SytaVelPointViewHolder(
    binding: SytaVelPointItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    private val nameTextView: TextView = binding.namePointTextView
    private val placeTextView: TextView = binding.placePointTextView
    private val switchView: SwitchMaterial = binding.switchPoint

    fun bind(
        sytaVelPointState: SytaVelPointItemModel,
        onClickListener: (SytaVelPointItemModel, Boolean) -> Unit
    ) {
        nameTextView.text = sytaVelPointState.sytaVelPointDto.name.trim()
        placeTextView.text = sytaVelPointState.sytaVelPointDto.address.trim()
        // Detaching the old listener first stops the programmatic isChecked change below from
        // firing the callback of a recycled row as if the user had toggled it.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = sytaVelPointState.isConnected
        switchView.setOnCheckedChangeListener { _, isChecked ->
            onClickListener.invoke(sytaVelPointState, isChecked)
        }
    }
}
