/*
 * Routes the user to another screen without showing any UI of its own. The companion builds
 * argument bundles that store a type code under one key and, for the presets type, a preset list.
 * After onPreCreate injects the dependencies, the fragment reads the type and navigates either to
 * VelvaNexFragment (own funds or presets) or to PurposeDescriptionFragment (description or any
 * unknown code). While doing so it pops itself off the back stack.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.databinding.FragmentRefillPurposeBinding
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.velvaNex.VelvaNexFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.purposeDescription.PurposeDescriptionFragment
import payment.refill.RefillPaymentPurposePreset
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class PurposeFragment : BaseFragment(ResIdsPrimary.fragmentRefillPurpose) {
    companion object Args {
        private val TYPE_OWN_FUNDS: Int = 0
        private val TYPE_DESCRIPTION: Int = 1
        private val TYPE_PRESETS: Int = 2

        private val PRESETS_KEY: String = "purposePresets"
        private val ACTIVITY_KEY: String = "fragmentPurposeActivity"

        val typeKey: String
            get() {
                return ACTIVITY_KEY
            }
        val presetsType: Int
            get() {
                return TYPE_PRESETS
            }

        val ownFundsType: Int
            get() {
                return TYPE_OWN_FUNDS
            }

        val descriptionType: Int
            get() {
                return TYPE_DESCRIPTION
            }

        val presetsKey: String
            get() {
                return PRESETS_KEY
            }

        fun createOwnFundsArgs(): Bundle {
            return bundleOf(
                typeKey to ownFundsType
            )
        }

        /**
         * The list is copied into an ArrayList so that bundleOf can store it as a Serializable
         * value.
         */
        fun createPresetsArgs(presets: List<RefillPaymentPurposePreset>): Bundle {
            return bundleOf(
                typeKey to presetsType,
                presetsKey to ArrayList(presets)
            )
        }

        fun createDescriptionArgs(): Bundle {
            return bundleOf(
                typeKey to descriptionType
            )
        }
    }

    private val binding by viewBinding(FragmentRefillPurposeBinding::bind)
    private val purposeType by lazy {
        // If the arguments or the key are missing, the fragment falls back to the own-funds route.
        arguments?.getInt(Args.typeKey, Args.ownFundsType) ?: Args.ownFundsType
    }


    /**
     * This value is only read in the presets branch. It throws IllegalStateException when the
     * arguments are null or the key is absent, because both cases reach the elvis operator.
     */
    private val externalPresets by lazy {
        arguments?.let { bundle->
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
                bundle.getSerializable(Args.presetsKey, ArrayList::class.java) as? ArrayList<RefillPaymentPurposePreset>
            } else {
                bundle.getSerializable(Args.presetsKey ) as? ArrayList<RefillPaymentPurposePreset>
            }
        } ?: error("Missing externalPresets in arguments")
    }

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var mAccountContext: AccountState

    private fun navigateToPurpose(type: Int) {
        // Pops the back stack up to and including this screen's own entry (its callers open it as purpose_fragment or
        // purposeDestination), so Back and the chosen purpose return to the form.
        val navController = NavigationHelper.findNavigator(this)!!
        val toOptions = NavOptions.Builder()
            .setPopUpTo(navController.currentDestination!!.id, true).build()
        val (resId, args) = when (type) {
            // `== true` turns a missing selected account, or a null flag, into false.
            Args.ownFundsType -> ResourceIds.velvaNexFragment to VelvaNexFragment.ARGS.createArgs(
                mAccountContext.accountName, mAccountContext.selectedAccountInfo?.isInnLong == true
            )
            Args.presetsType -> ResourceIds.velvaNexFragment to  VelvaNexFragment.ARGS.createPresetsArgs(
                true, externalPresets
            )
            Args.descriptionType -> ResourceIds.purposeDescriptionFragment to PurposeDescriptionFragment.ARGS.createArgs(
                mAccountContext.accountName, mAccountContext.selectedAccountInfo?.isInnLong == true
            )
            else -> ResourceIds.purposeDescriptionFragment to PurposeDescriptionFragment.ARGS.createArgs(
                mAccountContext.accountName, mAccountContext.selectedAccountInfo?.isInnLong == true
            )

        }

        navigationManager.navigate(
            NavigationCommand(navController, resId, args, toOptions)
        )
    }

    override fun onPreCreate() {
        WelreraApplication.component.inject(this)
        // This must run after inject, because navigateToPurpose reads navigationManager and
        // mAccountContext. Before injection those lateinit fields would throw
        // UninitializedPropertyAccessException.
        navigateToPurpose(purposeType)
    }
}
