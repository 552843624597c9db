/*
 * Builds the profile settings screen and relays the user's taps and the presenter's state updates.
 * A Moxy presenter taken from the profile component drives the screen through the view callbacks,
 * and click handlers either navigate through the navigation manager or call the presenter. The
 * component has to be assigned in onPreCreate before onCreate injects into this fragment and
 * before createPresenter runs. The binding exists only between onCreateView and onDestroyView. The
 * biometric switch shares a single listener, so code that sets the switch can detach the listener
 * first and keep the presenter from being notified.
 */
package welrera.ru.commonapp.ui.profile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.business.UserInfoDto
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.SettingsBinding
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import app.dispatch.IntentHelper
import app.glide.ImageLoader
import app.di2.ComponentRegistry
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseFragment
import welrera.ru.commonapp.ui.mediaChooser.FileType
import welrera.ru.commonapp.ui.mediaChooser.MediaChoice
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import welrera.ru.commonapp.ui.profile.presentation.presenter.ProfileSettingsPresenter
import welrera.ru.commonapp.utils.biometric.BiometricHelper
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.reveal
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.forward
import app.profile2.ProfileComponent
import app.resources.DrawableRes2
import app.resources.ResourceIds
import resources.Strings
import security.SecurityDialogType
import app.sharing.ViewMode
import security2.BiometricView as ProfileSettingsView
import visibility.toVisibility
import javax.crypto.Cipher

/**
 * Implements the biometric view interface under the ProfileSettingsView alias, so the presenter
 * calls the override methods below to update this screen.
 */
class ProfileSettingsFragment() : BaseFragment(), ProfileSettingsView {

    /**
     * Set in onPreCreate from ComponentRegistry, then read by onCreate and createPresenter;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var component: ProfileComponent

    @InjectPresenter
    lateinit var presenter: ProfileSettingsPresenter

    /**
     * Called through the generated presenters binder's providePresenter, so the presenter comes
     * from the component and is not constructed here.
     */
    @ProvidePresenter
    fun createPresenter(): ProfileSettingsPresenter {
        return component.profileSettingsPresenter
    }

    /**
     * Not assigned in this class, but every click handler that opens a screen uses it, so it must
     * be set before the view can be tapped.
     */
    lateinit var intentStarter: IntentHelper

    lateinit var navigationManager: NavigationManager

    /**
     * Nullable so the view hierarchy can be released in onDestroyView; getBinding() assumes it is
     * non-null.
     */
    private var binding: SettingsBinding? = null

    /**
     * Cached by getProgressDialog so the three upload-status callbacks update one dialog instead
     * of stacking several.
     */
    private var progressDialog: MessageDialog? = null

    /**
     * Kept as a single instance so setButtonsEnabled can remove and reattach this exact listener.
     */
    private val biometricListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        presenter.onBiometricToggled(isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and depends on component, which onPreCreate has already set.
        component.injectProfileSettings(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView so the destroyed views are no longer referenced
        // through this field.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupClickListeners()
    }

    private fun setupToolbar() {
        getBinding().toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this)
        }
    }

    private fun setupClickListeners() {
        getBinding().apply {
            name.setOnClickListener {
                // The name row opens the list screen in editor mode rather than pushing a
                // NavigationCommand like the other rows.
                intentStarter.openLorreVoListScreen(this@ProfileSettingsFragment, navigationManager, ViewMode.EDITOR)
            }
            status.setOnClickListener {
                navigationManager.navigate(
                    NavigationCommand(
                        navController = forward(this@ProfileSettingsFragment),
                        destinationId = ResourceIds.RED_CHANGE_EMAIL,
                    )
                )
            }
            image.setOnClickListener { showPhotoChooser() }
            email.setOnClickListener { openChangeCodeWord() }
            address.setOnClickListener {
                navigationManager.navigate(
                    NavigationCommand(
                        navController = forward(this@ProfileSettingsFragment),
                        destinationId = ResourceIds.RED_CHANGE_PHONE,
                    )
                )
            }
            phone.setOnClickListener {
                navigationManager.navigate(
                    NavigationCommand(
                        navController = forward(this@ProfileSettingsFragment),
                        destinationId = ResourceIds.RED_CHANGE_LOGIN,
                    )
                )
            }
            caption.setOnClickListener {
                navigationManager.navigate(
                    NavigationCommand(
                        navController = forward(this@ProfileSettingsFragment),
                        destinationId = ResourceIds.RED_CHANGE_NAME,
                    )
                )
            }
            // Every user change of the switch goes to presenter.onBiometricToggled.
            toggle.setOnCheckedChangeListener(biometricListener)
            section.setOnClickListener { showExitConfirmDialog() }
        }
    }

    /**
     * A null or empty phone or email hides its row and clears its text, so values from an earlier
     * call are not left on screen.
     */
    override fun showPasswordInfo(user: UserInfoDto, serverUrl: String?) {
        getBinding().apply {
            hint.text = user.getFullName()

            if(user.phone.isNullOrEmpty()) {
                footer.visibility = View.GONE
                footerText.text = ""
            } else {
                footer.visibility = View.VISIBLE
                footerText.text = user.phone
            }

            if(user.email.isNullOrEmpty()) {
                row.visibility = View.GONE
                subtitle.text = ""
            } else {
                row.visibility = View.VISIBLE
                subtitle.text = user.email
            }


            // The avatar loads only when an avatar id exists and serverUrl is non-null. The URL is
            // built by plain concatenation, so serverUrl must end with a slash: "S/" and id "abc"
            // give "S/avatars/abc.png".
            if (!user.avatarId.isNullOrEmpty() && serverUrl != null) {
                val url = serverUrl + "avatars/" + user.avatarId + ".png"

                // Loads the image as a circle-cropped bitmap and caches the transformed result on
                // disk. The placeholder shows while the image loads.
                ImageLoader.with(requireContext())
                    .asBitmap()
                    .load(url)
                    .placeholder(DrawableRes2.avatar_placeholder)
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(image)
            }

            // value is shown only when the flag is true and hidden otherwise.
            value.visibility = (user.isHeadOfCompany == true).toVisibility()
        }
    }

    /**
     * Handles a presenter update: the loading indicator is hidden and each option row's visibility
     * is set from its flag.
     */
    override fun setPasswordRules(
        biometric: Boolean,
        email: Boolean,
        address: Boolean,
        phone: Boolean,
    ) {
        getBinding().apply {
            progress.hide()

            this.email.setVisibility(email.toVisibility())
            toggle.setVisibility(biometric.toVisibility())
            this.address.setVisibility(address.toVisibility())
            this.phone.setVisibility(phone.toVisibility())

            // Any enabled option, phone included, shows the details container.
            if (biometric || email || address || phone) {
                detailsContainer.reveal()
                actionsContainer.hide()
            } else {
                detailsContainer.hide()
                actionsContainer.show()
                // With every option off, only the actions container shows, with an explanatory
                // note.
                note.text = getString(Strings.profile_settings_biometrics)
            }
        }
    }

    /**
     * Reuses the shared progress dialog and replaces its title and message.
     */
    override fun showAuthenticating() {
        getProgressDialog().showWithIcon(
            "Загрузка изображения",
            "Готово!",
        )
    }

    /**
     * Shows the same title as the other upload states with an error icon; the error itself is not
     * displayed.
     */
    override fun showAuthError(error: Throwable) {
        getProgressDialog().showWithIcon(
            "Загрузка изображения",
            "При загрузке изображения произошла ошибка!",
            DrawableRes2.errorIcon
        )
    }

    /**
     * The listener is detached while isChecked is set, so a state pushed by the presenter does not
     * come back to it as a user toggle through onBiometricToggled.
     */
    override fun setButtonsEnabled(biometrics: Boolean, isEnabled: Boolean) {
        getBinding().apply {
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = biometrics
            toggle.setVisibility(isEnabled.toVisibility())
            toggle.setOnCheckedChangeListener(biometricListener)
        }
    }

    override fun showCipher(cipher: Cipher) {
        // If the fragment is no longer attached to an activity, the prompt is skipped silently.
        val activity = activity ?: return

        // The prompt uses the supplied cipher, and its result goes back to
        // presenter.onBiometricResult.
        BiometricHelper.authenticate(
            cipher = cipher,
            fragmentActivity = activity,
            negativeButtonRes = Strings.profile_settings_title,
            descriptionRes = 0,
            callback = { result -> presenter.onBiometricResult(result) }
        )
    }

    // Creates the profile component through the factory registered under its class name
    override fun onPreCreate() {
        val registry = ComponentRegistry.getInstance()

        // Looks up the registry key by the component's class name and throws if no factory is
        // registered under it.
        val key = registry.factories[ProfileComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${ProfileComponent::class.java.name} not registered")
        this.component = registry.get(key) as ProfileComponent
    }

    /**
     * Releases the component created in onPreCreate, using the same class-name key and the same
     * exception when the key is absent.
     */
    override fun onPreDestroy() {
        val registry = ComponentRegistry.getInstance()

        val key = registry.factories[ProfileComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${ProfileComponent::class.java.name} not registered")
        registry.releaseComponent(key)
    }

    /**
     * The confirm button restarts through the presenter, clears the app icon badge, navigates to
     * login with AuthBaseFragment's bundle and then dismisses the dialog. The other button only
     * dismisses it.
     */
    private fun showExitConfirmDialog() {
        ModalDialog.Builder(requireActivity())
            .setHeaderRes(Strings.exit_button)
            .setMainTextRes(Strings.exit_text)
            .setPrimaryButtonRes(Strings.exit_positive, { dialog, which ->
                presenter.restartApp()
                presenter.clearAppIconBadge()
                // Inside this lambda, this is the fragment, so the login screen is opened from
                // this fragment's navigation controller.
                navigationManager.navigate(
                    NavigationCommand(
                        navController = forward(this),
                        destinationId = ResourceIds.RED_LOGIN,
                        args = AuthBaseFragment.createBundle(),
                    )
                )
                dialog.dismiss()
            })
            .setSecondaryButtonRes(Strings.exit_negative, { dialog, which -> dialog.dismiss() })
            .setCancelable2(true)
            .build()
            .show()
    }

    /**
     * Opens a single-image chooser offering the gallery or the camera; the result is tagged with
     * the "profile_photo_request_code" request code.
     */
    private fun showPhotoChooser() {
        MediaChooserFragment.newInstance(
            requestCode = "profile_photo_request_code",
            multipleSelection = false,
            fileType = FileType.IMAGE,
            choicesType = arrayOf(
                MediaChoice.GET_PHOTO_FROM_GALLERY,
                MediaChoice.MAKE_PHOTO
            )
        )
            .show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Opens the code word screen with arguments built by ChangeCodeWordFragment.createArguments
     * and the MENU_SECURITY dialog type.
     */
    private fun openChangeCodeWord() {
        navigationManager.navigate(
            NavigationCommand(
                navController = forward(this),
                destinationId = ResourceIds.RED_CHANGE_CODE_WORD,
                args = ChangeCodeWordFragment.createArguments(
                    false,
                    false,
                    SecurityDialogType.MENU_SECURITY.value,
                    true,
                ),
            )
        )
    }

    /**
     * Uses the default icon, unlike the error state, on the same shared dialog.
     */
    override fun showSuccess() {
        getProgressDialog().showWithDefaultIcon(
            "Загрузка изображения",
            "Пожалуйста, подождите, это не займет больше минуты"
        )
    }

    /**
     * Switches to the actions container, shows the progress view and sets the note to the
     * biometrics-cancelled message.
     */
    override fun showCancelled() {
        getBinding().apply {
            detailsContainer.hide()
            actionsContainer.show()
            progress.show()
            note.text = getString(Strings.biometrics_cancelled_message)
        }
    }

    /**
     * Creates the dialog lazily; the dismiss listener clears the cache, so the next call after a
     * dismissal builds a new dialog.
     */
    private fun getProgressDialog(): MessageDialog {
        return progressDialog ?: MessageDialog(requireContext()).also {
            it.setOnDismissListener { progressDialog = null }
            progressDialog = it
        }
    }

    /**
     * Throws NullPointerException outside the onCreateView–onDestroyView window.
     */
    private fun getBinding() = binding!!
}
