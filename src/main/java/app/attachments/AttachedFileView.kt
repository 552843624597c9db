/*
 * Builds a clickable row that shows one AttachedFile's title and subtitle and passes that same
 * file back to the caller when tapped. The layout is inflated into this RelativeLayout on
 * construction, init fills in the text and click handling, and applyTint then colours the text and
 * icons from the theme. The fromUser flag changes only the colour of the right icon.
 */
package app.attachments

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.chat.model.AttachedFile
import app.resources.ThemeColors
import app.ui.binding.ImageTextItemBinding2
import welrera.ru.commonapp.utils.resolveThemeColor

/**
 * The extra constructor parameters leave out the standard View constructors, so this view can be
 * created only from code and not from XML inflation.
 */
@SuppressLint("ViewConstructor")
class AttachedFileView(
    context: Context,
    private val attachedFile: AttachedFile,
    private val fromUser: Boolean,
    private val attachmentClickListener: (AttachedFile) -> Unit
) : RelativeLayout(context) {

    /**
     * Passing true attaches the inflated root to this layout at once. The property initializer
     * runs before init, so binding is ready when init uses it.
     */
    private val binding = ImageTextItemBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.imageTextItemSubtitle.text = attachedFile.subtitle
        binding.imageTextItemTitle.text = attachedFile.title

        // The listener is set on the binding root, so a tap anywhere on the row reports the file
        // given at construction.
        binding.root.setOnClickListener {
            attachmentClickListener(attachedFile)
        }

        applyTint()
    }

    private fun applyTint() {
        // Both branches use textColor for the title and subtitle and iconColor for the left icon.
        // The right icon gets linkColor for the user's own attachments and secondaryIconColor for
        // the rest.
        if (fromUser) {
            val iconColor = context.resolveThemeColor(ThemeColors.iconColor)
            val linkColor = context.resolveThemeColor(ThemeColors.linkColor)
            val textColor = context.resolveThemeColor(ThemeColors.textColor)

            with(binding) {
                imageTextItemSubtitle.setTextColor(textColor)
                imageTextItemTitle.setTextColor(textColor)
                imageTextItemRightIcon.setColorFilter(linkColor)
                imageTextItemLeftIcon.setColorFilter(iconColor)
            }
        } else {
            val left = context.resolveThemeColor(ThemeColors.iconColor)
            val right = context.resolveThemeColor(ThemeColors.secondaryIconColor)
            val textColor = context.resolveThemeColor(ThemeColors.textColor)

            with(binding) {
                imageTextItemSubtitle.setTextColor(textColor)
                imageTextItemTitle.setTextColor(textColor)
                imageTextItemRightIcon.setColorFilter(right)
                imageTextItemLeftIcon.setColorFilter(left)
            }
        }
    }
}
