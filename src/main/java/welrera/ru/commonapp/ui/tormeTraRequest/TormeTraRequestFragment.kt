package welrera.ru.commonapp.ui.tormeTraRequest

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.analytics3.TormeTraRequestComponentProvider
import app.di2.ComponentRegistry
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tormetra.TormeTraRequestComponent
import welrera.ru.commonapp.R
import javax.inject.Inject
import javax.inject.Provider

/**
 * Startup dialog asking for consent to the IMSI check. Consent goes to the server; "later" only
 * closes the dialog. Either way the startup dialog sequence continues once it is gone.
 */
class TormeTraRequestFragment : MvpAppCompatDialogFragment(), TormeTraRequestView {

    @Inject
    lateinit var presenterProvider: Provider<TormeTraRequestPresenter>

    @InjectPresenter
    lateinit var presenter: TormeTraRequestPresenter

    private val componentProvider = TormeTraRequestComponentProvider()

    @ProvidePresenter
    fun providePresenter(): TormeTraRequestPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate creates the presenter through providePresenter, so injection comes first.
        ComponentRegistry.getInstance().get<TormeTraRequestComponent>(componentProvider).injectFragment(this)
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.torme_tra_request_title)
            .setMessage(R.string.torme_tra_request_message)
            .setPositiveButton(R.string.torme_tra_request_consent, null)
            .setNegativeButton(R.string.torme_tra_request_later, null)
            .create()
        // The buttons are wired after showing, so a tap on consent does not close the dialog
        // before the server has answered.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                presenter.onConsentClicked()
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
                presenter.onLaterClicked()
            }
        }
        return dialog
    }

    override fun setProgressVisible(visible: Boolean) {
        (dialog as? AlertDialog)?.let {
            it.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = !visible
            it.getButton(DialogInterface.BUTTON_NEGATIVE)?.isEnabled = !visible
        }
    }

    override fun showError(message: String?) {
        Toast.makeText(
            requireContext(),
            message ?: getString(R.string.internal_error_desc),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations != true) {
            presenter.onDialogClosed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity().isFinishing || isRemoving) {
            ComponentRegistry.getInstance().releaseComponent(componentProvider)
        }
    }
}
