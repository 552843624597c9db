/*
 * Shows a warning dialog that cannot be cancelled. It lists two phone numbers from resources, each
 * underlined and dialable on tap, and has a confirm button. The fragment injects its navigation
 * and badge managers in onCreateDialog, and Moxy supplies the presenter. The view binding exists
 * only between onCreateView and onDestroyView. Confirming clears the app icon badge, asks the
 * presenter to log out, navigates to the confirmed graph and dismisses the dialog.
 */
package welrera.ru.commonapp.ui.simChangedWarning

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.badge.AppIconBadgeManager
import databinding.SimChangedWarningDialogBinding
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.commonapp.app.CommonApplication.component
import moxy.MvpAppCompatDialogFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter
import app.resources.ResIdsPair
import app.resources.ResIdsTextual
import app.resources.ResourceIds2

class SimChangedWarningDialogFragment : MvpAppCompatDialogFragment(), MvpView {

    companion object {

        /**
         * Does nothing when activity is null; otherwise adds a new dialog to the activity's
         * support fragment manager under the fixed tag "SimChangedWarningDialog".
         */
        fun show(activity: FragmentActivity?) {
            activity?.let {
                SimChangedWarningDialogFragment().show(
                    it.supportFragmentManager,
                    "SimChangedWarningDialog"
                )
            }
        }
    }

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var appIconBadgeManager: AppIconBadgeManager

    @InjectPresenter
    lateinit var presenter: SimChangedWarningPresenter

    private var bindingOrNull: SimChangedWarningDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because bindingOrNull is null
     * outside that window.
     */
    private val binding get() = bindingOrNull!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog builds the dialog so the theme takes
        // effect. Setting isCancelable to false stops back presses and outside taps from closing
        // it, which leaves the confirm button as the only way out.
        setStyle(ResIdsTextual.dialogTheme, ResIdsTextual.dialogTheme)
        isCancelable = false
        // Fills the injected managers before any click handler can reach them.
        component.inject(this)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingOrNull = SimChangedWarningDialogBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the binding so the fragment holds no views once its view is destroyed.
        bindingOrNull = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPhoneView(
            binding.tvCallNumber,
            getString(ResourceIds2.callNumber),
            "%c (%c%c%c) %c%c%c %c%c %c%c"
        )

        bindPhoneView(
            binding.tvInternationalCallNumber,
            getString(ResourceIds2.internationalCallNumber),
            "+%c (%c%c%c) %c%c%c %c%c %c%c"
        )

        binding.btnConfirm.setOnClickListener(onConfirmClickListener)
    }

    private fun bindPhoneView(view: TextView, phoneNumber: String, template: String) {
        // The underline covers the whole formatted text. The tap handler dials the raw resource
        // string, not the formatted one.
        val clickablePhone = SpannableString(formatPhone(phoneNumber, template))
        clickablePhone.setSpan(
            UnderlineSpan(),
            0, clickablePhone.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = clickablePhone
        view.setOnClickListener {
            callPhone(phoneNumber, it)
        }
    }

    private fun formatPhone(phone: String, template: String): String {
        // Keeps only the digits, so "7-123-456-78-90" becomes "71234567890".
        val unboundedPhone = phone
            .fold(StringBuilder()) { accumulator, char ->
                if (char.isDigit()) accumulator.append(char)
                accumulator
            }
            .toString()

        // With fewer than 11 digits the input comes back unchanged. Otherwise each digit fills one
        // %c of the 11-slot template, giving "7 (123) 456 78 90", and String.format ignores any
        // digits after the eleventh.
        if (unboundedPhone.length < 11) return phone

        return String.format(template, *unboundedPhone.toCharArray().toTypedArray())
    }

    private fun callPhone(phone: String, view: View) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$phone")
        startActivity(callIntent)
    }

    private val onConfirmClickListener = View.OnClickListener(::onConfirm)
    private fun onConfirm(view: View) {
        // Clears the badge and logs out before navigating, then dismisses the dialog directly
        // because it cannot be cancelled.
        appIconBadgeManager.clear()
        presenter.finishProcess()
        navigationManager.navigateToGraph(this, ResIdsPair.confirmed)
        dialog?.dismiss()
    }
}
