/*
 * Displays a list of tariff options inside a FrameLayout. On construction it injects its
 * dependencies through the application component, builds an OptionsViewImpl delegate and sets up
 * the RecyclerView. OptionsViewPresenter drives the list states: loader, error, empty and filled,
 * each switched by fading a shimmer out. Item clicks arrive through OptionActionsListener and go
 * either to navigation or to ConnectOptionPresenter. All OptionsDialogView methods (info, confirm,
 * SMS code, signer) are passed straight to the delegate.
 */
package welrera.ru.commonapp.ui.tariffs.options

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.IntentHelper
import app.enums.ProductType
import app.options.flow.ConfirmListener
import app.options.flow.SmsCodeFlow
import app.resources.AppResources.DimenRes2
import app.resources.AppResources.ResourceIds
import app.ui.binding.ShimmerListBinding
import javax.inject.Provider
import javax.inject.Inject
import messaging.ChainFactory
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.baseRecyclerView.SpacingItemDecoration
import app.option.model.Option
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.tariffs.options.adapter.OptionItem
import welrera.ru.commonapp.ui.tariffs.options.adapter.OptionItemFactory
import welrera.ru.design.extensions.fadeIn
import welrera.ru.design.extensions.fadeOut
import welrera.ru.design.extensions.show
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import ui.adapter.list.ListAdapter2
import java.util.Date
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil

class OptionsView : FrameLayout,

    OptionsListView,
    OptionsDialogView,
    OptionItemFactory.OptionActionsListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @Inject
    lateinit var resourceProvider: IntentHelper

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var optionsViewPresenterProvider: Provider<OptionsViewPresenter>

    @InjectPresenter
    lateinit var optionsViewPresenter: OptionsViewPresenter

    /**
     * Moxy calls this to create the presenter, so the Dagger provider must already have been
     * injected by the init block when the presenter is requested.
     */
    @ProvidePresenter
    fun provideOptionsViewPresenter(): OptionsViewPresenter = optionsViewPresenterProvider.get()

    @Inject
    lateinit var connectOptionPresenterProvider: Provider<ConnectOptionPresenter>

    @InjectPresenter
    lateinit var connectOptionPresenter: ConnectOptionPresenter

    /**
     * Same pattern as above: the connect presenter comes from its injected Provider, which must be
     * set before Moxy asks for it.
     */
    @ProvidePresenter
    fun provideConnectOptionPresenter(): ConnectOptionPresenter = connectOptionPresenterProvider.get()

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @Inject
    lateinit var optionItemViewFactory: OptionItemFactory

    /**
     * Inflated into this FrameLayout by the property initializer, which runs before the init block
     * below, so setupRecyclerView can already use it.
     */
    private val binding = ShimmerListBinding.inflate(LayoutInflater.from(context), this)

    private val viewDelegate: OptionsViewImpl

    /**
     * This single adapter is both the RecyclerView's adapter and the source that onConnectClick
     * scans for protect options.
     */
    private val adapter = ListAdapter2<OptionItem>()

    init {
        // Injection has to come first: the OptionsViewImpl built next takes two injected lateinit
        // fields, and reading them earlier would throw UninitializedPropertyAccessException.
        CommonApplication
            .getComponent()
            .buildOptionsViewModule(OptionsFactory((this), context))
            .inject((this))

        viewDelegate = OptionsViewImpl(
            (this),
            context,
            uiExceptionResolverBuilderFactory,
            navigationManager
        )

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        with(binding.optionsList) {
            adapter = this@OptionsView.adapter
            layoutManager = LinearLayoutManager(context)
            // One pixel value from the dimension resource is passed as both spacing arguments of
            // the decoration.
            with(resources.getDimensionPixelSize(DimenRes2.optionsSpacing)) {
                addItemDecoration(SpacingItemDecoration(this, this))
            }
        }
    }

    override fun showOptions(items: List<Option>) {

        // ждём раскладки списка, затем убираем шиммер и показываем список
        binding.optionsList
            .viewTreeObserver
            .addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Registered before the items are set, so it catches the layout they trigger.
                    // It then unregisters itself, so the shimmer fades out only once per
                    // showOptions call.
                    override fun onGlobalLayout() {
                        binding.shimmerView.fadeOut(
                            {
                                binding.shimmerView.stopShimmer()

                                binding.optionsList.fadeIn()
                            }
                        )
                        binding.optionsList
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                }
            )

        // Diffs the new items against the adapter's current list, wrapping each option with the
        // factory together with this view's NavController.
        FastAdapterDiffUtil.set(
            adapter.itemList,

            items.map {
                optionItemViewFactory.createItem(
                    it,

                    NavigationHelper.findNavController((this))
                )
            }
        )
    }

    override fun showInfo(
        title: String,
        description: String
    ) {
        viewDelegate.showInfo(title, description)
    }

    override fun showError(reason: String) {
        viewDelegate.showError(reason)
    }

    override fun showSuccess(
        successTitle: String,
        successMsg: String
    ) {
        viewDelegate.showSuccess(successTitle, successMsg)
    }

    override fun showFailure(
        title: String,
        reason: String
    ) {
        viewDelegate.showFailure(title, reason)
    }

    override fun showException(throwable: Throwable) {
        viewDelegate.showException(throwable)
    }

    /**
     * The shimmer fades out and the error view fades in. The throwable itself is not used for
     * display.
     */
    override fun showLoadError(error: Throwable) {

        binding.shimmerView.fadeOut(
            {
                binding.shimmerView.stopShimmer()

                binding.errorView.fadeIn()
            }
        )
    }

    override fun showLoader() {
        binding.shimmerView.show()
        binding.shimmerView.startShimmer()
    }
    /**
     * The presenter calls this when the loaded list is empty, so the empty-list placeholder fades
     * in once the shimmer has faded out.
     */
    override fun hideLoader() {
        binding.shimmerView.fadeOut(
            { binding.shimmerView.stopShimmer().also { binding.emptyList.fadeIn() } }
        )
    }

    /**
     * Routing depends on the option's product type: SmsToEmployee opens its own screen, the two
     * protect types connect with an end date, and every other type connects directly.
     */
    override fun onConnectClick(option: Option) {
        when (option.tariffOption) {
            ProductType.SmsToEmployee -> {
                navigationManager.navigate(
                    NavigationCommand(
                        NavigationHelper.findNavController(this),
                        ResourceIds.smsToEmployeeScreen
                    )
                )
            }

            ProductType.AccountProtect, ProductType.AccountProtectPlus -> {
                // Takes the latest activeUntil among list items whose code is AccountProtect or
                // AccountProtectPlus, with the current time added. The result is therefore never
                // earlier than now, and the !! cannot fail even with no matching items. For
                // example, a matching item expiring tomorrow gives tomorrow, while one that
                // expired yesterday gives now.
                val activeUntil = adapter.items
                    .filter {
                        it.option.code == "AccountProtect" ||
                            (it.option.code == "AccountProtectPlus")
                    }
                    .map { it.option.activeUntil }
                    .plus(Date())
                    .maxOrNull()!!

                connectOptionPresenter.connectOptionUntil(
                    option.code,
                    options = null,
                    activeUntil = activeUntil
                )
            }

            else -> {
                connectOptionPresenter.connectOption(option.code, options = null)
            }
        }
    }

    override fun onDisconnectClick(option: Option) {
        // SmsToEmployee opens the same screen for disconnecting as for connecting. Any other type
        // goes to the presenter.
        when (option.tariffOption) {
            ProductType.SmsToEmployee -> {
                navigationManager.navigate(
                    NavigationCommand(
                        NavigationHelper.findNavController(this),
                        ResourceIds.smsToEmployeeScreen
                    )
                )
            }

            else -> {
                connectOptionPresenter.disconnectOption(
                    option.code,
                    options = null
                )
            }
        }
    }

    override fun onAskQuestionClick(option: Option) {
        when (option.tariffOption) {
            // Only Marketplace options react, opening a deep link whose URI has the lowercased
            // scheme and the authority chat. Every other type ignores the click.
            ProductType.Marketplace -> {
                navigationManager.navigateToDeepLink(
                    NavigationHelper.findNavController(this),

                    Uri.Builder().apply {
                        scheme("Examplebank".lowercase())

                        authority("chat")
                    }
                        .build()
                )
            }

            else -> Unit
        }
    }

    override fun showConfirm(
        title: String,
        mainText: String,
        confirmCallback: ConfirmListener
    ) {
        viewDelegate.showConfirm(title, mainText, confirmCallback)
    }

    override fun showSmsCode(
        requestSmsId: String,
        enterSmsCodeCallback: SmsCodeFlow.SmsCodeEnteredCallbacks,
        phone: String
    ) {
        viewDelegate.showSmsCode(requestSmsId, enterSmsCodeCallback, phone)
    }

    override fun continueSigner() {
        viewDelegate.continueSigner()
    }

    override fun stopSigner() {
        viewDelegate.stopSigner()
    }

    override fun dismissSigner() {
        viewDelegate.dismissSigner()
    }

    override fun hideDialog() {
        viewDelegate.hideDialog()
    }

    /**
     * Creates a ViewDelegateHolder for this view under the parent's MvpDelegate. This is how the
     * view is linked to the Moxy delegate of its host.
     */
    fun bindMvpDelegate(parentDelegate: MvpDelegate<*>) {
        ViewDelegateHolder(this, parentDelegate)
    }
}
