/*
 * Runs one card lock or unlock flow: CardArgs builds the arguments, providePresenter turns them
 * into a CardActionPresenter, and the presenter steers this fragment through CardActionView. A
 * lock first navigates to the lock screen and waits for its REQUEST_LOCK_CARD result. Either path
 * then shows a signer sheet in the child container, and the code entered there goes back to the
 * presenter. The DI component taken in onPreCreate is released in onPreDestroy.
 */
package welrera.ru.commonapp.ui.card.cardactions

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.lorrevo.LorreVoListComponent as CardUiComponent
import app.timer.view.CodeInputListener
import app.di2.ComponentRegistry
import databinding.FragmentCardActionBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockFragment
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class CardActionFragment : BaseFragment(ResIdsPrimary.fragment_card_action), CardActionView {
    private val binding by viewBinding(FragmentCardActionBinding::bind)

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: CardActionPresenter

    private var cardUiComponent: CardUiComponent? = null

    @ProvidePresenter
    fun providePresenter(): CardActionPresenter {
        // Missing arguments throw IllegalStateException, a missing card id becomes an empty
        // string, and a missing action means LOCK_ACTION.
        val id = arguments?.getString(CardArgs.CARD_ID) ?: ""
        val action = arguments ?: error("Missing action in arguments.")
        return CardActionPresenter(action.getInt(CardArgs.ACTION, CardArgs.LOCK_ACTION), id)
    }

    /**
     * An unregistered factory throws IllegalStateException; otherwise the registry returns the
     * shared component and this fragment is injected from it.
     */
    override fun onPreCreate() {
        val registry = ComponentRegistry.getInstance()
        val factory = registry.factories[CardUiComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${CardUiComponent::class.java.name} not registered")
        cardUiComponent = (registry.getOrCreate(factory) as CardUiComponent).apply {
            injectCardActionFragment(this@CardActionFragment)
        }
    }

    /**
     * Uses the same factory lookup as onPreCreate, so the two calls pair up on the registry and
     * fail the same way if the factory is gone.
     */
    override fun onPreDestroy() {
        val registry = ComponentRegistry.getInstance()
        val name = CardUiComponent::class.java.name
        val factory = registry.factories[name]
            ?: throw IllegalStateException("Factory for ${CardUiComponent::class.java.name} not registered")
        registry.release(factory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        registerResultListener()
        registerBackCallback()
    }

    /**
     * The lock screen reports back under this key; a bundle without a requestCode string is
     * ignored.
     */
    private fun registerResultListener() {
        setFragmentResultListener("REQUEST_LOCK_CARD") { _, bundle ->
            bundle.getString("requestCode")?.let {
                forwardRequestCode(it)
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so it goes away with the view; it pops through
     * card_action_destination inclusive, removing this screen and anything above it.
     */
    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(ResourceIds.card_action_destination, true)
            }
        })
    }

    /**
     * The virtual flag and title come from this fragment's own arguments and fall back to false
     * and an empty title when absent.
     */
    override fun openCardLock(cardId: String) {
        val isVirtual = arguments?.getBoolean(CardArgs.IS_VIRTUAL, false) ?: false
        val title = arguments?.getString(CardArgs.TITLE_ARG) ?: ""
        val arguments = CardLockFragment.createArguments(cardId, isVirtual, title)
        val destination = NavigationHelper.destination(this)
        val command = NavigationCommand(destination, ResourceIds.card_lock_destination, arguments)
        navigationManager.navigate(command)
    }

    /**
     * The sheet is added with its class name as tag, which closeSignerSheet uses to find it. On a
     * code error, a lock resends the same requestCode while an unlock asks the presenter for a new
     * one.
     */
    override fun openSignerSheet(phone: String, requestCode: String) {
        val signerBottomSheetFragment =
            SignerBottomSheetFragment.newInstanceFullScreen(phone, requestCode, true).apply {
                setListener(object : CodeInputListener {
                    override fun onDataSubmitted(enterValue: String, phoneNumber: String) {
                        this@CardActionFragment.presenter.submitCode(enterValue)
                    }

                    override fun onPhoneEntered(phoneNumber: String) {
                    }

                    override fun onCodeEntered(phoneNumber: String) {
                    }

                    override fun onCodeError(phoneNumber: String) {
                        val action = this@CardActionFragment.arguments?.getInt(CardArgs.ACTION, CardArgs.LOCK_ACTION)
                        when (action) {
                            CardArgs.LOCK_ACTION -> forwardRequestCode(requestCode = requestCode)
                            CardArgs.UNLOCK_ACTION -> this@CardActionFragment.presenter.requestUnlock()
                        }
                    }
                })
            }
        replaceChildFragment(signerBottomSheetFragment)
    }

    /**
     * Leaves the sheet in place and only clears its entered code, and does nothing if no sheet is
     * found under that tag.
     */
    override fun closeSignerSheet() {
        val tag = SignerBottomSheetFragment::class.java.name
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment is SignerBottomSheetFragment) {
            fragment.clearCode()
        }
    }

    override fun showError(message: String) {
        SnackbarHelper.showWithBackground(requireView(), message)
    }

    /**
     * Goes through the activity's back dispatcher, so while the callback from registerBackCallback
     * is the active one this pops the screen; the toolbar button takes the same route.
     */
    override fun finish() {
        requireActivity().onBackPressed()
    }

    private fun setupToolbar() {
        binding.toolbar.title = arguments?.getString(CardArgs.TITLE_ARG)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun forwardRequestCode(requestCode: String) {
        presenter.onCardAction(requestCode)
    }

    /**
     * Replaces the container's content and adds the step to the child back stack under
     * fragment.toString().
     */
    @SuppressLint("CommitTransaction")
    private fun replaceChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.child_fragment_container, fragment, fragment::class.java.name)
            .addToBackStack(fragment.toString())
            .commit()
    }

    /**
     * Keys stay private so arguments come only from the two builders; the action constants are
     * internal because the presenter branches on them.
     */
    companion object CardArgs {
        private const val CARD_ID = "cardId"
        private const val TITLE_ARG = "title"
        private const val ACTION = "action"
        private const val IS_VIRTUAL = "isVirtual"
        internal const val LOCK_ACTION = 1
        internal const val UNLOCK_ACTION = 2
        /**
         * A null card id is left out, and providePresenter then reads it as an empty id.
         */
        fun createLockArgs(cardId: String?, isVirtual: Boolean, title: String) = Bundle().apply {
            if (cardId != null) {
                putSerializable(CARD_ID, cardId)
            }
            putSerializable(ACTION, LOCK_ACTION)
            putString(TITLE_ARG, title)
            putSerializable(IS_VIRTUAL, isVirtual)
        }

        /**
         * Carries no IS_VIRTUAL, so openCardLock would read false for it.
         */
        fun createUnlockArgs(cardId: String?, title: String) = Bundle().apply {
            if (cardId != null) {
                putSerializable(CARD_ID, cardId)
            }
            putSerializable(ACTION, UNLOCK_ACTION)
            putSerializable(TITLE_ARG, title)
        }
    }
}
