/*
 * Drives the startup decisions of the authorization screen. When the view first attaches, it
 * subscribes to the feature list. When asked, it checks for root and then for a stored PIN to pick
 * the next screen. checkRootAndProceed reaches proceedToNextScreen itself unless the root dialog
 * is shown. On destroy, the feature repository is refreshed.
 */
package welrera.ru.commonapp.ui.authorization.baseActivity.presenter

import android.os.Build
import app.providers.FeatureToggleRepository
import java.io.File
import logging.debugThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.ui.authorization.baseActivity.AuthView
import welrera.ru.commonapp.utils.PinHelper
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import app.formatting.PreferencesStorage

@InjectViewState
class AuthBasePresenter(
    private val mSharedPreferencesUtils: PreferencesStorage,
    private val baseData:UserSettings,
    private val pinHelper: PinHelper,
    private val garsaToService: FeatureToggleRepository
) : BaseMvpPresenter<AuthView>() {

    override fun onFirstViewAttach() {
        subscribeToFeatures()
    }

    override fun onDestroy() {
        super.onDestroy()
        garsaToService.refresh()
    }

    private fun subscribeToFeatures() {
        garsaToService.getAvailableFeatures()
            .applySingleSchedulers()
            .subscribe(
                {

                },
                this::debugThrowable
            )
            .addDestroyableAlt()
    }

    private fun isSuperuserApkPresent(): Boolean {
        val file = File("/system/app/Superuser.apk")
        return file.exists()
    }

    private fun isDeviceRooted(): Boolean {
        // Either marker counts as rooted: a build tagged with test keys or the Superuser APK on
        // the system partition.
        return hasTestKeys() || isSuperuserApkPresent()
    }

    private fun hasTestKeys(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    private fun isPinSet(): Boolean {
        return pinHelper.hasPin()
    }

    fun checkRootAndProceed() {
        // The dialog is skipped once the stored notify_root flag is true, and the flag reads as
        // false when it is missing.
        if (isDeviceRooted() && !mSharedPreferencesUtils.getPreferences().getBoolean("notify_root", false)) {
            viewState.showRootDialog()
        } else {
            // Progress is hidden only on this path, so the root-dialog branch leaves it as it is.
            viewState.hideProgress()
            proceedToNextScreen()
        }
    }

    fun proceedToNextScreen() {
        if (isPinSet()) {
            // With a PIN set, navigation waits until the view's permission request calls back.
            viewState.requestNotificationPermission {
                viewState.navigateAfterPermission()
            }
        } else {
            viewState.onPhoneEntryRequested()
        }
    }

    fun getBaseToken(): String {
        return baseData.phoneNumber
    }
}
