/*
 * Offers four mutually exclusive statement format buttons inside a FrameLayout, where each
 * button's isSelected flag is the only selection state. Clicks and selectFormat clear all flags,
 * mark one button and notify the optional listener. selectedFormat reads the flags back, while
 * setFormatEnabled and setFormatsVisible change the availability of individual buttons.
 */
package welrera.ru.commonapp.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.StatementFormatViewBinding
import formats.StatementFormat

class StatementFormatView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

        private val binding = StatementFormatViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Derived from the selected button; falls back to Pdf when nothing is selected
        val selectedFormat: StatementFormat
            get() {
                // The flags are checked in this order, so if more than one were set, the earliest
                // one wins.
                if (binding.format1CButton.isSelected) {
                    return StatementFormat.OneC
                }
                if (binding.formatPDFButton.isSelected) {
                    return StatementFormat.Pdf
                }
                if (binding.formatEXCELButton.isSelected) {
                    return StatementFormat.Xlsx
                }
                if (binding.formatHTMLButton.isSelected) {
                    return StatementFormat.Html
                }
                return StatementFormat.Pdf
            }

        /**
         * When this is null, selection changes go unreported.
         */
        private var onFormatSelected: ((StatementFormat) -> Unit)? = null

        init {
            bindClicks(context)
        }

        private fun clearSelection() {
            binding.format1CButton.isSelected = false
            binding.formatPDFButton.isSelected = false
            binding.formatEXCELButton.isSelected = false
            binding.formatHTMLButton.isSelected = false
        }

        private fun buttonFor(format: StatementFormat): View {
            // The when has no else branch, so it covers every StatementFormat case, and a new
            // format needs a button here.
            return when (format) {
                StatementFormat.OneC -> binding.format1CButton
                StatementFormat.Pdf -> binding.formatPDFButton
                StatementFormat.Xlsx -> binding.formatEXCELButton
                StatementFormat.Html -> binding.formatHTMLButton
            }
        }

        private fun bindClicks(context: Context) {
            binding.format1CButton.setOnClickListener { selectFormat(StatementFormat.OneC) }
            binding.formatPDFButton.setOnClickListener { selectFormat(StatementFormat.Pdf) }
            binding.formatEXCELButton.setOnClickListener { selectFormat(StatementFormat.Xlsx) }
            binding.formatHTMLButton.setOnClickListener { selectFormat(StatementFormat.Html) }
        }

        fun setFormatEnabled(format: StatementFormat, enabled: Boolean) {
            // Captured before the enabled state changes; disabling the chosen format moves the
            // selection to Pdf and fires the listener.
            val wasSelected = selectedFormat
            val view = buttonFor(format)
            view.isEnabled = enabled
            if (!enabled && view.isSelected && format == wasSelected) {
                view.isSelected = false
                selectFormat(StatementFormat.Pdf)
            }
        }

        /**
         * Applies one visibility to every listed button, hiding them by default, and passes
         * layoutMode to the container, where 0 is ViewGroup's clip-bounds mode.
         */
        fun setFormatsVisible(
            formats: List<StatementFormat>,
            visibility: Int = View.GONE,
            layoutMode: Int = 0,
        ) {
            binding.buttonsContainer.setLayoutMode(layoutMode)
            formats.forEach { format ->
                buttonFor(format).visibility = visibility
            }
        }

        fun selectFormat(format: StatementFormat) {
            // Clearing first keeps at most one button selected, and the listener fires even when
            // the same format is chosen again.
            clearSelection()
            buttonFor(format).isSelected = true
            onFormatSelected?.invoke(format)
        }

        fun setOnFormatSelectedListener(listener: ((StatementFormat) -> Unit)?) {
            this.onFormatSelected = listener
        }


}
