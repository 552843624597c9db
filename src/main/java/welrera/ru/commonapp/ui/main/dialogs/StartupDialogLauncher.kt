/*
 * Presenter that shows startup dialogs one at a time. On creation it requests the required user
 * actions. showNextDialog then picks the first pending step in the order password, codeword, IMSI
 * agreement, stories, and records it in shownDialogs. When the view reports that the current
 * dialog was dismissed, the actions are requested again and the next step is chosen. The stories
 * step reads the feature toggles, and if ShowStories is enabled it loads the story pages, using
 * storiesLoading so that only one load runs at a time.
 */
package welrera.ru.commonapp.ui.main.dialogs

import app.business.RegistrationRequirement
import com.galvevo.sdk.GalveVoManager
import app.company.StoryRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.debugThrowable
import logging.warning
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.profile.IProfileInteractor
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogType.CODEWORD
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogType.IMSI_PERMISSION
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogType.PASSWORD
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogType.STORIES
import app.model.requirement.RequiredUserActionsResponse
import welrera.ru.utils.applySingleSchedulers
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository

class StartupDialogLauncher(
    private val profileInteractor: IProfileInteractor,
    private val accountResponse: UserSettings,
    private val garsaToService: FeatureToggleRepository,
    private val storiesService: StoryRepository
) : BaseMvpPresenter<StartupDialogView>(), StartupDialogListener {

    /**
     * This list is never cleared, so each dialog type is offered at most once per presenter
     * instance.
     */
    private val shownDialogs = mutableListOf<StartupDialogType>()

    private var showStories = false
    private var storiesLoading: Boolean = false

    private var currentDialog: StartupDialogType? = null

    /**
     * Construction alone starts the dialog chain.
     */
    init {
        loadRequiredActions()
    }

    private fun loadPermissions() {
        addDestroyableAlt(garsaToService.observeEnabledFeatures()
            .applySingleSchedulers()
            .subscribe(::onPermissionsLoaded, { debugThrowable(it) }))
    }

    private fun onPermissionsLoaded(permissions: List<FeatureToggle>) {
        showStories = permissions.contains(FeatureToggle.ShowStories)
        if (showStories) {
            showStoriesIfNeeded()
        }
    }

    private fun showStoriesIfNeeded() {
        // Blocks overlapping loads. The flag is set in doOnSubscribe and cleared on both the
        // success and the error path.
        if (storiesLoading) return
        addDestroyableAlt(
            storiesService.getStories()
                .applySingleSchedulers()
                .onErrorReturn {
                    storiesLoading = false
                    viewState.setStoriesLoading(false)
                    arrayListOf()
                }
                .doOnSubscribe {
                    storiesLoading = true
                    viewState.setStoriesLoading(true)
                }
                .doAfterSuccess {
                    viewState.showStories(it ?: arrayListOf())
                    viewState.hideStoriesLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    storiesLoading = false
                    viewState.setStoriesLoading(false)
                }
        )
    }

    /**
     * when takes only the first matching branch, so each call shows at most one dialog. If the
     * password has expired and a codeword is required, the first call shows the password dialog.
     * After it is dismissed, the reload skips PASSWORD and shows the codeword dialog. Once all
     * four steps are recorded, a call does nothing.
     */
    private fun showNextDialog(requiredActions: RequiredUserActionsResponse) {
        // Password expiry comes from the stored account settings, not from requiredActions. A null
        // account or userInfo counts as not expired.
        val passwordExpired = accountResponse.account?.userInfo?.getRenewPasswordNecessity() ==
            RegistrationRequirement.REQUIRED
        val imsiAgreement = requiredActions.imsiAgreementRequirement
        val codeword = requiredActions.setCodewordRequirement

        when {
            passwordExpired && (PASSWORD !in shownDialogs) -> {
                // currentDialog is set before showing, so onDialogDismissed reacts only to the
                // dialog this presenter opened.
                currentDialog = PASSWORD
                shownDialogs.add(PASSWORD)
                viewState.showPasswordDialog(accountResponse.account?.userInfo?.email)
            }
            codeword.isRequired && (CODEWORD !in shownDialogs) -> {
                currentDialog = CODEWORD
                shownDialogs.add(CODEWORD)
                viewState.showCodewordDialog(codeword.isNew, codeword.isEmailSettingNeeded)
            }
            imsiAgreement?.isRequired == true && (IMSI_PERMISSION !in shownDialogs) -> {
                currentDialog = IMSI_PERMISSION
                shownDialogs.add(IMSI_PERMISSION)
                viewState.showTormeTra()
            }
            // Stories is reached only when the steps before it are absent or already shown. It
            // opens no dialog, so no dismissal triggers a further reload from here.
            STORIES !in shownDialogs -> {
                currentDialog = STORIES
                shownDialogs.add(STORIES)
                loadPermissions()
            }
        }
    }

    override fun onDialogDismissed(dialog: StartupDialogType) {
        // Dismissals of any other type are ignored, so one dialog cannot cause two reloads.
        if (currentDialog == dialog) {
            loadRequiredActions()
        }
    }

    /**
     * On error the failure goes to warning and the chain stops until this method is called again.
     */
    fun loadRequiredActions() {
        addDestroyableAlt(
            profileInteractor
                .requiredUserActions()
                .applySingleSchedulers()
                .subscribe(
                    ::showNextDialog,
                    this::warning
                )
        )
    }

    /**
     * Does nothing unless the ShowStories toggle was seen. When GalveVoManager.isNull() is false
     * and this is not onboarding, the stories screen opens. Otherwise the story pages are loaded
     * again.
     */
    fun onStoriesFinished(onboarding: Boolean) {
        if (showStories) {
            if (!GalveVoManager.isNull() && !onboarding) {
                viewState.showStoriesScreen()
            } else {
                showStoriesIfNeeded()
            }
        }
    }
}
