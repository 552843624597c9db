/*
 * Decides whether the banner appears for each saved account. A preference flag keyed by the
 * account name records a dismissal, and the first view attach shows the banner unless that flag is
 * set.
 */
package welrera.ru.commonapp.ui.modulBuhBanner

import analytics.OpenedLinkEvent
import javax.inject.Inject
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.logic.AccountState
import app.formatting.PreferencesStorage
import app.common.progress.ProgressView
import app.analytics6.CommandListener

class ModulBuhBannerPresenter : BaseMvpPresenter<ProgressView>() {
    @Inject
    lateinit var sharedPreferencesUtils: PreferencesStorage
    @Inject
    lateinit var accountContext: AccountState

    /**
     * Read on every access, so it follows the currently saved account name.
     */
    private val shouldShowBanner: Boolean
        get() = !sharedPreferencesUtils.getBooleanOrFalse("modul_buh_${accountContext.getSavedAccountName()}")

    init {
        WelreraApplication.getComponent().inject(this)
    }

    fun dismissBanner() {
        sharedPreferencesUtils.putBoolean("modul_buh_${accountContext.getSavedAccountName()}", true)
        viewState.hide()
    }

    @Inject lateinit var analyticsTracker: CommandListener
    fun onBannerClicked() {
        analyticsTracker.onCommand(OpenedLinkEvent())
        // The banner view handles showError by opening the app's store listing.
        viewState.showError()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (shouldShowBanner) viewState.show()
    }
}
