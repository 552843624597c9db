/*
 * Settings row for a payment method with an icon, a title, a subtitle, a switch and two clickable
 * labels, configured from XML attributes and later through setters. Click and checked events go to
 * nullable lambdas kept in fields, so listeners can be swapped at any time without touching the
 * child views. Four status flags feed showStatus, which picks the hint text and which of the two
 * labels shows. Only the switch's checked state survives instance-state saving, through
 * SavedState, and child views do not save their own.
 */
package welrera.ru.commonapp.ui

import android.content.Context
import android.util.AttributeSet
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.StyleableAttrs
import app.ui.binding.SwitchSettingsBinding
import welrera.ru.design.extensions.toVisibility
import welrera.ru.commonapp.R

class PaymentSwitchView constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    private val binding: SwitchSettingsBinding

    private var onFirstClickListener: (() -> Unit)? = null
    private var onSecondClickListener: (() -> Unit)? = null
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        // Inflated without attaching, then added explicitly as the single child of this layout.
        binding = SwitchSettingsBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)

        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet, StyleableAttrs.PaymentSwitchView, 0, 0
        )

        val icon = typedArray.getDrawable(StyleableAttrs.PaymentSwitchView_icon)
        val title = typedArray.getString(StyleableAttrs.PaymentSwitchView_title)
        val subtitle = typedArray.getString(StyleableAttrs.PaymentSwitchView_subtitle)
        // Unchecked and enabled when the attributes are absent.
        val checked = typedArray.getBoolean(StyleableAttrs.PaymentSwitchView_checked, false)
        val enabled = typedArray.getBoolean(StyleableAttrs.PaymentSwitchView_enabled, true)
        // Recycled right after reading, so the typed array must not be used afterwards.
        typedArray.recycle()

        binding.iconView.setImageDrawable(icon)
        binding.switchView.isChecked = checked
        binding.switchView.isEnabled = enabled
        // The title attribute goes to labelFive and the subtitle to titleView, the same views
        // setTitle and setSubtitle write.
        binding.labelFive.text = title
        binding.titleView.text = subtitle

        // Fires for user toggles and also for programmatic changes such as setChecked or state
        // restore.
        binding.switchView.setOnCheckedChangeListener { _, b ->
            onCheckedChangeListener?.invoke(b)
        }
        binding.labelOne.setOnClickListener {
            onFirstClickListener?.invoke()
        }
        binding.labelFour.setOnClickListener {
            onSecondClickListener?.invoke()
        }
    }

    fun setButtonVisible(isVisible: Boolean) {
        binding.labelOne.visibility = isVisible.toVisibility()
    }

    fun setArrowVisible(isVisible: Boolean) {
        binding.labelFour.visibility = isVisible.toVisibility()
    }

    fun setChecked(checked: Boolean) {
        binding.switchView.isChecked = checked
    }

    fun setSwitchEnabled(enabled: Boolean) {
        binding.switchView.isEnabled = enabled
    }

    fun setSubtitle(subtitle: String) {
        binding.titleView.text = subtitle
    }

    fun setGroupVisible(isVisible: Boolean) {
        binding.labelTwo.visibility = isVisible.toVisibility()
    }

    fun setHintVisible(isVisible: Boolean) {
        binding.labelThree.visibility = isVisible.toVisibility()
    }

    fun setBannerVisible(isVisible: Boolean) {
        binding.divider.visibility = isVisible.toVisibility()
    }

    fun setTitle(title: String) {
        binding.labelFive.text = title
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    fun setOnFirstClickListener(listener: (() -> Unit)?) {
        onFirstClickListener = listener
    }

    fun setOnSecondClickListener(listener: (() -> Unit)?) {
        onSecondClickListener = listener
    }


    // Status flags of the payment method, shown in the hint label by setStatus.
    private var inProgress = false
    private var waitingSigning = false
    private var failed = false
    private var rejected = false

    /**
     * setSwitchChecked and setSubmittable both only set the switch state.
     */
    fun setSwitchChecked(checked: Boolean) = setChecked(checked)

    fun setSubmittable(isSubmittable: Boolean) = setChecked(isSubmittable)

    /**
     * Both of these replace the same single checked listener, so the last call wins.
     */
    fun setOnCheckedChange(listener: ((Boolean) -> Unit)?) = setOnCheckedChangeListener(listener)

    fun setOnSwitchChangedListener(listener: ((Boolean) -> Unit)?) = setOnCheckedChangeListener(listener)

    // The agreements link is the first (button) label, the support statement link the second (arrow) one.
    fun setOnAgreementsClick(listener: (() -> Unit)?) = setOnFirstClickListener(listener)

    fun setOnStatementClick(listener: (() -> Unit)?) = setOnSecondClickListener(listener)

    /**
     * Each status setter stores its flag and refreshes the hint and links at once, so the setters
     * may be called in any order.
     */
    fun setInProgress(isInProgress: Boolean) {
        inProgress = isInProgress
        showStatus()
    }

    fun setWaitingSigning(isWaitingSigning: Boolean) {
        waitingSigning = isWaitingSigning
        showStatus()
    }

    fun setFailed(isFailed: Boolean) {
        failed = isFailed
        showStatus()
    }

    fun setRejected(isRejected: Boolean) {
        rejected = isRejected
        showStatus()
    }

    /**
     * Shows the strongest status in the hint label (rejected, failed, waiting for signing, in
     * progress). The agreements link shows while signing is awaited, the statement link after a
     * failure or rejection.
     */
    private fun showStatus() {
        // Example: with failed and waitingSigning both true, the failed text shows, the agreements
        // link hides and the statement link shows. With all flags false the hint is cleared and
        // hidden.
        val statusRes = when {
            rejected -> R.string.payment_switch_status_rejected
            failed -> R.string.payment_switch_status_failed
            waitingSigning -> R.string.payment_switch_status_waiting_signing
            inProgress -> R.string.payment_switch_status_in_progress
            else -> null
        }
        if (statusRes != null) binding.labelThree.setText(statusRes) else binding.labelThree.text = null
        setHintVisible(statusRes != null)
        setButtonVisible(waitingSigning && !failed && !rejected)
        setArrowVisible(failed || rejected)
    }

    fun isChecked(): Boolean = binding.switchView.isChecked

    /**
     * Status flags are not saved; after recreation they are false until set again.
     */
    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.checked = isChecked()
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a SavedState produced by onSaveInstanceState is expected here, and any other
        // Parcelable fails the cast.
        state as SavedState

        // Restoring the checked value can invoke the checked listener if it differs from the
        // current one.
        setChecked(state.checked)
        super.onRestoreInstanceState(state)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Saves only this view's own state and skips its children, so the switch and labels store
        // nothing under their ids and several instances of this view cannot collide.
        super.dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }


    class SavedState : BaseSavedState {
        var checked = false

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel?) : super(parcel) {
            // Reads the single byte that writeToParcel writes after the base state; nonzero means
            // checked.
            checked = parcel?.readByte()?.toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (checked) 1 else 0).toByte())
        }

        /**
         * Named CREATOR as Parcelable requires, so the framework can rebuild SavedState from a
         * parcel.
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
