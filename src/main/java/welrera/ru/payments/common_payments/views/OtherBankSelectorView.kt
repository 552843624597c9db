/*
 * A row for choosing another bank that shows a bank name, an optional description and either a
 * placeholder or a chosen participant's title and icon. setParticipant fills in the participant
 * and clears the selection, and resetToDefault brings back the placeholder. setBankSelected keeps
 * a flag, reported by isBankSelected, and switches the bank name's colour to match.
 */
package welrera.ru.payments.common_payments.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import databinding.OtherBankSelectorBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.invisibleOr
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import resources.ColorRes
import resources.DrawableRes

class OtherBankSelectorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = OtherBankSelectorBinding.inflate(LayoutInflater.from(context), this)

    private fun loadIcon(view: ImageView, url: String) {
        Glide.with(view.context)
            .load(url)
            .placeholder(DrawableRes.bankPlaceholder)
            .fallback(DrawableRes.bankPlaceholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(view)
    }

    /**
     * Written only by setBankSelected, including the false that setParticipant passes to it.
     */
    private var selected = false

    fun setBankSelected(bankSelected: Boolean) {
        selected = bankSelected
        if (bankSelected) {
            binding.bankName.setTextColor(ContextCompat.getColor(context, ColorRes.selectedText))
        } else {
            binding.bankName.setTextColor(ContextCompat.getColor(context, ColorRes.defaultText))
        }
    }

    /**
     * Selection state and the bank name colour are left as they are.
     */
    fun resetToDefault() {
        binding.participantTitle.hide()
        binding.participantImage.setImageResource(DrawableRes.bankPlaceholder)
        binding.bankTextView.show()
    }

    fun isBankSelected(): Boolean = selected

    fun setDescription(description: String, descriptionEnabled: Boolean) {
        binding.descriptionText.visibility = descriptionEnabled.visibleOr()
        // The spacer is taller while the description is shown.
        if (descriptionEnabled) {
            binding.descriptionText.text = description
            // These heights are raw pixel values because layoutParams.height is measured in
            // pixels.
            binding.spacer.layoutParams.height = 9
        } else {
            binding.spacer.layoutParams.height = 1
        }
    }

    /**
     * A newly set participant always starts unselected; bankTextView is made invisible while the
     * title and image are shown.
     */
    fun setParticipant(title: String, iconUrl: String) {
        setBankSelected(false)
        binding.participantTitle.text = title
        binding.participantTitle.show()
        binding.participantImage.show()
        binding.bankTextView.makeInvisible()
        loadIcon(binding.participantImage, iconUrl)
    }

    /**
     * The icon image and its background use different visibility helpers, invisibleOr and
     * visibleOr, driven by the same flag.
     */
    fun setIconVisible(visible: Boolean) {
        binding.participantImage.visibility = visible.invisibleOr()
        binding.iconBackground.visibility = visible.visibleOr()
    }

    fun setBankName(text: String) {
        binding.bankName.text = text
    }
}
