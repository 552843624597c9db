/*
 * A bottom sheet that binds one RegisteredEvmeRen point through BindPointViewModel. It reads the
 * point from its arguments and passes it to attachPoint. It then redraws itself from the view
 * model's state LiveData and shows error banners from its event LiveData. Taps open the QR pay app
 * or ask the view model to unbind, and a long press copies the activation code. Injection in
 * onCreate must come before the lazy viewModel is first read in onViewCreated, because
 * viewModelFactory is lateinit.
 */
package welrera.ru.commonapp.ui.sbp.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.DetailsBinding4
import javax.inject.Inject
import welrera.ru.commonapp.app.CommonApplication as App
import welrera.ru.commonapp.ui.sbp.viewModel.BindPointViewModel
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import resources.Ids
import resources.Strings
import resources.Styles
import app.retail.DeviceStatus
import app.retail.RegisteredEvmeRen
import app.evmeren.registration.BindErrorEvent
import app.evmeren.registration.BindPointViewState

class BindEvmeRenDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so that viewModelFactory is set by the time the lazy
        // viewModel delegate first asks for it.
        App.getComponent().sbpComponent().inject(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, Styles.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's behavior can only be reached once the dialog window exists, so expansion is
        // put off until the dialog is shown.
        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialogInterface)
        }
        return dialog
    }

    private var binding: DetailsBinding4? = null
    /**
     * This accessor is valid only between onCreateView and onDestroyView, and it throws
     * NullPointerException outside that window.
     */
    private val _binding: DetailsBinding4 get() = binding!!

    /**
     * The view model is created lazily on first access with the injected factory, so reading it
     * before injection fails.
     */
    private val viewModel: BindPointViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailsBinding4.inflate(layoutInflater)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views that have already been
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and above the typed getSerializable is used, and older versions cast with as?.
        // Missing arguments, a missing key or a null result all end in IllegalArgumentException.
        val params: RegisteredEvmeRen = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    PARAM_POINT,
                    RegisteredEvmeRen::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(PARAM_POINT) as? RegisteredEvmeRen
            }
        } ?: throw IllegalArgumentException("no RegisteredEvmeRen")

        // Both observers are bound to viewLifecycleOwner, so callbacks stop with the view and
        // never reach _binding after onDestroyView.
        viewModel.getState().observe(viewLifecycleOwner, stateObserver)
        viewModel.getEvents().observe(viewLifecycleOwner, errorObserver)

        // The point is handed to the view model on every view creation, including a recreated
        // view.
        viewModel.attachPoint(params)

        _binding.thirdText.setOnClickListener {
            openQrPayApp(it)
        }

        _binding.fourthText.setOnClickListener {
            onUnbindClick(it)
        }

        _binding.secondText.setOnLongClickListener {
            onCopyLongClick(it)
        }
    }

    private fun showError(errorEvent: BindErrorEvent) {
        // Message only shows an error banner, while MessageAndDismiss shows the same banner and
        // then closes the sheet. Any other event type is ignored.
        if (errorEvent is BindErrorEvent.Message) {
            NotificationBanner(requireContext()).Builder().apply {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage(errorEvent.message)
                show(true)
            }
        } else if (errorEvent is BindErrorEvent.MessageAndDismiss) {
            NotificationBanner(requireContext()).Builder().apply {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage(errorEvent.message)
                show(true)
            }
            dismiss()
        }
    }

    /**
     * The method copies whatever secondText currently shows as plain text with an empty label,
     * then shows a dismissable success banner. Returning true consumes the long press.
     */
    private fun onCopyLongClick(view: View): Boolean {
        val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = _binding.secondText.text
        val clipData = ClipData.newPlainText("", text)
        clipboardManager.setPrimaryClip(clipData)

        NotificationBanner(requireContext()).Builder().apply {
            setMessage(getString(Strings.code_copied))
            setType(NotificationBannerView.NotificationType.SUCCESS)
            setDismissable(true)
            show(true)
        }
        return true
    }

    private fun onUnbindClick(view: View) {
        viewModel.unbindPoint()
    }

    private fun openQrPayApp(view: View) {
        // A null result means the package is not installed or has no launchable activity, so the
        // link path is taken.
        val launchIntent = requireActivity().packageManager.getLaunchIntentForPackage("ru.welrera.qrpay")
        if (launchIntent != null) {
            startActivity(launchIntent)
        } else {
            // The app is not installed: open its link, or the fallback link if nothing handles the first one
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(Strings.qrpay_app_link)))
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(Strings.qrpay_app_fallback_link)))
                startActivity(intent)
            }
        }
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // The !! assumes the dialog's layout contains this frame, and the method crashes
        // otherwise.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(Ids.design_bottom_sheet)!!
        // The sheet opens fully expanded. With skipCollapsed and isHideable, a downward drag hides
        // it instead of stopping at the peek height.
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
        BottomSheetBehavior.from(bottomSheet).isHideable = true
    }

    private val stateObserver = Observer<BindPointViewState> { state ->
        renderState(state)
    }

    private val errorObserver = Observer<BindErrorEvent> {
        showError(it)
    }

    private fun renderState(state: BindPointViewState) {
        // The name is written for every state, and only the visible section changes with the
        // status.
        _binding.text.text = state.name

        // IN_PROGRESS shows only the loading frame, CODE_CREATED shows content with the code, and
        // ATTACHED shows secondContent. Any other status leaves the views as they were.
        when(state.status) {
            DeviceStatus.IN_PROGRESS -> {
                _binding.loadingFrame.show()
                _binding.secondContent.hide()
                _binding.content.hide()
            }
            DeviceStatus.CODE_CREATED -> {
                _binding.secondContent.hide()
                _binding.loadingFrame.hide()
                _binding.content.show()
                // The code is shown only in `CODE_CREATED`. The long-press copy takes whatever
                // text `secondText` holds.
                _binding.secondText.text = state.codeActivation
            }
            DeviceStatus.ATTACHED -> {
                _binding.secondContent.show()
                _binding.loadingFrame.hide()
                _binding.content.hide()
            }
            else -> {

            }
        }
    }

    companion object {

        /**
         * The same key is written by createArguments and read in onViewCreated.
         */
        private const val PARAM_POINT = "ARG_PARAMS"

        /**
         * Callers set this bundle as the fragment's arguments before showing it, or onViewCreated
         * throws.
         */
        fun createArguments(point: RegisteredEvmeRen): Bundle {
            return bundleOf(PARAM_POINT to point)
        }
    }
}
