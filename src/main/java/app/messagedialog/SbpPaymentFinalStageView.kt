/*
 * Builds and shows a full-screen payment result card that covers the current Activity's content
 * area. It shows a title, amount, recipient details, an optional account selector and action
 * buttons. Callers create an inner Builder on an existing view instance, and applyToView copies
 * every option into the view's private fields. show then runs refreshAll, which pushes those
 * fields into the bound layout. After that, show attaches the view to android.R.id.content and
 * optionally animates it in. Clicks, Back/Escape and hide all detach the view the same way, and
 * SavedState carries the displayed texts across state restoration.
 */
package app.messagedialog

import android.app.Activity
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import app.ui.swipe.SbpPaymentFinalStageBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import resources.R

/**
 * Must be created with an Activity context, because show and hide cast context to Activity to
 * reach the window's content view.
 */
class SbpPaymentFinalStageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Gates both the account selector and the alternate main-button behaviour in
     * updateFeatureAvailableAction.
     */
    private var featureAvailable: Boolean = false

    private var spaceForImageVisible: Boolean = false

    /**
     * Zero means no image: updateImage then hides the image view instead of loading a drawable.
     */
    @DrawableRes
    private var imageResId: Int = 0

    /**
     * When null, a main-button tap falls back to hide(), so the card dismisses itself and fires
     * onDismissListener.
     */
    private var mainActionClickListener: ((SbpPaymentFinalStageView) -> Unit)? = null

    private var secondActionClickListener: ((SbpPaymentFinalStageView) -> Unit)? = null

    private var featureAvailableClickListener: ((SbpPaymentFinalStageView) -> Unit)? = null

    /**
     * Null and an empty list behave the same: the container is emptied and set to GONE.
     */
    private var actionButtons: List<ActionButton>? = null

    private var onDismissListener: (() -> Unit)? = null

    /**
     * Kept so that a dismiss during the entrance animation can cancel it before the view is
     * removed.
     */
    private var currentAnimator: ViewPropertyAnimator? = null

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout as soon as the view is constructed.
     */
    private val binding = SbpPaymentFinalStageBinding.inflate(LayoutInflater.from(context), this, true)
    private var title: String = ""
    private var amount: String = ""
    private var phone: String = ""
    private var fullName: String = ""
    private var bank: String = ""
    private var commission: String = ""
    private var commissionLabel: String = ""
    private var nds: String = ""
    private var brandName: String = ""
    private var paymentPurpose: String = ""
    private var description: CharSequence = ""
    private var mainActionText: CharSequence = ""
    private var secondButtonText: CharSequence = ""
    private var date: String = ""
    private var transferAccount: String = ""
    private var transactionNumber: String = ""

    /**
     * Label fields override the layout's default label text only when non-empty (bank and nds
     * labels: non-blank); otherwise the layout text stays.
     */
    private var phoneLabel: String = ""
    private var fullNameLabel: String = ""
    private var bankLabel: String? = ""
    private var ndsLabel: String? = ""
    /**
     * Only tested for null-or-empty to decide whether the second button appears; the string itself
     * is never read.
     */
    private var redirectUrl: String? = ""
    private var transactionNumberLabel: String = ""
    private var accountName: String = ""
    private var endingNumber: String = ""
    private var balance: String = ""

    /**
     * Replaces the main button's text only when featureAvailable is true; otherwise mainActionText
     * is used.
     */
    private var mainActionButtonText: String = ""

    /**
     * The label text is set independently of the value. The value decides visibility: an empty
     * transactionNumber hides both the label and the value.
     */
    private fun updateTransactionNumber() {
        if (transactionNumberLabel.isNotEmpty()) {
            binding.transactionNumberLabel.text = transactionNumberLabel
        }
        if (transactionNumber.isEmpty()) {
            binding.transactionNumber.hide()
            binding.transactionNumberLabel.hide()
        } else {
            binding.transactionNumber.text = transactionNumber
            binding.transactionNumber.show()
            binding.transactionNumberLabel.show()
        }
    }

    /**
     * Label and value are shown or hidden together based only on whether transferAccount is empty.
     */
    private fun updateTransferAccount() {
        if (transferAccount.isEmpty()) {
            binding.transferAccountLabel.hide()
            binding.transferAccountTextView.hide()
        } else {
            binding.transferAccountTextView.text = transferAccount
            binding.transferAccountTextView.show()
            binding.transferAccountLabel.show()
        }
    }

    private fun updateDate() {
        if (date.isEmpty()) {
            binding.dateTextView.hide()
            binding.dateLabel.hide()
        } else {
            binding.dateTextView.text = date
            binding.dateTextView.show()
            binding.dateLabel.show()
        }
    }

    private fun updateDescription() {
        binding.description.text = description
    }

    /**
     * invoke returns Unit, which is non-null, so the elvis branch runs only when no listener was
     * given. A listener therefore has to call hide itself if the card should close.
     */
    private fun onFeatureAvailableClicked(view: View) {
        featureAvailableClickListener?.invoke(this) ?: hide()
    }

    private fun onSecondActionClicked(view: View) {
        secondActionClickListener?.invoke(this) ?: hide()
    }

    private fun onMainActionClicked(view: View) {
        mainActionClickListener?.invoke(this) ?: hide()
    }

    /**
     * Unlike the main and second actions, there is no fallback here; a tapped extra button never
     * dismisses the card on its own.
     */
    private fun onActionButtonClicked(actionButton: ActionButton, view: View) {
        actionButton.onClickListener(this)
    }

    /**
     * Only ever shows the view; an empty purpose leaves its visibility as the layout or an earlier
     * call set it.
     */
    private fun updatePaymentPurpose() {
        if (paymentPurpose.isNotEmpty()) {
            binding.paymentPurposeTextView.show()
            binding.paymentPurposeTextView.text = paymentPurpose
        }
    }

    private fun updateBrandName() {
        if (brandName.isNotEmpty()) {
            binding.brandNameTextView.show()
            binding.brandNameTextView.text = brandName
        }
    }

    /**
     * Rebuilds the extra buttons from scratch on every refresh.
     */
    private fun updateActionButtons() {
        val container = findViewById<ViewGroup>(R.id.actionButtons)
        // Clearing first keeps repeated refreshAll calls from stacking duplicate buttons.
        container.removeAllViews()

        if (actionButtons.isNullOrEmpty()) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
        }

        val inflater = LayoutInflater.from(context)

        actionButtons?.forEach { actionButton ->
            val item = inflater.inflate(R.layout.message_dialog_action_button, container, false)
            val button = item.findViewById<TextView>(R.id.button)
            button.text = actionButton.text
            button.isAllCaps = false
            // The listener is placed on the whole inflated item, not just the inner TextView, so a
            // tap anywhere on the row counts.
            item.setOnClickListener { view: View ->
                onActionButtonClicked(actionButton, view)
            }
            val imageView = item.findViewById<ImageView>(R.id.imageView)
            // An imageResId of 0 means the button has no icon, and the icon slot collapses with
            // GONE.
            if (actionButton.imageResId != 0) {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(actionButton.imageResId)
            } else {
                imageView.visibility = View.GONE
            }
            container.addView(item)
        }
    }

    /**
     * Runs after updateMainAction in refreshAll, so when featureAvailable is true it overwrites
     * the main button's text and click handler. The main button then calls
     * featureAvailableClickListener instead of mainActionClickListener.
     */
    private fun updateFeatureAvailableAction() {
        if (featureAvailable) {
            binding.mainActionButton.show()
            binding.mainActionButton.text = mainActionButtonText
            binding.mainActionButton.setOnClickListener { view ->
                onFeatureAvailableClicked(view)
            }
        }
    }

    /**
     * With a real resource, the drawable is loaded using the current theme-free lookup (null
     * theme) and the pending indicator is hidden. With 0, only the image view is hidden and the
     * pending indicator keeps its layout visibility.
     */
    private fun updateImage() {
        if (imageResId != 0) {
            binding.imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    imageResId,
                    null
                )
            )
            binding.pending.hide()
        } else {
            binding.imageView.hide()
        }
    }

    /**
     * The second button is shown only when redirectUrl is neither null nor empty. For example,
     * with redirectUrl = "" it stays in its layout state even if secondButtonText is set.
     */
    private fun updateSecondAction() {
        if (!redirectUrl.isNullOrEmpty()) {
            binding.secondActionButton.show()
            binding.secondActionButton.text = secondButtonText
            binding.secondActionButton.setOnClickListener { view ->
                onSecondActionClicked(view)
            }
        }
    }

    private fun updateMainAction() {
        binding.mainActionButton.text = mainActionText
        binding.mainActionButton.setOnClickListener { view ->
            onMainActionClicked(view)
        }
    }

    /**
     * A non-empty phone only sets text; it relies on the phone views not having been hidden
     * earlier, since nothing here calls show.
     */
    private fun updatePhone() {
        if (phoneLabel.isNotEmpty()) {
            binding.phoneLabel.text = phoneLabel
        }
        if (phone.isEmpty()) {
            binding.phone.hide()
            binding.phoneLabel.hide()
        } else {
            binding.phone.text = phone
        }
    }

    /**
     * Always writes fullName, even when empty, because updateRequisites calls this whenever any
     * one of phone, fullName or bank is present.
     */
    private fun updateFullName() {
        if (fullNameLabel.isNotEmpty()) {
            binding.fullNameLabel.text = fullNameLabel
        }
        binding.fullName.text = fullName
    }

    private fun updateAmount() {
        if (amount.isNotEmpty()) {
            binding.amount.text = amount
            binding.amount.show()
        }
    }

    /**
     * The label text is applied only when nds is non-empty, because an empty nds hides both views
     * first.
     */
    private fun updateNds() {
        if (nds.isEmpty()) {
            binding.nds.hide()
            binding.ndsLabel.hide()
        } else {
            if (!ndsLabel.isNullOrBlank()) {
                binding.ndsLabel.text = ndsLabel
            }
            binding.nds.text = nds
        }
    }

    /**
     * Same pattern as updatePhone: the label is customised first, then an empty value hides both
     * the label and the value.
     */
    private fun updateCommission() {
        if (commissionLabel.isNotEmpty()) {
            binding.commissionLabel.text = commissionLabel
        }
        if (commission.isEmpty()) {
            binding.commission.hide()
            binding.commissionLabel.hide()
        } else {
            binding.commission.text = commission
        }
    }

    /**
     * The boolean is turned into a View visibility constant by the design extension visibleOr.
     */
    private fun updateImageSpace() {
        binding.spaceForImage.visibility = spaceForImageVisible.visibleOr()
    }

    private fun updateBank() {
        if (bank.isEmpty()) {
            binding.bank.hide()
            binding.bankLabel.hide()
        } else {
            if (!bankLabel.isNullOrBlank()) {
                binding.bankLabel.text = bankLabel
            }
            binding.bank.text = bank
        }
    }

    /**
     * Phone, fullName and bank decide whether the whole requisites block is shown. When all three
     * are empty the container is hidden and commission, nds, date, transfer account and
     * transaction number are not touched at all. For example, bank = "X" with the other two empty
     * keeps the container, sets fullName to empty text and hides the phone row.
     */
    private fun updateRequisites() {
        val isRequisitesEmpty = phone.isEmpty() && fullName.isEmpty() && bank.isEmpty()

        if (isRequisitesEmpty) {
            binding.requisiteContainer.hide()
        } else {
            updateFullName()
            updatePhone()
            updateBank()
            updateCommission()
            updateNds()
            updateDate()
            updateTransferAccount()
            updateTransactionNumber()
        }
    }

    /**
     * Shown only when the feature flag is on and accountName, endingNumber and balance are all
     * non-blank. A single blank value hides the whole selector.
     */
    private fun updateAccountSelector() {
        if (!featureAvailable || accountName.isBlank() || endingNumber.isBlank() || balance.isBlank()) {
            binding.accountSelectorView.hide()
        } else {
            binding.accountSelectorView.show()
            binding.title.show()
            binding.featureAvailableimageView.show()

            binding.accountName.text = accountName
            binding.endingNumber.text = endingNumber
            binding.balance.text = balance
        }
    }

    /**
     * The text appearance is reapplied on every refresh, before the text, so the title style does
     * not depend on the layout's initial style.
     */
    private fun updateTitle() {
        TextViewCompat.setTextAppearance(binding.dialogTitle, R.style.Theme_Base_Dark_Headline5)
        if (title.isNotEmpty()) {
            binding.dialogTitle.text = title
            binding.dialogTitle.visibility = View.VISIBLE
        } else {
            binding.dialogTitle.text = ""
            binding.dialogTitle.visibility = View.GONE
        }
    }

    /**
     * Order matters: updateFeatureAvailableAction must follow updateMainAction so the
     * feature-specific button setup wins. The account selector must run after updateRequisites and
     * updateTitle so its own show calls are not undone.
     */
    private fun refreshAll() {
        updateTitle()
        updateDescription()
        updateMainAction()
        updateSecondAction()
        updateBrandName()
        updatePaymentPurpose()
        updateActionButtons()
        updateImage()
        updateAmount()
        updateRequisites()
        invalidate()
        updateAccountSelector()
        updateFeatureAvailableAction()
        updateImageSpace()
    }

    /**
     * Used for Back/Escape; it stops the entrance animation and then removes the view with notify
     * = true.
     */
    private fun cancelAnimationAndDismiss() {
        currentAnimator?.cancel()
        currentAnimator = null
        hide()
    }

    /**
     * Every field is rendered before the view is attached, so the first frame already shows the
     * final content.
     */
    fun show(withAnimation: Boolean) {
        refreshAll()

        // The view is placed on top of the Activity's content FrameLayout and brought to the
        // front. It takes focus so dispatchKeyEvent receives Back and Escape.
        val rootView = (context as Activity).window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        rootView.addView(this)
        this.requestFocus()
        this.bringToFront()
        clipToPadding = false

        // The animation starts at alpha 0 and scale 0.5 and grows to 1.0 over 200 ms. The
        // OvershootInterpolator with tension 1.1 makes the scale pass slightly beyond 1.0 before
        // settling.
        if (withAnimation) {
            alpha = 0f
            scaleX = 0.5f
            scaleY = 0.5f

            // Any animator still running from an earlier show is cancelled, so two animations
            // never fight over alpha and scale.
            currentAnimator?.cancel()
            currentAnimator = this
                .animate()
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
            currentAnimator?.duration = 200L
            currentAnimator?.interpolator = OvershootInterpolator(1.1f)
            currentAnimator?.start()
        } else {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
        // Set explicitly because a non-animated show must not depend on the visibility the view
        // had before.
        visibility = View.VISIBLE
    }

    /**
     * Blocks both action buttons, so a tapped action cannot run twice while the screen behind the
     * view is being left.
     */
    fun setLoading() {
        binding.mainActionButton.isEnabled = false
        binding.secondActionButton.isEnabled = false
    }

    /**
     * Detaches the view from the content area; notify = false removes it without calling
     * onDismissListener.
     */
    fun hide(notify: Boolean = true) {
        val rootView = (context as Activity).window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        rootView.removeView(this)
        if (notify) onDismissListener?.invoke()
    }

    // Back and Escape dismiss the view instead of reaching the activity.
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_ESCAPE) {
            cancelAnimationAndDismiss()
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * The cast assumes the state was produced by onSaveInstanceState below. Only the backing
     * fields are assigned here; the views are filled from them the next time refreshAll runs.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        val savedState = parcelable as SavedState

        super.onRestoreInstanceState(savedState.superState)

        // SavedState's nullable strings are mapped to empty strings, which the update methods
        // treat as absent values.
        savedState.also {
            title = it.title ?: ""
            amount = it.amount ?: ""
            phone = it.phone ?: ""
            fullName = it.fullName ?: ""
            bank = it.bank ?: ""
            commission = it.commission ?: ""
            nds = it.nds ?: ""
            paymentPurpose = it.paymentPurpose ?: ""
            date = it.date ?: ""
            transferAccount = it.transferAccount
            transactionNumber = it.transactionNumber
            description = it.description ?: ""
            imageResId = it.imageResId
            mainActionText = it.mainActionText
            secondButtonText = it.secondButtonText
        }
    }

    /**
     * Reads what the views currently display rather than the backing fields. imageResId is the one
     * exception, since it has no text view to read from.
     */
    override fun onSaveInstanceState(): Parcelable {

        return SavedState(super.onSaveInstanceState()).apply {
            title = binding.dialogTitle.text.toString()
            amount = binding.amount.text.toString()
            phone = binding.phone.text.toString()
            fullName = binding.fullName.text.toString()
            bank = binding.bank.text.toString()
            commission = binding.commission.text.toString()
            nds = binding.nds.text.toString()
            paymentPurpose = binding.paymentPurposeTextView.text.toString()
            date = binding.dateTextView.text.toString()
            transferAccount = binding.transferAccountTextView.text.toString()
            transactionNumber = binding.transactionNumber.text.toString()
            description = binding.description.text.toString()
            imageResId = this@SbpPaymentFinalStageView.imageResId
            mainActionText = binding.mainActionButton.text.toString()
            secondButtonText = binding.secondActionButton.text.toString()
        }
    }

    /**
     * An inner class, so a Builder is always bound to an existing view instance, and applying it
     * mutates that instance. imageResId, title and mainActionText are the only required arguments.
     */
    inner class Builder(
        @DrawableRes private var imageResId: Int,
        private var title: String,
        private var description: CharSequence = "",
        private var amount: String = "",
        private var phone: String = "",
        private var phoneLabel: String = "",
        private var fullNameLabel: String = "",
        private var bankLabel: String = "",
        private var fullName: String = "",
        private var bank: String = "",
        private var commission: String = "",
        private var nds: String = "",
        private var ndsLabel: String = "",
        private var brandName: String = "",
        private var paymentPurpose: String = "",
        private var date: String = "",
        private var transferAccount: String = "",
        private var transactionNumber: String = "",
        private var mainActionText: CharSequence,
        private var secondButtonActionText: CharSequence = "",
        private var mainActionClickListener: ((SbpPaymentFinalStageView) -> Unit)? = null,
        private var secondActionButtonClickListener: ((SbpPaymentFinalStageView) -> Unit)? = null,
        private var actionButtons: List<ActionButton>? = null,
        private var onDismissListener: (() -> Unit)? = null,
        private var redirectUrl: String? = "",
        private var transactionNumberLabel: String = "",
        private var commissionLabel: String = "",
        private var accountNameData: String = "",
        private var endingNumberData: String = "",
        private var balanceData: String = "",
        private var isFeatureAvailable: Boolean = false,
        private var isFeatureAvailableMainActionClickListener: ((SbpPaymentFinalStageView) -> Unit)? = null,
        private var mainActionButtonTextIsFeatureAvailable: String = "",
        private var isSpaceForImageVisible: Boolean = false,
    ) {

        // Returns the configured view after showing it, so the caller can keep it for setLoading
        // or hide.
        fun buildAndShow(withAnimation: Boolean = true) = applyToView().apply { show(withAnimation) }

        // Same effect as buildAndShow, but returns Unit instead of the view.
        fun show(withAnimation: Boolean = true) = applyToView().show(withAnimation)

        // Copies every Builder option into the outer view without rendering; nothing reaches the
        // layout until refreshAll runs in show.
        private fun applyToView() = this@SbpPaymentFinalStageView.apply {
            this.imageResId = this@Builder.imageResId
            this.title = this@Builder.title
            this.description = this@Builder.description
            this.amount = this@Builder.amount
            this.phone = this@Builder.phone
            this.phoneLabel = this@Builder.phoneLabel
            this.fullNameLabel = this@Builder.fullNameLabel
            this.bankLabel = this@Builder.bankLabel
            this.ndsLabel = this@Builder.ndsLabel
            this.fullName = this@Builder.fullName
            this.bank = this@Builder.bank
            this.commission = this@Builder.commission
            this.nds = this@Builder.nds
            this.brandName = this@Builder.brandName
            this.paymentPurpose = this@Builder.paymentPurpose
            this.date = this@Builder.date
            this.transferAccount = this@Builder.transferAccount
            this.transactionNumber = this@Builder.transactionNumber
            this.mainActionText = this@Builder.mainActionText
            this.secondButtonText = this@Builder.secondButtonActionText
            this.mainActionClickListener = this@Builder.mainActionClickListener
            this.secondActionClickListener = this@Builder.secondActionButtonClickListener
            this.actionButtons = this@Builder.actionButtons
            this.onDismissListener = this@Builder.onDismissListener
            this.redirectUrl = this@Builder.redirectUrl
            this.transactionNumberLabel = this@Builder.transactionNumberLabel
            this.commissionLabel = this@Builder.commissionLabel
            this.accountName = this@Builder.accountNameData
            this.endingNumber = this@Builder.endingNumberData
            this.balance = this@Builder.balanceData
            this.featureAvailable = this@Builder.isFeatureAvailable
            this.featureAvailableClickListener = this@Builder.isFeatureAvailableMainActionClickListener
            this.mainActionButtonText = this@Builder.mainActionButtonTextIsFeatureAvailable
            this.spaceForImageVisible = this@Builder.isSpaceForImageVisible
        }
    }

    /**
     * A row in the extra action list; imageResId 0 means no icon, and onClickListener receives the
     * card so it can hide it.
     */
    class ActionButton(
        @DrawableRes val imageResId: Int,
        val text: String,
        val onClickListener: (SbpPaymentFinalStageView) -> Unit
    )

    /**
     * Holds the card's displayed texts across state restoration.
     */
    private class SavedState : View.BaseSavedState {

        var title: String? = ""
        var amount: String? = ""
        var phone: String? = ""
        var fullName: String? = ""
        var bank: String? = ""
        var commission: String? = ""
        var paymentPurpose: String? = ""
        var date: String? = ""
        var transferAccount: String = ""
        var transactionNumber: String = ""
        var description: CharSequence? = ""
        var imageResId: Int = 0
        var mainActionText: CharSequence = ""
        var secondButtonText: CharSequence = ""
        var ndsLabel: String = ""
        var accountName: String = ""
        var nds: String? = ""

        constructor(parcelable: Parcelable?) : super(parcelable)

        /**
         * Fields are read in exactly the order writeToParcel writes them; adding or moving a field
         * requires the same change in both methods.
         */
        private constructor(parcel: Parcel?) : super(parcel) {
            title = parcel?.readString()
            amount = parcel?.readString()
            phone = parcel?.readString()
            fullName = parcel?.readString()
            bank = parcel?.readString()
            mainActionText = parcel?.readString().toString()
            secondButtonText = parcel?.readString().toString()
            paymentPurpose = parcel?.readString()
            commission = parcel?.readString()
            date = parcel?.readString()
            transferAccount = parcel?.readString().toString()
            transactionNumber = parcel?.readString().toString()
            description = parcel?.readString()
            // A null parcel yields 0, which updateImage treats as no image.
            imageResId = parcel?.readInt() ?: 0
            ndsLabel = parcel?.readString().toString()
            accountName = parcel?.readString().toString()
            nds = parcel?.readString()
        }

        /**
         * The superclass state is written first, matching the super(parcel) read in the private
         * constructor.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(title)
            out.writeString(amount)
            out.writeString(phone)
            out.writeString(fullName)
            out.writeString(bank)
            out.writeString(mainActionText.toString())
            out.writeString(secondButtonText.toString())
            out.writeString(paymentPurpose)
            out.writeString(commission)
            out.writeString(date)
            out.writeString(transferAccount)
            out.writeString(transactionNumber)
            out.writeString(description?.toString())
            out.writeInt(imageResId)
            out.writeString(ndsLabel)
            out.writeString(accountName)
            out.writeString(nds)
        }

        /**
         * The companion is named CREATOR so the Parcelable machinery finds the static CREATOR
         * field it requires.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {

            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

    }
}
