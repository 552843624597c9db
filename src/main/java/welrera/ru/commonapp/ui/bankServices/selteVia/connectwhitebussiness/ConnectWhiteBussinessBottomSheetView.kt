/*
 * Shows the connection terms and progress inside a bottom sheet, and forwards button taps to
 * ConnectWhiteBussinessPresenter. Construction injects dependencies and creates the Moxy delegate,
 * which obtains the presenter through createPresenter; window attach and detach then drive the
 * delegate's attach, save and detach. The presenter answers through the ConnectWhiteBussinessView
 * methods, which switch the header, loading, footer, form and bottom layouts and expand or
 * collapse the sheet via its BottomSheetBehavior.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.formatting.DateUtils
import app.resources.AppResources
import app.ui.binding.LoadingFormBinding4
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Provider
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import messaging.ChainFactory
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.repository.seltevia.belriTraDataModel.ConnectBelriTraTerms
import welrera.ru.utils.MoneyFormatter
import moxy.MvpAppCompatActivity
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

class ConnectWhiteBussinessBottomSheetView(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs), ConnectWhiteBussinessView {

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var presenterProvider: Provider<ConnectWhiteBussinessPresenter>

    private val binding = LoadingFormBinding4.inflate(LayoutInflater.from(context), this)

    @InjectPresenter(tag = "ConnectWhiteBussinessPresenter")
    lateinit var presenter: ConnectWhiteBussinessPresenter

    private var mvpDelegate: MvpDelegate<*>? = null

    init {
        // In the layout editor preview nothing is injected or wired, so only the inflated layout
        // is drawn.
        if (!isInEditMode) {
            // Injection must come first: onCreate makes the delegate create the presenter through
            // createPresenter, which reads the lateinit presenterProvider and would throw if it
            // were still unset.
            WelreraApplication.getComponent().connectWhiteBussinessComponent().inject(this)
            getMvpDelegate().onCreate()

            // The lambdas read presenter only when clicked, by which time onCreate has bound it.
            binding.firstButton.setOnClickListener { presenter.approveConnect() }
            binding.secondButton.setOnClickListener { close() }
            binding.subtitleText.setOnClickListener { openChat() }
        }
    }

    /**
     * Example: called on 15 March, yesterday is 14 March and the result is 14 April at the current
     * time of day; called on 30 January of a non-leap year, 29 January plus a month is clamped to
     * 28 February.
     */
    private fun adjustPaymentDate(paymentDate: Date): Date {
        // Unless today is the first of the month, the date becomes one month after yesterday
        val calendar = Calendar.getInstance()
        return if (calendar[Calendar.DAY_OF_MONTH] == 1) {
            paymentDate
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            calendar.add(Calendar.MONTH, 1)
            calendar.time
        }
    }

    /**
     * Read from the layout params on every access; the casts throw unless the view sits in a
     * CoordinatorLayout with a BottomSheetBehavior.
     */
    private val bottomSheetBehavior
        get() = (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>

    private fun appendCurrencySuffix(price: String): String {
        // The suffix is appended directly, with no separator added here.
        return price + resources.getString(AppResources.price_suffix)
    }

    /**
     * Creates the delegate lazily, once per view, and reuses it for every lifecycle call.
     */
    private fun getMvpDelegate(): MvpDelegate<*> {
        if (mvpDelegate != null) return mvpDelegate!!

        mvpDelegate = MvpDelegate(this)

        val context = context
        // The delegate is chained to the activity's delegate only when the context is an
        // MvpAppCompatActivity, keyed by this view's id as a string; otherwise it stands alone.
        if (context is MvpAppCompatActivity) {
            mvpDelegate!!.setParentDelegate(context.mvpDelegate, id.toString())
        }

        return mvpDelegate!!
    }

    private fun openChat() {
        val numItem = welrera.ru.commonapp.R.id.chat
        val options = MessagesFragment.buildChatBundle(
                url = resources.getString(R.string.white_business_chat_text),
                startParameters = listOf("BelriTra")
        )
        // The command names this view as source and the chat destination as target, carrying the
        // chat text and the single start parameter BelriTra.
        navigationManager.navigate(
                NavigationCommand(
                        NavigationHelper.sourceOf(this),
                        numItem,
                        options
                )
        )
    }

    /**
     * The binder's providePresenter calls this; each call takes whatever presenterProvider
     * supplies.
     */
    @ProvidePresenter(tag = "ConnectWhiteBussinessPresenter")
    fun createPresenter(): ConnectWhiteBussinessPresenter = presenterProvider.get()

    /**
     * headerLayout and formLayout are left as they are, so callers show their own layout
     * afterwards.
     */
    override fun hideConnectionLoader() {
        binding.loadingView.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
    }

    override fun showConnectionLoader() {
        // Nothing in this view makes the header visible again once it is hidden here.
        binding.headerLayout.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.VISIBLE
        binding.footerText.text = resources.getString(R.string.white_business_loading_text)
    }

    override fun showConnectionError() {
        // Reuses hideConnectionLoader to drop the loading view and footer, then brings formLayout
        // back.
        hideConnectionLoader()
        binding.formLayout.visibility = View.VISIBLE
        binding.footerText.text = resources.getString(R.string.white_business_error_text)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getMvpDelegate().onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // State is saved while the delegate is still attached; only then does it detach from the
        // presenter.
        getMvpDelegate().onSaveInstanceState()
        getMvpDelegate().onDetach()
    }

    /**
     * Starts loading the terms; on success the presenter calls showConnectSelteViaTerms, which
     * expands the sheet.
     */
    fun onConnectClick() {
        presenter.requestConnect()
    }

    override fun showNoMoneyWarning() {
        // Schedules a redraw on the next animation frame before the snackbar appears on this view.
        ViewCompat.postInvalidateOnAnimation(this)
        SnackbarHelper.showInfo(this, resources.getString(R.string.white_business_waiting_for_payment_message))
    }

    override fun showConnectSelteViaTerms(connectBelriTraTermsDto: ConnectBelriTraTerms) {
        // When money is short, a warning line and a newline come before the terms; otherwise the
        // prefix is empty.
        val priceTerms = if (connectBelriTraTermsDto.isEnoughMoney)
            ""
        else
            resources.getString(AppResources.not_enough_money_text) + "\n"

        // Fills white_business_terms_format with the title, the price formatted in RUR plus the
        // price suffix, and the payment day as a day number followed by the month in genitive
        // case, both taken from adjustPaymentDate; an adjusted 14 April gives 14 followed by the
        // genitive form of April.
        binding.captionText.text = priceTerms + resources.getString(
                R.string.white_business_terms_format,
                resources.getString(R.string.white_business_terms_title),
                appendCurrencySuffix(MoneyFormatter.formatWithCurrencySymbol(
                        connectBelriTraTermsDto.price,
                        "RUR",
                        true
                )),
                resources.getString(
                        AppResources.payment_day_format,
                        "${DateUtils.toCalendar(
                                adjustPaymentDate(connectBelriTraTermsDto.paymentDate)
                        )[Calendar.DAY_OF_MONTH]} ${DateUtils.formatMonthInCase(
                                adjustPaymentDate(connectBelriTraTermsDto.paymentDate),
                                DateUtils.GrammaticalCase.GENITIVE
                        )}"
                )
        )
        // Expanding here is what opens the sheet once the terms arrive.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun close() {
        // The sheet is collapsed rather than hidden, and isConnected turns false.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showError(throwable: Throwable) {
        // Requires the context to be a FragmentActivity; a new resolver chain is built for each
        // error.
        uiExceptionResolverBuilderFactory
                .build(context as FragmentActivity, this)
                .build()
                .resolve(throwable)
    }

    override fun showSuccessResult() {
        hideConnectionLoader()
        // bottomLayout is the only layout made visible on success.
        binding.bottomLayout.visibility = View.VISIBLE
    }

    fun isConnected(): Boolean {
        // True only while the sheet is expanded, which the user's own drags on the sheet can also
        // change.
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }
}
