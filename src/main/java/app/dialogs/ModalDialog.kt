/*
 * Shows a card-style dialog whose icon, header, text blocks, optional custom view and up to four
 * buttons are all driven by a ModalDialogModel. Callers fill a Builder, whose build() passes a
 * model to the private factory create(), which assigns the lateinit model before the dialog can be
 * shown. In onCreate, each block is filled or hidden according to whether its model value is null.
 * applyMargins then picks bottom spacing from those same nulls, so the filling must come first.
 * Buttons sit in a row until centering is requested or a label wraps, and then they are stacked
 * vertically.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.swipe.ModalDialogBinding
import welrera.ru.design.extensions.show
import resources.R

/**
 * A Dialog whose content comes entirely from model, so model must be set before show() triggers
 * onCreate; Builder does this through create().
 */
class ModalDialog(context: Context) : Dialog(context) {

    /**
     * Inflated once at construction with no parent; onCreate attaches its root as the content
     * view.
     */
    private val binding = ModalDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Every setup step in onCreate reads this, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: ModalDialogModel

    /**
     * Does nothing for a null view; otherwise inserts it at the index one below buttonsView's
     * position in parent, ahead of the child that directly precedes the buttons.
     */
    private fun addCustomView(parent: ViewGroup, customView: View?) {
        if (customView != null) {
            parent.addView(customView, parent.indexOfChild(binding.buttonsView) - 1)
        }
    }

    /**
     * Maps the type to its bound button, then either labels it and wires its click or removes it
     * from layout when the label is null.
     */
    private fun setButton(
        buttonType: ButtonType,
        text: String?,
        onClickListener: DialogInterface.OnClickListener?
    ) {

        val button = when (buttonType) {
            ButtonType.PRIMARY -> binding.primaryButton
            ButtonType.POSITIVE -> binding.positiveButton
            ButtonType.NEGATIVE -> binding.negativeButton
            ButtonType.SECONDARY -> binding.secondaryButton

        }!!

        if (text != null) {
            button.text = text

            // The listener receives this dialog and 0 as the which argument; nothing here
            // dismisses the dialog, so the listener must do that itself. With a null listener the
            // button is clickable but does nothing.
            button.setOnClickListener {
                onClickListener?.onClick(this, 0)
            }
        } else {
            // GONE rather than INVISIBLE, so a missing button takes no space in the row or the
            // stack.
            button.visibility = View.GONE
        }
    }

    /**
     * Same show-or-hide rule as the other setters: a null value collapses the view, and
     * applyMargins gives that block a zero margin.
     */
    private fun setMainText(view: TextView, mainText: String?) {
        if (mainText != null) {
            view.text = mainText
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * image is a drawable resource id; a null id hides the icon.
     */
    private fun setIcon(view: ImageView, image: Int?) {
        if (image != null) {
            view.setImageResource(image)
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Gravity falls back to centered horizontally when the model gives none; centerAlign in
     * onCreate can override it later.
     */
    private fun setHeader(view: TextView, header: String?, headerGravity: Int?) {
        if (header != null) {
            view.text = header
            view.gravity = headerGravity ?: Gravity.CENTER_HORIZONTAL
        } else {
            view.visibility = View.GONE
        }
    }

    private fun setNotes(view: TextView, notes: String?) {
        if (notes != null) {
            view.text = notes
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Keeps the other three margins and replaces only the bottom one, converted from dp to pixels.
     * The cast requires the view's parent to be a LinearLayout, otherwise it throws
     * ClassCastException. Reassigning layoutParams requests a new layout.
     */
    private fun setBottomMargin(view: View, bottomMarginDp: Int) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            bottomMarginDp.toFloat().dpToPx()
        )
        view.layoutParams = layoutParams
    }

    // Bottom margins depend on which of the following blocks are present
    private fun applyMargins() {
        // True if any of the four button labels survived, which decides whether the last text
        // block before the buttons gets 8dp or 24dp.
        val isAnyButtonSet = model.run {
            primaryButtonText != null ||
            positiveButtonText != null ||
            negativeButtonText != null ||
            secondaryButtonText != null
        }

        // The icon gets 24dp beneath it whenever an image is shown, and 0 when there is none.
        val iconMargin = if (model.image != null) {
            if (model.header != null ||
                model.mainText != null ||
                model.notes != null ||
                model.customView != null ||
                model.primaryButtonText != null ||
                model.positiveButtonText != null ||
                model.negativeButtonText != null ||
                model.secondaryButtonText != null
            ) {
                24
            } else {
                24
            }
        } else {
            0
        }

        setBottomMargin(binding.icon, iconMargin)

        // The header's gap depends on what follows it. It gets 12dp before main text or notes and
        // 0 when a custom view follows directly. Otherwise it gets 8dp above buttons, or 24dp when
        // it ends the dialog. Example: a header with one positive button and nothing else gets
        // 8dp.
        val headerMargin = if (model.header != null) {
            if (model.mainText != null || model.notes != null) {
                12
            } else {
                if (model.customView == null) {
                    if (isAnyButtonSet) {
                        8
                    } else {
                        24
                    }
                } else {
                    0
                }
            }
        } else {
            0
        }

        setBottomMargin(binding.dialogHeader, headerMargin)

        // Same pattern for the main text: 16dp before notes, 0 before a custom view, otherwise 8dp
        // or 24dp depending on buttons. Example: header, main text and a negative button give the
        // header 12dp and the main text 8dp.
        val mainTextMargin = if (model.mainText != null) {
            if (model.notes != null) {
                16
            } else {
                if (model.customView == null) {
                    if (isAnyButtonSet) {
                        8
                    } else {
                        24
                    }
                } else {
                    0
                }
            }
        } else {
            0
        }

        setBottomMargin(binding.mainText, mainTextMargin)

        // Notes get space only when shown and not followed by a custom view: 8dp above buttons,
        // 24dp when they close the dialog.
        val notesMargin =
            if (model.customView == null && model.notes != null) if (isAnyButtonSet) 8 else 24 else 0

        setBottomMargin(binding.notes, notesMargin)

        // The button block keeps 8dp beneath it when any button is shown.
        val buttonsMargin = if (isAnyButtonSet) {
            8
        } else {
            0
        }

        setBottomMargin(binding.buttonsView, buttonsMargin)

    }

    /**
     * The content view must be set before views are filled, and every block must be filled or
     * hidden before applyMargins sizes the gaps from the same model fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window background transparent so only the inflated layout's own background is
        // drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        setIcon(binding.icon, model.image)
        setHeader(binding.dialogHeader, model.header, model.headerGravity)
        setMainText(binding.mainText, model.mainText)
        setNotes(binding.notes, model.notes)
        addCustomView(binding.container, model.customView)
        setButton(ButtonType.PRIMARY, model.primaryButtonText, model.primaryButtonOnClickListener)
        setButton(ButtonType.POSITIVE, model.positiveButtonText, model.positiveButtonOnClickListener)
        setButton(ButtonType.NEGATIVE, model.negativeButtonText, model.negativeButtonOnClickListener)
        setButton(ButtonType.SECONDARY, model.secondaryButtonText, model.secondaryButtonOnClickListener)
        applyMargins()

        // With false, the Builder default, the back button does not cancel the dialog.
        setCancelable(model.isCancelable)

        // Stack the buttons vertically once any label wraps to several lines (stacking lays out again)
        binding.container.viewTreeObserver.addOnGlobalLayoutListener {
            // The orientation check limits stacking to one time. stackButtons causes a new layout
            // that fires this listener again, and the check stops it from repeating. A null line
            // count counts as 1. Example: a label laid out on 2 lines triggers stacking.
            if (binding.buttonsView.orientation != LinearLayout.VERTICAL && getButtons().any { (it?.lineCount ?: 1) > 1 }) {
                stackButtons()
            }
        }

        // centerAlign overrides any headerGravity and stacks the buttons whatever their label
        // length, centering each one in the column.
        if (model.centerAlign) {
            arrayOf(
                binding.dialogHeader,
                binding.mainText,
                binding.notes
            ).forEach { textView ->
                textView.gravity = Gravity.CENTER_HORIZONTAL
            }

            stackButtons()

            arrayOf(
                binding.primaryButton,
                binding.negativeButton,
                binding.positiveButton,
                binding.secondaryButton
            ).forEach { button ->
                val layoutParams = button.layoutParams as LinearLayout.LayoutParams
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                button.layoutParams = layoutParams
            }
        }

        if (model.showProgress) {
            // Looks up the progress view by resource id inside the container and reveals it with
            // the show extension.
            val progress = binding.container.findViewById<View>(R.id.progress)
            progress.show()
        }
    }

    /**
     * Switches the button row to a column and narrows each button to wrap its label. It sets 10dp
     * start and end padding and keeps the vertical padding. At density 2.0, for example, the side
     * padding becomes 20 px.
     */
    private fun stackButtons() {
        binding.buttonsView.orientation = LinearLayout.VERTICAL
        getButtons().forEach { button ->
            if (button != null) {
                val originalPaddingString = 10f.dpToPx()

                val layoutParams = button.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                button.layoutParams = layoutParams

                button.setPadding(
                    originalPaddingString,
                    button.paddingTop,
                    originalPaddingString,
                    button.paddingBottom
                )
            }
        }
    }

    /**
     * Fixed order primary, positive, negative, secondary; the element type is nullable, so callers
     * null-check each entry.
     */
    private fun getButtons(): List<Button?> {
        return listOf(
            binding.primaryButton,
            binding.positiveButton,
            binding.negativeButton,
            binding.secondaryButton
        )
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero. At density 1.5,
     * 10dp gives 15 px and 5dp gives 7 (7.5 truncated).
     */
    private fun Float.dpToPx(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            context.resources?.displayMetrics
        ).toInt()


    /**
     * Selects which bound button setButton configures.
     */
    private enum class ButtonType {
        PRIMARY, POSITIVE, NEGATIVE, SECONDARY
    }


    /**
     * Collects dialog settings in mutable fields and copies them into a ModalDialogModel on
     * build(); every setter returns this for chaining.
     */
    class Builder(private val context: Context) {

        private var image: Int? = null
        private var header: String? = null
        private var headerGravity: Int? = null
        private var mainText: String? = null
        private var notes: String? = null
        private var customView: View? = null
        private var primaryButtonText: String? = null
        private var primaryButtonListener: DialogInterface.OnClickListener? = null
        private var positiveButtonText: String? = null
        private var positiveButtonListener: DialogInterface.OnClickListener? = null
        private var negativeButtonText: String? = null
        private var negativeButtonListener: DialogInterface.OnClickListener? = null
        private var secondaryButtonText: String? = null
        private var secondaryButtonListener: DialogInterface.OnClickListener? = null
        /**
         * These three flags default to false; cancelable and centerAlign are changed through
         * setCancelable2 and setCenterAlign.
         */
        private var cancelable: Boolean = false
        private var centerAlign: Boolean = false
        private var showProgress: Boolean = false


        fun setImage(@DrawableRes _image: Int): Builder {
            this.image = _image
            return this
        }

        fun setHeader(_header: String?): Builder {
            // An empty string is stored as null, so the header view is hidden rather than shown
            // blank; setMainText applies the same rule.
            this.header = if (_header.isNullOrEmpty()) {
                null
            } else {
                _header
            }
            return this
        }

        /**
         * Resolves the string resource with the builder's context and goes through the String
         * overload, so an empty resource also hides the header.
         */
        fun setHeader(@StringRes _header: Int): Builder {
            setHeader(context.resources.getString(_header))
            return this
        }

        fun setHeaderGravity(_headerGravity: Int): Builder {
            this.headerGravity = _headerGravity
            return this
        }

        fun setMainText(_mainText: String?): Builder {
            this.mainText = if (_mainText.isNullOrEmpty()) {
                null
            } else {
                _mainText
            }
            return this
        }

        fun setMainText(@StringRes _mainText: Int): Builder {
            setMainText(context.resources.getString(_mainText))
            return this
        }

        fun setCustomView(_customView: View): Builder {
            this.customView = _customView
            return this
        }

        fun setPositiveButton(
            buttonText: String?,
            onClickListener: DialogInterface.OnClickListener
        ): Builder {
            // A null or empty label removes the button entirely, though the listener is still
            // stored. The negative, secondary and primary setters follow the same rule.
            positiveButtonText =
                if (buttonText.isNullOrEmpty()) {
                    null
                } else {
                    buttonText
                }

            positiveButtonListener = onClickListener
            return this
        }

        fun setPositiveButton(
            @StringRes buttonTextRes: Int,
            onClickListener: DialogInterface.OnClickListener
        ): Builder {
            setPositiveButton(
                buttonText = context.resources.getString(buttonTextRes),
                onClickListener = onClickListener
            )
            return this
        }

        fun setNegativeButton(
            buttonText: String?,
            onClickListener: DialogInterface.OnClickListener
        ): Builder {
            negativeButtonText =
                if (buttonText.isNullOrEmpty()) {
                    null
                } else {
                    buttonText
                }

            negativeButtonListener = onClickListener
            return this
        }

        fun setNegativeButton(
            @StringRes buttonTextRes: Int,
            onClickListener: DialogInterface.OnClickListener
        ): Builder {
            setNegativeButton(
                buttonText = context.resources.getString(buttonTextRes),
                onClickListener = onClickListener
            )
            return this
        }

        fun setSecondaryButton(
            buttonText: String?,
            onClickListener: DialogInterface.OnClickListener
        ): Builder {
            secondaryButtonText =
                if (buttonText.isNullOrEmpty()) {
                    null
                } else {
                    buttonText
                }

            secondaryButtonListener = onClickListener
            return this
        }

        fun setSecondaryButton(
            @StringRes buttonTextRes: Int,
            onClickListener: DialogInterface.OnClickListener
        ): Builder {
            setSecondaryButton(
                buttonText = context.resources.getString(buttonTextRes),
                onClickListener = onClickListener
            )
            return this
        }

        fun setPrimaryButton(
            buttonText: String?,
            onClickListener: DialogInterface.OnClickListener
        ): Builder {
            primaryButtonText =
                if (buttonText.isNullOrEmpty()) {
                    null
                } else {
                    buttonText
                }

            primaryButtonListener = onClickListener
            return this
        }

        fun setPrimaryButton(
            @StringRes buttonTextRes: Int,
            onClickListener: DialogInterface.OnClickListener
        ): Builder {
            setPrimaryButton(
                buttonText = context.resources.getString(buttonTextRes),
                onClickListener = onClickListener
            )
            return this
        }

        /**
         * These Res-suffixed methods only forward to the Int overloads, with identical behavior.
         */
        fun setHeaderRes(@StringRes headerRes: Int): Builder = setHeader(headerRes)

        fun setMainTextRes(@StringRes mainTextRes: Int): Builder = setMainText(mainTextRes)

        fun setPositiveButtonRes(@StringRes buttonTextRes: Int, onClickListener: DialogInterface.OnClickListener): Builder =
            setPositiveButton(buttonTextRes, onClickListener)

        fun setNegativeButtonRes(@StringRes buttonTextRes: Int, onClickListener: DialogInterface.OnClickListener): Builder =
            setNegativeButton(buttonTextRes, onClickListener)

        fun setSecondaryButtonRes(@StringRes buttonTextRes: Int, onClickListener: DialogInterface.OnClickListener): Builder =
            setSecondaryButton(buttonTextRes, onClickListener)

        fun setPrimaryButtonRes(@StringRes buttonTextRes: Int, onClickListener: DialogInterface.OnClickListener): Builder =
            setPrimaryButton(buttonTextRes, onClickListener)

        fun setCancelable2(isCancelable: Boolean): Builder {
            this.cancelable = isCancelable
            return this
        }

        fun setCenterAlign(centerAlign: Boolean): Builder {
            this.centerAlign = centerAlign
            return this
        }

        /**
         * Each call creates a new ModalDialog whose model holds the builder's current field
         * values.
         */
        fun build(): ModalDialog {
            return ModalDialog.create(
                context,
                ModalDialogModel(
                    image = image,
                    header = header,
                    headerGravity = headerGravity,
                    mainText = mainText,
                    notes = notes,
                    customView = customView,
                    primaryButtonText = primaryButtonText,
                    primaryButtonOnClickListener = primaryButtonListener,
                    positiveButtonText = positiveButtonText,
                    positiveButtonOnClickListener = positiveButtonListener,
                    negativeButtonText = negativeButtonText,
                    negativeButtonOnClickListener = negativeButtonListener,
                    secondaryButtonText = secondaryButtonText,
                    secondaryButtonOnClickListener = secondaryButtonListener,
                    isCancelable = cancelable,
                    centerAlign = centerAlign,
                    showProgress = showProgress
                )
            )
        }

    }

    companion object {
        /**
         * Pairs construction with the model assignment that onCreate relies on.
         */
        private fun create(
            context: Context,
            model: ModalDialogModel
        ): ModalDialog {
            return ModalDialog(context).apply {
                this.model = model
            }
        }
    }

}
