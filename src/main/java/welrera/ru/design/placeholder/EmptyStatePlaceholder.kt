/*
 * A placeholder view for empty screens that shows an illustration with an optional title and
 * description, all configured from XML attributes. On construction, applyAttributes inflates the
 * layout and reads the attributes. It then maps the integer illustration attribute to an
 * Illustration value and pushes the values into the child views. An empty or missing title or
 * description hides its text view instead of leaving blank space.
 */
package welrera.ru.design.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import resources.DrawableRes2
import resources.IdRes2
import resources.LayoutRes2
import resources.MoneyEditTextStyleable

class EmptyStatePlaceholder(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {


    init {
        applyAttributes(context, attrs)
    }

    private lateinit var imageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The layout must be inflated into this view before the findViewById calls below, or they
        // would find nothing.
        View.inflate(context, LayoutRes2.empty_state_placeholder, this)

        val arr = context.obtainStyledAttributes(attrs, MoneyEditTextStyleable.EmptyStateView)
        val title = arr.getString(MoneyEditTextStyleable.EmptyStateView_title)
        val description = arr.getString(MoneyEditTextStyleable.EmptyStateView_description)
        // The default of 2 resolves to NO_RESULTS when the attribute is absent.
        val illustrationAttr = arr.getInt(MoneyEditTextStyleable.EmptyStateView_illustration, 2)
        val illustrationType = resolveType(illustrationAttr)
        arr.recycle()

        imageView = findViewById(IdRes2.illustration_image_view)
        titleTextView = findViewById(IdRes2.title_text_view)
        descriptionTextView = findViewById(IdRes2.description_text_view)

        setIllustration(illustrationType)
        setTitle(title)
        setDescription(description)

    }

    /**
     * Maps the attribute integer to an illustration. For example, 0 gives CONTACTS and 6 gives
     * SERVICE_ERROR, while any value outside 0 to 6, such as 7 or -1, falls back to NO_RESULTS.
     */
    private fun resolveType(attrHolderType: Int): Illustration {
        return when (attrHolderType) {
            1 -> Illustration.MAIL
            2 -> Illustration.NO_RESULTS
            3 -> Illustration.PAYMENTS
            4 -> Illustration.SEARCH
            5 -> Illustration.WAITING
            6 -> Illustration.SERVICE_ERROR
            0 -> Illustration.CONTACTS
            else -> Illustration.NO_RESULTS
        }
    }

    /**
     * A null or empty title clears the text and uses GONE, so the view takes no layout space;
     * setDescription follows the same rule.
     */
    private fun setTitle(title: CharSequence?) {
        val isTitleEmpty = title.isNullOrEmpty()
        if (!isTitleEmpty) {
            titleTextView.text = title
            titleTextView.visibility = View.VISIBLE
        } else {
            titleTextView.text = ""
            titleTextView.visibility = View.GONE
        }
    }

    private fun setDescription(description: CharSequence?) {
        val isDescriptionEmpty = description.isNullOrEmpty()

        if (!isDescriptionEmpty) {
            descriptionTextView.text = description
            descriptionTextView.visibility = View.VISIBLE
        } else {
            descriptionTextView.text = ""
            descriptionTextView.visibility = View.GONE
        }
    }

    private fun setIllustration(illustration: Illustration) {
        imageView.setImageResource(illustration.getImageResId())
    }

    /**
     * Each illustration holds the drawable resource that setIllustration loads into the image
     * view.
     */
    enum class Illustration(private val imageResId: Int) {
        CONTACTS(DrawableRes2.contacts),
        MAIL(DrawableRes2.mail),
        NO_RESULTS(DrawableRes2.no_results),
        PAYMENTS(DrawableRes2.payments),
        SEARCH(DrawableRes2.search),
        WAITING(DrawableRes2.waiting),
        SERVICE_ERROR(DrawableRes2.circle_slash);

        fun getImageResId(): Int {
            return imageResId
        }
    }
}
