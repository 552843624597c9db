/*
 * Collects two passport files (first page and registration page) and submits them through the view
 * model. File picking is handed to MediaChooserFragment, with a different request code for each
 * page. The view model pushes view state to onState, which shows file names, icons and upload
 * buttons, and enables the action button only when both files exist. It also pushes events to
 * onEvent, which drive the loader and banners and close the screen. Every path that closes the
 * screen first posts a boolean under REQUEST_KEY, so the opener learns whether an application was
 * sent.
 */
package welrera.ru.commonapp.ui.staff.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentEcpReleasingBinding
import app.ecp.ECPReleasingViewState
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.mediaChooser.FileType
import welrera.ru.commonapp.ui.mediaChooser.MediaChoice
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import welrera.ru.commonapp.ui.staff.presentation.presenter.ObdatorData
import welrera.ru.commonapp.ui.staff.presentation.presenter.CreditLineView2 as ECPReleasingEvent
import welrera.ru.commonapp.ui.staff.presentation.presenter.FileExtension
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2
import app.staff3.Staff

class ECPReleasingFragment : MvvmFragment<ECPReleasingEvent, ECPReleasingViewState, ObdatorData>(
    ResIdsPrimary.fragment_ecp_releasing
) {
    companion object {
        /**
         * Bundle key for the boolean result; the opener reads it from the result posted under
         * REQUEST_KEY.
         */
        private const val RESULT_KEY = "RESULT_KEY"
        private const val REQUEST_KEY = "REQUEST_KEY"
        /**
         * Request codes passed to the chooser so that a picked file can be told apart as belonging
         * to the first page or the registration page.
         */
        private const val FIRST_REQUEST_CODE = "request_code_media_chooser_passport_first_page"
        private const val SECOND_REQUEST_CODE = "request_code_media_chooser_passport_registration"
    }

    /**
     * Boolean reported when the user leaves through back or the toolbar; it starts as false.
     */
    private var resultFlag: Boolean = false
    override fun getViewModelClass() = ObdatorData::class.java

    private var backPressedCallback: OnBackPressedCallback? = null
    override fun onPrepare() {
        super.onPrepare()
        // Builds the screen's dependencies from the Staff passed under EXT_STAFF; if that argument
        // is missing, the non-null cast throws.
        WelreraApplication.component
            .ecpReleasingComponentFactory()
            .create(arguments?.getSerializable("EXT_STAFF") as Staff)
            .inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is tied to the view lifecycle; removing it here as well keeps back presses
        // from reaching a closed fragment.
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(::onCloseRequested)

        // Replaces the default back handling: it posts resultFlag and then closes the screen
        // instead of just popping it. Registering with viewLifecycleOwner drops the callback when
        // the view is destroyed.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(RESULT_KEY to resultFlag)
            )
            navigationManager.close(this@ECPReleasingFragment)
        }

        binding.apply {
            uploadPassport1Button.setOnClickListener(::pickFirstPageFile)
            actionButton.setOnClickListener(::onNextClick)
            firstItem.fileActionButton.setOnClickListener(::onFirstPageActionClick)
            secondItem.fileActionButton.setOnClickListener(::onSecondPageActionClick)
            uploadPassport2Button.setOnClickListener(::pickRegistrationFile)
        }
    }

    private fun onFirstPageActionClick(view: View) {
        viewModel.deleteFirstPage()
    }

    private fun onSecondPageActionClick(view: View) {
        viewModel.deleteRegistrationPage()
    }

    private fun pickFirstPageFile(view: View) {
        // Offers any file type through three sources: file picker, camera and gallery. The
        // registration picker below differs only in its request code.
        MediaChooserFragment.newInstance(
            FIRST_REQUEST_CODE, true, FileType.ANY, arrayOf(
                MediaChoice.GET_FILE, MediaChoice.MAKE_PHOTO, MediaChoice.GET_PHOTO_FROM_GALLERY
            )
        ).show(requireFragmentManager(), "MediaChooserFragment"
        )
    }

    private fun pickRegistrationFile(view: View) {
        MediaChooserFragment.newInstance(
            SECOND_REQUEST_CODE, true, FileType.ANY, arrayOf(
                MediaChoice.GET_FILE, MediaChoice.MAKE_PHOTO, MediaChoice.GET_PHOTO_FROM_GALLERY
            )
        ).show(requireFragmentManager(), "MediaChooserFragment"
        )
    }

    private fun onNextClick(view: View) {
        viewModel.sendApplication()
    }

    /**
     * Loading only shows the loader; every other event hides it, and only the two sending events
     * close the screen.
     */
    override fun onEvent(event: ECPReleasingEvent) {
        when (event) {
            ECPReleasingEvent.Loading -> setLoaderVisible(true)
            // Posts true directly rather than resultFlag, so the opener sees a successful send
            // even if resultFlag is still false.
            ECPReleasingEvent.SendingApplicationECPSuccessful -> {
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(RESULT_KEY to true)
                )
                setLoaderVisible(false)
                // Both sending branches show the banner before close, while the fragment is still
                // attached and requireActivity can succeed.
                showBanner(
                    NotificationBannerView.NotificationType.SUCCESS,
                    getString(ResourceIds2.ecp_releasing_success)
                )
                navigationManager.close(this@ECPReleasingFragment)

            }

            ECPReleasingEvent.SendingApplicationECPFailed -> {
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(RESULT_KEY to false)
                )
                setLoaderVisible(false)
                showBanner(
                    NotificationBannerView.NotificationType.ERROR,
                    getString(ResourceIds2.ecp_releasing_failure)
                )
                navigationManager.close(this@ECPReleasingFragment)
            }

            // Both events only end loading; the new file names arrive through onState.
            ECPReleasingEvent.GettingApplicationECPSuccessful, ECPReleasingEvent.FileUploadingSuccess -> setLoaderVisible(false)
            // Unlike a failed sending, a failed upload leaves the screen open so the user can retry, and it sets no
            // fragment result.
            ECPReleasingEvent.FileUploadingFailed -> {
                showBanner(
                    NotificationBannerView.NotificationType.ERROR,
                    getString(ResourceIds2.ecp_releasing_error)
                )
                setLoaderVisible(false)
            }
        }
    }

    /**
     * Example: with the first page name "a.pdf" and the registration name null, the first item is
     * shown and its upload button hidden, the second item is hidden and its upload button shown,
     * and actionButton stays disabled.
     */
    override fun onState(state: ECPReleasingViewState) {
        super.onState(state)
        with(binding) {
            // A null fileInfo leaves both names null, so both upload buttons show and sending is
            // disabled.
            val filePassportFirstPageName = state.fileInfo?.filePassportFirstPageName
            val filePassportRegistrationPageName =
                state.fileInfo?.filePassportRegistrationPageName

            firstItem.fileName.text = filePassportFirstPageName
            firstItem.root.visibility =
                if (filePassportFirstPageName != null) View.VISIBLE else View.GONE
            uploadPassport1Button.visibility =
                if (filePassportFirstPageName == null) View.VISIBLE else View.GONE

            secondItem.fileName.text = filePassportRegistrationPageName
            secondItem.root.visibility =
                if (filePassportRegistrationPageName != null) View.VISIBLE else View.GONE
            uploadPassport2Button.visibility =
                if (filePassportRegistrationPageName == null) View.VISIBLE else View.GONE
            actionButton.isEnabled =
                filePassportFirstPageName != null && filePassportRegistrationPageName != null

            setFileIcon(firstItem.fileExtension, state.fileInfo?.filePassportFirstPageExtension)
            setFileIcon(secondItem.fileExtension, state.fileInfo?.filePassportRegistrationPageExtension)
        }
    }

    /**
     * The extension is compared by exact equality with each extText; a null extension or any other
     * string gets the default icon.
     */
    private fun setFileIcon(view: ImageView, fileExt: String?) {
        when (fileExt) {
            FileExtension.PDF.extText -> view.setImageResource(DrawableRes2.ic_file_pdf)
            FileExtension.JPG.extText -> view.setImageResource(DrawableRes2.ic_file_jpg)
            FileExtension.PNG.extText -> view.setImageResource(DrawableRes2.ic_file_png)
            FileExtension.BMP.extText -> view.setImageResource(DrawableRes2.ic_file_bmp)
            else -> view.setImageResource(DrawableRes2.ic_file_default)
        }
    }

    private fun showBanner(type: NotificationBannerView.NotificationType, message: String) {
        // The banner is built on the hosting activity rather than on this fragment's view.
        with(NotificationBanner(requireActivity()).Builder()) {
            setType(type)
            setMessage(message)
            show(true)
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden loader takes up no layout space.
     */
    private fun setLoaderVisible(isVisible: Boolean) {
        with(binding) {
            loader.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Behaves the same as the back callback, so closing by back and closing by the toolbar report
     * the same result.
     */
    private fun onCloseRequested(view: View) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to resultFlag)
        )
        navigationManager.close(this@ECPReleasingFragment)
    }

    /**
     * The view binding is usable only while the fragment's view exists, so onState, onEvent and
     * setLoaderVisible must run between onViewCreated and the destruction of the view.
     */
    val binding: FragmentEcpReleasingBinding by viewBinding(FragmentEcpReleasingBinding::bind)
}
