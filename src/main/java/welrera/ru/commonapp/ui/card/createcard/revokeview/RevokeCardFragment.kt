/*
 * Shows a confirmation screen for revoking a card request: the left button asks the presenter to
 * revoke, and the right button closes the screen. onPreCreate reads the arguments built by
 * createArgs before injection, because the request id is needed to build the injected component.
 * The presenter answers through showError, which raises an error banner, or through
 * showCardRevoked, which closes the screen and shows a toast.
 */
package welrera.ru.commonapp.ui.card.createcard.revokeview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.ui.binding.RelativeButtonsBinding
import navigation.NavigationManager
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import javax.inject.Inject
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Provider
import app.resources.DrawableRes2
import app.resources.ResourceIds2
import di.revokecard.RevokeCardPresenterFactory

class RevokeCardFragment : BaseFragment(), RevokeCardView, BackPressHandler {

    @Inject
    lateinit var presenterProvider: Provider<RevokeCardPresenter>

    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @Inject
    lateinit var navigationManager: NavigationManager

    private var _binding: RelativeButtonsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so view code must run only while
     * the view exists.
     */
    private val binding: RelativeButtonsBinding get() = _binding!!

    private var cardType: CardType? = null

    // ФИО владельца карты
    private var fioCardHolder: String = ""

    @InjectPresenter
    lateinit var presenter: RevokeCardPresenter

    override fun onPreCreate() {
        // A missing request id becomes an empty string and is still passed to the presenter
        // factory.
        val cardRequestId = arguments?.getString(ARG_REQUEST_ID).orEmpty()
        cardType = CardType.fromValue(arguments?.getString(ARG_CARD_TYPE))
        // createArgs accepts a null name, and it is kept here as an empty string, which then
        // becomes the format argument of the holder label.
        fioCardHolder = arguments?.getString(ARG_FIO).orEmpty()

        // providePresenter reads the injected presenterProvider, so this injection has to run
        // before the presenter is requested.
        WelreraApplication.component
            .revokeCardComponent(RevokeCardPresenterFactory(cardRequestId))
            .inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): RevokeCardPresenter = presenterProvider.get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RelativeButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view tree be released while the fragment itself
        // stays alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Revoking goes through the presenter, which ignores taps while an earlier request is
        // still running.
        binding.leftButton.setDebouncedClickListener { presenter.revokeCard() }

        binding.rightButton.setDebouncedClickListener { navigationManager.closeScreen(this) }

        // With the easter egg enabled only the icon is replaced, the texts stay as in the layout
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.new_year_icon))
        } else {
            binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.rounded_closed_mail))
            binding.rightLabel.text = resources.getString(ResourceIds2.revoke_card_holder_text, fioCardHolder)
            binding.leftLabel.text = resources.getString(ResourceIds2.revoke_card_hint_text)
        }
    }

    override fun showError(
        title: String?,
        errorText: String,
        actionLabel: String?,
        callback: ((NotificationBanner) -> Unit)?
    ) {
        // The banner needs an activity, so an error that arrives after the fragment is detached is
        // dropped.
        if (activity == null) {
            return
        }

        val notificationBuilder = NotificationBanner(requireActivity())
            .Builder()
            .apply {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage(errorText)
                // The callback is attached only together with a label, so a callback passed
                // without a label is ignored.
                if (actionLabel != null) {
                    setActionLabel(actionLabel)
                    setActionCallback(callback)
                }
                if (title != null) {
                    setTitle(title)
                }
            }
        notificationBuilder.show(true)
    }

    override fun showCardRevoked() {
        // The screen is closed first, and the toast uses the application context so it is not
        // bound to the closing screen.
        navigationManager.closeScreen(this)

        Toast.makeText(requireContext().applicationContext, ResourceIds2.card_revoked_message, Toast.LENGTH_LONG).show()
    }

    override fun onBackPressed() = false

    /**
     * Callers should build the fragment's arguments with createArgs so the keys match what
     * onPreCreate reads.
     */
    companion object FACTORY {
        private const val ARG_FIO = "fioCardHolder"
        private const val ARG_REQUEST_ID = "request_id"
        private const val ARG_CARD_TYPE = "cardType"

        fun createArgs(
            requestId: String,
            cardType: CardType,
            fioCardHolder: String?
        ) = bundleOf(
            ARG_REQUEST_ID to requestId,
            ARG_CARD_TYPE to cardType.value,
            ARG_FIO to fioCardHolder
        )
    }
}
