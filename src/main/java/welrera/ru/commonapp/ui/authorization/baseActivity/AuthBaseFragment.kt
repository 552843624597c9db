/*
 * Entry fragment of the auth flow that carries out the AuthView commands for AuthBasePresenter.
 * When its view is created, it starts the presenter's root check. Its view methods then show a
 * root warning, request notification permission on Android 13 and later, or navigate to the
 * phone-entry or code screen through NavigationManager. Both navigations pop the back stack up to
 * and including auth_navigation. The navigation state is logged before and after the permission
 * step.
 */
package welrera.ru.commonapp.ui.authorization.baseActivity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import contracts.AuthPresenterContract
import app.notifications2.RootNotificationDialog
import io.reactivex.disposables.Disposable
import logging.error
import messaging.ChainFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as Factory
import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager
import app.ui.binding.BaseAuthLayoutBinding
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AuthBasePresenter
import welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPhoneFragment
import welrera.ru.commonapp.ui.main.AuthNavigation as IAuth
import welrera.ru.design.extensions.hide
import welrera.ru.utils.disposeIfNotDisposed
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import com.tbruyelle.rxpermissions2.RxPermissions
import security.PinRequirement
import app.di2.ComponentRegistry
import resources.R
import app.analytics3.AuthComponentProvider as AuthScreenEntry
import javax.inject.Inject

class AuthBaseFragment : BaseFragment(R.layout.base_auth_layout), AuthView, PinRequirement, AuthPresenterContract {

    @Inject
    lateinit var pinExpiredManager: PinExpiredManager

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var helper: ChainFactory

    @InjectPresenter
    lateinit var presenter: AuthBasePresenter

    private var subscription: Disposable? = null
    private val binding by viewBinding<BaseAuthLayoutBinding>()

    override fun onPreCreate() {
        Factory.getComponent().inject(this)
        ComponentRegistry.getLazyInstance().register(AuthScreenEntry())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.setBackgroundDrawableResource(R.color.auth_background)

        presenter.checkRootAndProceed()
        // The host activity must implement IAuth; otherwise this cast throws a ClassCastException.
        val host = requireActivity()
        (host as IAuth).navigateBack()
    }

    public override fun onPreDestroy() {
        // Disposes any pending permission request, so its action does not run after the fragment
        // is gone.
        subscription.disposeIfNotDisposed()
        ComponentRegistry.getLazyInstance().unregister(AuthScreenEntry())
    }

    override fun onDismiss() {
        navigationManager.release(this)
    }

    override fun hideProgress() {
        binding.progressLayout.hide()
    }

    override fun onPhoneEntryRequested() {
        openPhoneEntry()
    }

    override fun navigateAfterPermission() {
        logNavigationState(NavigationHelper.getNavController(this), "After requestNotificationPermission")

        // Popping auth_navigation inclusively removes the auth graph's entries from the back stack
        // before the code screen opens. Single-top avoids stacking a second copy if that screen is
        // already on top.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.auth_navigation, true)
            .setLaunchSingleTop(true)
            .build()

        // This fragment's own arguments are forwarded unchanged to the code_auth destination.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.getNavController(this),
                destinationId = R.id.code_auth,
                args = arguments,
                navOptions = navOptions,
                allowAnonymous = true
            )
        )
    }

    /**
     * Runs when the root dialog's listener fires. It hides the progress layout first, then lets
     * the presenter pick the next screen.
     */
    private fun proceedAfterPermission() {
        hideProgress()
        presenter.proceedToNextScreen()
    }

    @ProvidePresenter
    fun createPresenter(): AuthBasePresenter {
        return Factory.getComponent().authBasePresenterProvider().getPresenter()
    }

    private fun logNavigationState(
        navController: NavController?,
        stage: String
    ) {
        // Logging must never break navigation, so any exception raised while reading the graph or
        // the back stack is caught and logged instead. NavController.graph throws if no graph has
        // been set.
        try {
            // A null controller is logged, and nothing else is read.
            if (navController == null) {
                error(this, "Не получилось передать navController, он равен null")
                return
            }

            // Each back stack entry prints as "id (displayName)", or as null-entry when it has no
            // destination.
            val msg = """
                    Navigation state в AuthBaseFragment перед навигацией в pinCheckFragment. Вызов $stage
                    Graph: Имя графа ${navController.graph.displayName} id графа ${navController.graph.id}
                    CurrentDestName: ${navController.currentDestination?.displayName ?: "null"}
                    CurrentDestId: ${navController.currentDestination?.id ?: "null"}
                    BackStackIds: ${navController.currentBackStack.value.map { it?.destination?.let { dest -> "${dest.id} (${dest.displayName})" } ?: "null-entry" }}
                    """
            error(this, msg)
        } catch (e: Exception) {
            error(this, "Не получилось залогировать navigation state ошибка: ${e.message ?: e.toString()}")
        }
    }

    override fun showRootDialog() {
        // Uses the activity's platform fragment manager, under the tag root.
        RootNotificationDialog().apply {
            setListener {
                proceedAfterPermission()
            }
        }.show(requireActivity().fragmentManager, "root")
    }

    override fun requestNotificationPermission(action: () -> Unit) {
        logNavigationState(NavigationHelper.getNavController(this), "Before requestNotificationPermission")

        // The action runs once the permission dialog is answered, whatever the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !hasNotificationPermission()
        ) {
            subscription = RxPermissions(this)
                .request(Manifest.permission.POST_NOTIFICATIONS)
                .subscribe {
                    action()
                }
        } else {
            action()
        }
    }

    /**
     * Below Android 13 this permission is not requested at runtime, so it counts as granted.
     */
    private fun hasNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED

    fun openPhoneEntry() {
        // The phone_number argument takes priority; otherwise the presenter's base token is used.
        // If both are null, orEmpty turns the value into an empty string.
        val phone = arguments?.getString("phone_number") ?: presenter.getBaseToken()
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.auth_navigation, inclusive = true)
            .setLaunchSingleTop(true)
            .build()

        val command = NavigationCommand(
            navController = NavigationHelper.getNavController(this),
            destinationId = R.id.enter_number,
            args = AuthEnterPhoneFragment.createArgs(phone.orEmpty()),
            navOptions = navOptions,
            allowAnonymous = true
        )
        navigationManager.navigate(command)
    }

    companion object {
        /**
         * Returns an empty Bundle, so openPhoneEntry falls back to the presenter's base token.
         */
        fun createBundle() = bundleOf()
    }
}
