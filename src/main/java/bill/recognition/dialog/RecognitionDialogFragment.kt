/*
 * Shows a modal panel for a bill recognition run and switches it to one of four outcomes when the
 * host calls the PaymentFormView methods. Each outcome method logs an analytics event through the
 * injected tracker, has the LayoutScannerAnimator finish its loop on an image, then calls a
 * setupViewFor method that records the state and swaps the texts and buttons. The state goes into
 * the saved bundle and comes back after recreation without animation. The three buttons forward to
 * the listener's onAccept, onRetry or onDismiss2 and then dismiss the dialog.
 */
package bill.recognition.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.BillRecognitionAddedFileEvent
import app.analytics.RecognitionCheckingEvent
import app.analytics.RecognitionFailedEvent
import app.analytics.RecognitionLoadFailedEvent
import app.analytics.RecognitionSuccessEvent
import app.analytics6.CommandListener
import app.resources.AppResources.ResIdsTextual
import app.resources.AppResources.ResourceIds2
import app.ui.binding.ActionPanelBinding
import paymentsapi.RecognizeDialogCallbacks
import javax.inject.Inject
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.payments.common_payments.views.PaymentFormView

/**
 * The listener is optional; if none is set by the time the view is created, all three buttons
 * start hidden.
 */
class RecognitionDialogFragment(
    recognitionDialogListener: RecognizeDialogCallbacks? = null
) : DialogFragment(), PaymentFormView {

    companion object {

    }

    /**
     * Filled by the injection in init, so it is ready before the fragment is attached.
     */
    @Inject
    lateinit var tracker: CommandListener

    private var _binding: ActionPanelBinding? = null
    /**
     * Created anew in each onViewCreated from the current binding and cancelled in onDestroyView.
     */
    private var presenter: LayoutScannerAnimator? = null
    /**
     * Kept only in this field and never written to the bundle, so a recreated fragment has none
     * until showDetails is called again.
     */
    private var listener: RecognizeDialogCallbacks? = recognitionDialogListener
    /**
     * Replaced by each setupViewFor method; this is the value written in onSaveInstanceState.
     */
    private var recognitionState: RecognitionState? = RecognitionState.IN_PROGRESS

    init {
        CommonApplication.getComponent().inject(this)
    }

    /**
     * Each outcome method acts only while the fragment is added and has a view, since the binding
     * getter would throw otherwise; without a view the call is dropped and recognitionState stays
     * unchanged. This one logs BillRecognitionAddedFileEvent and ends on imageThree with the
     * file-size error layout; false keeps the setup method from showing the image itself.
     */
    override fun clearSelection() {
        if (isAdded && _binding != null) {
            tracker.onCommand(BillRecognitionAddedFileEvent("Bill"))
            presenter?.finishLoopAfterRepeat(binding.imageThree) {
                setupViewForFileSizeError(false)
            }
        }
    }

    override fun showDetails(recognitionDialogListener: RecognizeDialogCallbacks) {
        this.listener = recognitionDialogListener
    }

    /**
     * Logs RecognitionFailedEvent and ends on imageThree with the recognize-failed layout.
     */
    override fun showStep() {
        if (isAdded && _binding != null) {
            tracker.onCommand(
                RecognitionFailedEvent(
                    "Bill",
                    ""
                )
            )
            presenter?.finishLoopAfterRepeat(binding.imageThree) {
                setupViewForRecognizeFailed(false)
            }
        }
    }

    /**
     * Success is the only outcome that ends on imageFour rather than imageThree.
     */
    override fun hideProgress() {
        if (isAdded && _binding != null) {
            tracker.onCommand(
                RecognitionSuccessEvent(
                    "Bill",
                    ""
                )
            )
            presenter?.finishLoopAfterRepeat(binding.imageFour) {
                setupViewForRecognizeFinished(false)
            }
        }
    }

    /**
     * Logs RecognitionLoadFailedEvent and ends on imageThree with the service-error layout.
     */
    override fun goBack() {
        if (isAdded && _binding != null) {
            tracker.onCommand(
                RecognitionLoadFailedEvent("Bill")
            )
            presenter?.finishLoopAfterRepeat(binding.imageThree) {
                setupViewForServiceError(false)
            }
        }
    }

    /**
     * The class name serves as the fragment tag.
     */
    override fun attachFragments(fragmentManager: FragmentManager) {
        show(fragmentManager, RecognitionDialogFragment::class.java.name)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the enum name, or null; fromName maps null or an unknown name back to
        // IN_PROGRESS.
        outState.putString("saved_state_key", recognitionState?.name)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState == null) {
            return
        }

        // For example, a saved "FILE_ERROR" yields FILE_ERROR and the file-error layout with
        // imageThree shown; a missing key yields IN_PROGRESS, which showState leaves alone.
        recognitionState = RecognitionState.fromName(savedInstanceState.getString("saved_state_key"))
        // This runs after onViewCreated, which started no loop for a restored outcome, so the
        // outcome shows its image without animating.
        showState(recognitionState)
    }

    /**
     * Passes true so each outcome shows its final image at once; IN_PROGRESS and null change
     * nothing, leaving the progress layout and any running loop.
     */
    private fun showState(recognitionState: RecognitionState?) {
        when (recognitionState) {
            RecognitionState.IN_PROGRESS -> {}
            RecognitionState.SERVICE_ERROR -> setupViewForServiceError(true)
            RecognitionState.FINISHED_RECOGNITION -> setupViewForRecognizeFinished(true)
            RecognitionState.FILE_ERROR -> setupViewForFileSizeError(true)
            RecognitionState.RECOGNIZE_FAILED -> setupViewForRecognizeFailed(true)
            null -> {}
        }
    }

    /**
     * Runs when the dialog is cancelled by back press or outside touch, not on dismiss(), so it
     * reports cancelling through onAccept just as the cancel button does.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onAccept()
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActionPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Called while the binding still exists, before it is cleared below.
        presenter?.cancelAnimations()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Builds a plain Dialog with the recognition theme instead of the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), ResIdsTextual.recognitionDialogTheme)
    }

     /**
      * Sets the state first, even with no view, so a later save records it. Only buttonTwo, the
      * retry action, stays visible; with hideProgress true, as on restore, imageThree is shown
      * directly.
      */
     fun setupViewForServiceError(hideProgress: Boolean) {
        recognitionState = RecognitionState.SERVICE_ERROR

        _binding?.apply {
            subtitleView.text = getString(ResourceIds2.recognitionServiceErrorSubtitle)
            titleView.text = getString(ResourceIds2.recognitionServiceErrorTitle)

            hide(buttonOne)
            show(buttonTwo)
            hide(buttonThree)

            if (hideProgress) {
                show(imageThree)
            }
        }
    }

    // Like the error states, this one keeps the state even without a view.
     fun setupViewForRecognizeFinished(hideProgress: Boolean) {
        recognitionState = RecognitionState.FINISHED_RECOGNITION

        _binding?.apply {
            subtitleView.text = getString(ResourceIds2.recognitionFinishedSubtitle)
            titleView.text = getString(ResourceIds2.recognitionFinishedTitle)

            hide(buttonOne)
            hide(buttonTwo)
            show(buttonThree)

            if (hideProgress) {
                show(imageFour)
            }
        }
    }

    /**
     * Same layout rules as the service error: retry button only, imageThree shown on restore.
     */
    fun setupViewForFileSizeError(hideProgress: Boolean) {
        recognitionState = RecognitionState.FILE_ERROR

        _binding?.apply {
            subtitleView.text = getString(ResourceIds2.recognitionFileErrorSubtitle)
            titleView.text = getString(ResourceIds2.recognitionFileErrorTitle)

            hide(buttonOne)
            show(buttonTwo)
            hide(buttonThree)

            if (hideProgress) {
                show(imageThree)
            }
        }
    }

    /**
     * Only the texts differ from the file error; retry stays the single action.
     */
    fun setupViewForRecognizeFailed(hideProgress: Boolean) {
        recognitionState = RecognitionState.RECOGNIZE_FAILED

        _binding?.apply {
            subtitleView.text = getString(ResourceIds2.recognitionFailedSubtitle)
            titleView.text = getString(ResourceIds2.recognitionFailedTitle)

            hide(buttonOne)
            show(buttonTwo)
            hide(buttonThree)

            if (hideProgress) {
                show(imageThree)
            }
        }
    }

    /**
     * Throws once the view is gone; use it only between onCreateView and onDestroyView or after
     * checking _binding.
     */
    private val binding: ActionPanelBinding
        get() = _binding!!

    private fun onChangeFileClick(@Suppress("UNUSED_PARAMETER") view: View) {
        confirmDialog()
    }

    /**
     * Path for buttonTwo: asks the listener to retry, then closes.
     */
    private fun confirmDialog() {
        listener?.onRetry()
        dismiss()
    }

    /**
     * Path for buttonOne; onAccept is called here directly because dismiss() does not trigger
     * onCancel.
     */
    private fun cancelDialog() {
        listener?.onAccept()
        dismiss()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        cancelDialog()
    }

    private fun onVerifyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        verifyAndClose()
    }

    /**
     * Path for buttonThree, which is shown only after a successful recognition; logs
     * RecognitionCheckingEvent before handing off through onDismiss2.
     */
    private fun verifyAndClose() {
        tracker.onCommand(RecognitionCheckingEvent())
        listener?.onDismiss2()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonOne.setOnClickListener(this::onCancelClick)
        binding.buttonTwo.setOnClickListener(this::onChangeFileClick)
        binding.buttonThree.setOnClickListener(this::onVerifyClick)

        // Without a listener the buttons could only close the dialog, so they start hidden; a
        // later outcome method still shows its own button.
        if (listener == null) {
            hide(binding.buttonOne)
            hide(binding.buttonTwo)
            hide(binding.buttonThree)
        }

        presenter = LayoutScannerAnimator(binding)
        // A fresh show has no bundle, so fromName(null) gives IN_PROGRESS and the loop starts; a
        // saved IN_PROGRESS restarts it, while a saved outcome skips it and onViewStateRestored
        // shows the final image.
        if (RecognitionState.fromName(savedInstanceState?.getString("saved_state_key")) == RecognitionState.IN_PROGRESS) {
            presenter?.startLoopingAnimation(view)
        }
    }

}
