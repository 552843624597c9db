/*
 * Backs the two-factor flow by calling TwoFactorApi and keeping a locally selected auth type with
 * a 90-second timeout. selectAuthType posts the choice and, only on success, records it and starts
 * the timer. When the timer fires it clears the choice and emits true to checkCodeSent observers.
 * reset cancels the timer, and getSelectedAuthType clears the local choice once the server reports
 * the same type. observeSending fetches the setup secret into PinStorage.
 */
package welrera.ru.two_factor_authentication.impl.data.repository

import io.reactivex.disposables.Disposable
import request.AuthSettingsRequest
import app.dalvenor.ItemDto as AuthItemDto
import auth2.AuthType
import auth2.AuthTypeAlert
import auth2.AuthTypeRepository
import auth2.PinStorage
import auth2.SelectedAuthType
import auth2.TextProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import welrera.ru.two_factor_authentication.impl.data.api.TwoFactorApi
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class TwoFactorRepository(
    private val api: TwoFactorApi,
    private val secretHolder: PinStorage,
    private val phoneProvider: TextProvider
) : AuthTypeRepository {

    /**
     * A PublishSubject does not replay, so subscribers see only timeout events emitted after they
     * subscribe.
     */
    private val authStatus = PublishSubject.create<Boolean>()

    private var timeoutDisposable: Disposable? = null
    private var selectedType: AuthType? = null

    override fun getAuthType(): AuthType? = selectedType

    override fun observeSending(): Single<Boolean> {
        return api.getSecret()
            .doOnSuccess { code ->
                val secret = code.secret
                // A null or blank secret clears the storage, so no earlier code is kept once the
                // server returns none.
                if (secret.isNullOrBlank()) {
                    secretHolder.clear()
                } else {
                    secretHolder.setCode(secret)
                }
            }.map { code ->
                val secret = code.secret
                !secret.isNullOrBlank()
            }
    }

    override fun reset() {
        // Disposing cancels a pending timeout, so a later authStatus emission cannot follow the
        // reset.
        timeoutDisposable?.dispose()
        selectedType = null
    }

    override fun selectAuthType(type: AuthType): Completable {
        // A failed request skips doOnComplete, which leaves the selection and the timer unchanged.
        return api.setPortalAuthSettings(AuthSettingsRequest(type.name))
            .doOnComplete { selectTypeAndStartTimer(type) }
    }

    private fun selectTypeAndStartTimer(type: AuthType) {
        selectedType = type
        startTimeout()
    }

    override fun observeSelected(): Single<Boolean> {
        // getText runs inside flatMap, so the phone is read again at each subscription.
        return Single.just(phoneProvider).flatMap { provider ->
            checkAttemptAuth(provider.getText())
        }
    }

    override fun checkCodeSent(): Observable<Boolean> = authStatus

    override fun getSelectedAuthType(): Single<SelectedAuthType> {
        return api.getPortalAuthSettings()
            .map { response ->
                val selected = response.items.firstOrNull { it.selected }
                val selectedType = AuthType.fromValue(selected?.authType)
                // The local pending choice is dropped once the server reports the same type. The
                // running timer is not disposed here.
                if (this.selectedType == selectedType) {
                    this.selectedType = null
                }
                SelectedAuthType(
                    !response.waitFirstPush,
                    selectedType,
                    response.items.toAuthItems()
                )
            }
    }

    private fun List<AuthItemDto>.toAuthItems(): List<AuthTypeAlert> {
        // Each alert becomes one entry. For example, items with 3 and 0 alerts yield 3 entries.
        return flatMap { item ->
            item.alerts.map { alert ->
                AuthTypeAlert(
                    AuthType.fromValue(item.authType),
                    AuthType.fromValue(alert.to),
                    alert.title,
                    alert.message,
                    alert.allow,
                    alert.cancel
                )
            }
        }
    }

    // After 90 seconds the selected type is dropped and observers are notified
    private fun startTimeout() {
        // Calling this again restarts the 90 seconds instead of running two timers.
        timeoutDisposable?.dispose()
        timeoutDisposable = Observable.timer(90L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                selectedType = null
                authStatus.onNext(true)
            }
    }

    private fun checkAttemptAuth(phone: String): Single<Boolean> {
        return api.checkAttemptAuth(phone).map { it.should }
    }
}
