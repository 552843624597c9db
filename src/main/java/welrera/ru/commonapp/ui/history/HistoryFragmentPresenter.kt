/*
 * Decides from feature toggles whether the history screen shows search, and passes analytics and
 * badge actions from the fragment to their services. On the first view attach it subscribes to the
 * enabled features and shows the loader while waiting. It then sets the search bar's visibility
 * and rebuilds the page manager with the same flag.
 */
package welrera.ru.commonapp.ui.history

import logging.warnThrowable
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.badge.BadgeDataSource
import app.analytics5.HistoryEvent
import app.analytics5.OpenedSearchEvent
import app.analytics6.CommandListener
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState

@InjectViewState
class HistoryFragmentPresenter @Inject constructor(
    private val garsaToService: FeatureToggleRepository,
    private val analyticsTracker: CommandListener,
    private val badgeService: BadgeDataSource,
) : BaseMvpPresenter<HistoryView>() {

    init {
        WelreraApplication.component.historyInjector().injectPresenter(this)
    }

    /**
     * True only when the enabled features include MobileSearchAndFiltering; applyFeatures sets it.
     */
    private var mobileSearchEnabled = false
    private var loadSubscription : Disposable? = null

    private fun applyFeatures(features: List<FeatureToggle>){
        // For example, a list holding MobileSearchAndFiltering gives true, which shows the search
        // bar and passes true to the pager. The empty list used after an error gives false and
        // hides it.
        mobileSearchEnabled = features.contains(FeatureToggle.MobileSearchAndFiltering)

        viewState.setSearchBarVisibility(mobileSearchEnabled)
        viewState.initPageManager(mobileSearchEnabled)
    }

    /**
     * Progress is shown on subscribe and hidden on the single result, whether success or error.
     * An error applies no features, as FeatureToggleServiceImpl does after a failed load. The
     * disposable is handed to addDestroyableAlt.
     */
    private fun subscribeToFeatures() : Disposable{

        return garsaToService.observeEnabledFeatures()
            .applyObservableSchedulers()
            .doOnSubscribe{
                viewState.setLoaderVisibility(true)
            }
            .doOnEvent{ _: List<FeatureToggle>?, _: Throwable? ->
                viewState.setLoaderVisibility(false)
            }
            .subscribe(
                { applyFeatures(it) },
                { warnThrowable(it); applyFeatures(emptyList()) }
            )
            .let { addDestroyableAlt(it) }
    }

    fun trackMainScreenOpened(){
        analyticsTracker.onCommand(OpenedSearchEvent(OpenedSearchEvent.SearchOpenSource.MAIN))
    }

    fun clearBadge(){
        badgeService.clear()
    }

    fun trackSearchBarTapped(){
        analyticsTracker.onCommand(HistoryEvent(HistoryEvent.HistoryTap.TAPPED_SEARCH_BAR))
    }

    /**
     * Moxy calls this once per presenter, so features load once rather than on every re-attach.
     * Later views get the replayed view-state commands.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadSubscription = subscribeToFeatures()
    }
}
