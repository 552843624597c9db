/*
 * Hosts the SBP settings flow and lets the Moxy presenter decide where it leads. Dagger injection
 * in onPreCreate supplies the presenter provider and the navigation manager. createPresenter then
 * builds the presenter from the QR id and subscription flag that createArguments packed into the
 * arguments. The presenter drives this view: showLoading toggles an overlay, showSettings or
 * showLinkingAccount replaces this host with the next screen, and showLoadError shows a dialog
 * that leads back.
 */
package welrera.ru.commonapp.ui.sbp.settings

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.messagedialog.MessageDialogView
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSbpPaymentsSettingsHostBinding
import welrera.ru.commonapp.ui.sbp.settings.linkingAccount.C2bSubscriptionsItemFragment
import welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountParams
import welrera.ru.design.extensions.visibleOr
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

class GeneralSbpSettingsHostFragment : BaseFragment(R.layout.fragment_sbp_payments_settings_host),
    SbpSettingsView {

    private val binding: FragmentSbpPaymentsSettingsHostBinding by viewBinding(FragmentSbpPaymentsSettingsHostBinding::bind)

    @InjectPresenter
    lateinit var presenter: SbpSettingsPresenter

    @Inject
    lateinit var presenterProvider: Provider<SbpSettingsPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    companion object {
        /**
         * Both values are stored as Serializable under the keys createPresenter reads back, and a
         * null qrId is stored as null.
         */
        fun createArguments(
            qrId: String?,
            isAddSubscriptions: Boolean
        ): Bundle {
            return Bundle().also {
                it.putSerializable(
                    "QR_ID",
                    qrId
                )
                it.putSerializable(
                    "IS_ADD_SUBSCRIPTIONS",
                    isAddSubscriptions
                )
            }
        }
    }

    override fun showSettings(params: SbpSettingsParams) {
        // Popping up to the current destination inclusively removes this host from the back stack,
        // so going back from the settings screen skips it. The non-null assertion requires the
        // controller to have a current destination.
        val navOptions = NavOptions.Builder().setPopUpTo(NavHostFragment.findNavController(this).currentDestination!!.id, inclusive = true).build()

        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(this),
                R.id.generalSbpSettings,
                GeneralSbpSettingsFragment.createArgs(params),
                navOptions
            )
        )
    }

    override fun onPreCreate() {
        // Fills presenterProvider and navigationManager, and createPresenter reads the provider,
        // so this must run before the presenter is provided.
        WelreraApplication.component().inject(this)
    }

    override fun showLoading(visible: Boolean) {
        binding.topFrame.visibility = visible.visibleOr()
    }

    override fun showLinkingAccount(params: LinkingAccountParams) {
        // Uses the same inclusive pop as showSettings, but the target is reached through the
        // controller that NavigationHelper finds from the activity rather than from this fragment.
        val navOptions = NavOptions.Builder().setPopUpTo(NavHostFragment.findNavController(this).currentDestination!!.id, inclusive = true).build()

        val activity = requireActivity()
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findActivityNavController(activity),
                R.id.c2bSubscriptionsItemFragment,
                C2bSubscriptionsItemFragment.createArguments(params),
                navOptions
            )
        )
    }

    override fun showLoadError() {
        MessageDialogView(requireContext())
            .Builder(
                R.drawable.ic_error_120,
                MessageDialogView.Title(getString(R.string.error_title)),
                getString(R.string.error_description),
                getString(R.string.close_button),
                {
                    it.dismiss()
                    // After a load error this host has nothing to show, so the close action leads
                    // back, and so does the dismiss listener.
                    navigationManager.goBack(this)
                },
                onDismissListener = {
                    navigationManager.goBack(this)
                }
            )
            .show(true)
    }

    @ProvidePresenter
    fun createPresenter(): SbpSettingsPresenter {
        return presenterProvider
            .get().also {
                it.searchQuery =
                    arguments?.let { args ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            // API 33 added the typed getSerializable overload, hence the version
                            // split. Older versions use a safe cast, which yields null for a
                            // missing or non-String value.
                            args.getSerializable("QR_ID", String::class.java)
                        } else {
                            args.getSerializable("QR_ID") as? String
                        }
                    }
                // With no arguments at all the flag defaults to true, while arguments that lack
                // the key make getBoolean return false.
                it.hasActiveSubscription =
                    arguments?.getBoolean("IS_ADD_SUBSCRIPTIONS") ?: true
            }
    }
}
