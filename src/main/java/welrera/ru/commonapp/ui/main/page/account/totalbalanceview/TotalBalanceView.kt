/*
 * Custom LinearLayout that shows a total balance, a status line, an optional details row and a
 * notification banner, all held in one StatusBannerBinding. Injection in init fills the presenter
 * providers, service factories and navigation manager; Moxy then creates both presenters through
 * the @ProvidePresenter methods and assigns them through the generated binder. Once they are
 * bound, showTotalBalance gives each presenter a service built for the chosen CurrencyItem, and
 * the presenters call back through the two view contracts to update the layout or navigate.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.resources.R
import app.ui.binding.StatusBannerBinding
import javax.inject.Provider
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.main.page.account.CurrencyItem
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceContract.NotificationData
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceContract.StatusData
import welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragment
import welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView.NotificationType
import welrera.ru.utils.MoneyFormatter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import visibility.VisibilityUtils

class TotalBalanceView(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs),
        AccountBalanceView,
        TotalBalanceContract {

    /**
     * Supplies TotalBalancePresenter instances to provideTotalBalancePresenter; Moxy decides when
     * that is called.
     */
    @Inject
    lateinit var presenterProvider: Provider<TotalBalancePresenter>
    @Inject
    lateinit var companyBlockPresenterProvider: Provider<CompanyBlockPresenter>

    /**
     * Set by the generated binder, not by injection; reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var companyBlockPresenter: CompanyBlockPresenter

    @Inject
    lateinit var totalBalanceServiceFactory: TotalBalanceViewFactory

    @Inject
    lateinit var totalBalanceAdditionalInfoSericeFactory: TotalBalanceInteractorFactory

    @Inject
    lateinit var navigationManager: NavigationManager


    @InjectPresenter
    lateinit var presenter: TotalBalancePresenter

    /**
     * Property initializers and init run in declaration order, so the binding exists before
     * injection runs.
     */
    private val binding = StatusBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Injecting in the constructor makes the providers ready before Moxy asks this view for
        // presenters.
        WelreraApplication.component.totalBalanceViewComponent().inject(this)
    }


    /**
     * Gives each presenter a service built for the chosen currency item. If a presenter is not
     * bound yet, the lateinit read throws and an error banner is shown instead; when only
     * companyBlockPresenter is unbound, the first presenter keeps the service it was just given.
     */
    fun showTotalBalance(totalBalanceContext: CurrencyItem) {
        try {
            presenter.setTotalBalanceService(
                    totalBalanceServiceFactory.create(
                            totalBalanceContext
                    )
            )

            // The interactor receives companyBlockPresenter itself, so the presenter and its
            // service refer to each other.
            companyBlockPresenter.setAdditionalInfoService(
                    totalBalanceAdditionalInfoSericeFactory.createInteractor(
                            totalBalanceContext,
                            companyBlockPresenter
                    )
            )

        } catch (e: UninitializedPropertyAccessException) {

            // The error banner is built on this view's context, not on the bound bannerView, and
            // the user can dismiss it.
            val builder = NotificationBanner(context).Builder()
            builder.setMessage(resources.getString(R.string.error_something_went_wrong))
            builder.setType(NotificationType.ERROR)
            builder.setDismissable(true)
            builder.show(true)
        }

    }

    /**
     * Message and status are staged in an Updater and only take effect at apply(), after the click
     * listener is set.
     */
    override fun showStatus(data: StatusData) {
        val updater = binding.statusView.Updater()
        updater.setMessage(data.text)
        updater.setStatus(data.status)
        // Clearing the listener when onClick is null keeps a handler from an earlier status from
        // firing on the new one.
        if (data.onClick != null) {
            binding.statusView.setOnClickListener {
                data.onClick?.invoke()
            }
        } else {
            binding.statusView.setOnClickListener(null)
        }
        updater.apply()
    }

    override fun showAdditionalInfo(
            addAmount: String,
            addText: String,
            onClick: (() -> Unit)?
    ) {
        // Icon and listener are reset first, so a call without onClick keeps neither from a
        // previous call; the icon shows only when the row is clickable.
        show(binding.detailsLayout)
        binding.valueView.text = addAmount
        binding.captionView.text = addText
        hide(binding.iconView)
        binding.detailsLayout.setOnClickListener(null)
        if (onClick != null) {
            show(binding.iconView)
            binding.detailsLayout.setOnClickListener {
                onClick()
            }
        }
    }

    /**
     * Resolves the NavController from the context, whereas openCreditLine resolves it from this
     * view.
     */
    override fun openRefillDetail() {
        navigationManager.navigateTo(
                NavigationCommand(
                        navController = NavigationHelper.navControllerFromContext(context),
                        destinationId = R.id.refillDetailFragment,
                        args = RefillDetailFragment.createForDefaultAccount()
                )
        )
    }

    /**
     * Shows the overdraft dialog only when the context is an AppCompatActivity; for any other
     * context the call does nothing.
     */
    override fun showOverdraftInfo() {
        (context as? AppCompatActivity)?.let {
            OverdraftFragment.newInstance().show(it.supportFragmentManager, null)
        }
    }

    @ProvidePresenter
    fun provideCompanyBlockPresenter() = companyBlockPresenterProvider.get()

    @ProvidePresenter
    fun provideTotalBalancePresenter() = presenterProvider.get()

    /**
     * Hides the details row, banner and status view; the balance container stays as it was.
     */
    override fun clearContent() {
        hide(binding.detailsLayout)
        hide(binding.bannerView)
        binding.statusView.hide()
    }

    override fun openCreditLine(creditLineId: String) {
        navigationManager.navigateTo(
                NavigationCommand(
                        navController = NavigationHelper.navControllerFromView(this),
                        destinationId = R.id.creditLineFragment,
                        args = CreditLineFragment.createArgs(creditLineId)
                )
        )
    }

    override fun showAccountBalance(
            amount: Double?,
            title: String,
            accountNumber: String?,
            isSingleAccount: Boolean,
            bankAccountUri: String?,
            noteText: String?
    ) {
        // A null amount returns before any view changes, so a previously shown balance stays
        // visible.
        if (amount == null) return

        show(binding.container)

        // The currency code is always RUR, whatever account is shown.
        binding.labelView.text = MoneyFormatter.formatWithCurrencySymbol(amount, "RUR", true)
        binding.messageView.text = title

        // Null becomes empty text, and the title shows only for non-empty noteText, so both null
        // and "" hide it.
        binding.titleView.text = noteText ?: ""
        binding.titleView.visibility =
                VisibilityUtils.toVisibility(!noteText.isNullOrEmpty())

        // For a single account the subtitle shows only a non-null number; true with null hides it,
        // as does false.
        if (isSingleAccount) {
            if (accountNumber != null) {
                show(binding.subtitleView)
                binding.subtitleView.text = accountNumber
            } else {
                hide(binding.subtitleView)
            }
        } else {
            hide(binding.subtitleView)

            // Only the multi-account branch clears actionLayout's listener; the single-account
            // branch leaves any listener in place.
            binding.actionLayout.setOnClickListener(null)
        }

    }

    /**
     * Uses the bound bannerView; the wrapper lambda calls the stored actionClickListener on each
     * action.
     */
    override fun showNotification(data: NotificationData) {
        val builder = binding.bannerView.Builder()
        builder.title = data.title
        builder.setDescription(data.description)
        builder.setType(data.notificationType)
        builder.actionText = data.actionText
        builder.actionListener = { data.actionClickListener() }
        builder.show()
    }

    /**
     * Hands this view and the parent Moxy delegate to a ViewDelegateHolder, which is not stored
     * here; presenters must be bound before showTotalBalance.
     */
    fun initMvpDelegate(parentDelegate: MvpDelegate<*>) {
        ViewDelegateHolder(this, parentDelegate)
    }

}
