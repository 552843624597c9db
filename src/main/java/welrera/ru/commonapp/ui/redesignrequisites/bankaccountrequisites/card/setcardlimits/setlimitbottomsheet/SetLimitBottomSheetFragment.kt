/*
 * Bottom sheet where the user types a new amount for one card limit, or turns the limit off. The
 * card id and the CardSettingLimit arrive in the arguments bundle through create and are passed to
 * the injected presenter factory in onCreate. Each edit in the amount field pushes the value to
 * the presenter, which decides whether the save button is enabled. The save and disable buttons
 * start network calls in the presenter. On success the presenter calls closeDialog, which
 * dismisses the sheet and tells the RefreshListener to reload.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet

import javax.inject.Provider
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.sheet.BottomSheetMvpFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.card2.CardSettingLimit
import javax.inject.Inject
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.SetLimitBottomSheetFragmentBinding
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.RefreshListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import res.R

class SetLimitBottomSheetFragment : BottomSheetMvpFragment(), SetLimitView {

    private val binding: SetLimitBottomSheetFragmentBinding by viewBinding(BindingFactory())
    /**
     * Read once on first use. An absent id becomes an empty string, and an absent or
     * non-CardSettingLimit value gives null.
     */
    private val cardId by lazy { arguments?.getString(CARD_ID) ?: "" }
    private val itemLimit by lazy { arguments?.getSerializable(ITEM_LIMIT) as? CardSettingLimit }
    /**
     * Must be set with setLimitListener before any request succeeds, because closeDialog reads it
     * and an unset lateinit throws.
     */
    private lateinit var limitListener: RefreshListener

    private fun SetLimitBottomSheetFragmentBinding.bindLimitInput() {
        amountInput.onValueChange {
            // The money value is cut to a whole number, so 150.75 becomes 150. An empty field
            // gives 0, which updateConfirmButton treats as invalid.
            val enteredLimit = binding.amountInput.getMoneyValue()?.toInt() ?: 0
            presenter.setEnteredLimit(enteredLimit)
            presenter.updateConfirmButton()
        }
    }

    override fun setTitleLimit(title: String) =
        with(binding) {
            feeText.text = title
        }

    override fun enableSaveLimitButton(isEnabled: Boolean) {
        // cancelButton acts as the save control here: onViewCreated wires its click to
        // submitLimit.
        binding.cancelButton.isEnabled = isEnabled
    }

    override fun closeDialog() {
        dismiss()
        limitListener.onRefresh()
    }

    override fun showError(errorText: String) {
        // Skipped when the fragment is detached, since the banner needs an activity.
        if (activity != null) {
            val notificationBanner = NotificationBanner(requireActivity())
            with(notificationBanner.Builder()) {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage(errorText)
                show(true)
            }
        }
    }

    override fun showCountLimit(setValue: String) {
        binding.amountInput.setAmount(setValue)
    }

    fun setLimitListener(limitListener: RefreshListener) {
        this.limitListener = limitListener
    }

    override fun showButtonDisableLimit(isVisible: Boolean) {
        if (isVisible) binding.disableLimitButton.show() else binding.disableLimitButton.hide()
    }

    @Inject
    lateinit var presenterProvider: Provider<SetLimitBottomSheetPresenter>

    @InjectPresenter
    lateinit var presenter: SetLimitBottomSheetPresenter

    @ProvidePresenter
    fun createPresenter(): SetLimitBottomSheetPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is filled before
        // createPresenter can be called. cardId and itemLimit are first read from the arguments
        // here.
        WelreraApplication.getComponent()
            .presenterComponent(CardPresenterFactory(CardsParams(cardId, null), itemLimit))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createSheetDialog(savedInstanceState, 3)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.set_limit_bottom_sheet_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindLimitInput()
        // Sets the button state at once, before any edit arrives.
        presenter.updateConfirmButton()
        binding.cancelButton.setOnClickListener {
            presenter.submitLimit()
        }
        binding.disableLimitButton.setOnClickListener {
            presenter.disableLimit()
        }
    }

    override fun showHintMaxValueLimit(maxValue: String) {
        // The formatted maximum is put into the setting_limit_max_hint string and shown as the
        // field's hint.
        binding.amountInput.changeHintText(
            resources.getString(
                R.string.setting_limit_max_hint,
                binding.amountInput.formatter.formatAmount(maxValue, maxValue)
            )
        )
    }

    private class BindingFactory : (Fragment) -> SetLimitBottomSheetFragmentBinding {
        /**
         * requireView means the binding can only be made after onCreateView has returned a view.
         */
        override fun invoke(fragment: Fragment): SetLimitBottomSheetFragmentBinding =
            SetLimitBottomSheetFragmentBinding.bind(fragment.requireView())
    }

    companion object {
        private const val ITEM_LIMIT = "ITEM_LIMIT"
        private const val CARD_ID = "CARD_ID"

        /**
         * Puts both values in the arguments so they survive recreation. The id is stored with
         * putSerializable and read back with getString.
         */
        fun create(cardId: String, itemLimit: CardSettingLimit): SetLimitBottomSheetFragment =
            SetLimitBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ITEM_LIMIT, itemLimit)
                    putSerializable(CARD_ID, cardId)
                }
            }
    }
}
