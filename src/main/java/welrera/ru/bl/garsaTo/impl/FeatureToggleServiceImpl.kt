/*
 * Caches the list of enabled feature toggles in a BehaviorSubject, loaded from GarsaToRepository.
 * An AtomicBoolean guards the load so that only one starts at a time. getAvailableFeatures starts
 * a load if none has run, then returns the subject's first value, so callers wait until the first
 * load succeeds or fails. A failure publishes an empty list and clears the flag, so a later call
 * retries. observeEnabledFeatures skips the cache, and a separate nullable Boolean caches the
 * login-by-mobile flag.
 */
package welrera.ru.bl.garsaTo.impl

import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.garsato.GarsaToRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import logging.error
import logging.warn
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed

class FeatureToggleServiceImpl(private val repository: GarsaToRepository) :
    FeatureToggleRepository {

    /**
     * The subject has no value until the first load finishes, so isEnabled returns false before
     * then.
     */
    private val availableFeaturesSubject = BehaviorSubject.create<List<FeatureToggle>>()
    /**
     * The flag is set when a load starts and stays true after success, so later calls reuse the
     * cached list. Only clearCache or a load error resets it.
     */
    private val loadingFlag = AtomicBoolean(false)

    private var subscription: Disposable? = null

    private var loginByMobileValue: Boolean? = null

    /**
     * Resetting the flag first lets compareAndSet succeed even after a successful load. The old
     * list stays visible until the new one arrives.
     */
    override fun clearCache() {
        loadingFlag.set(false)
        loadAvailableFeatures()
    }

    override fun isEnabled(feature: FeatureToggle): Boolean {
        return availableFeaturesSubject.value?.contains(feature) ?: false
    }

    override fun observeFeature(feature: FeatureToggle): Single<Boolean> {
        return getAvailableFeatures()
            .flatMap { features ->
                Single.just(features.contains(feature))
            }
    }

    override fun getAvailableFeatures(): Single<List<FeatureToggle>> {
        loadAvailableFeatures()
        // If a list is already cached it is emitted at once, even a stale one; otherwise the call
        // waits for the next emission.
        return availableFeaturesSubject.firstOrError()
    }

    override fun observeEnabledFeatures(): Single<List<FeatureToggle>> {
        return repository.getAvailableFeatures()
            .map { it.toFeaturesList() }
            .applySingleSchedulers()
    }

    override fun refresh() {
        // Disposes the current load subscription without changing loadingFlag or the cached list.
        subscription.disposeIfNotDisposed()
    }

    // Uses the cached value once it has been loaded successfully
    override fun observeInitialized(): Single<Boolean> {
        return loginByMobileValue?.let { Single.just(it) }
            ?: repository.getLoginByMobileFeature()
                .map { it.available }
                .doOnSuccess { available -> loginByMobileValue = available }
                .onErrorReturn { e -> false.also { error(throwable = e, message = "Ошибка получения isLoginByMobileTokenFeatureAvailable") } }
    }

    // Starts a load only if none is running
    private fun loadAvailableFeatures() {
        // Only the caller that flips the flag from false to true subscribes. Other callers return
        // without starting a load.
        if (loadingFlag.compareAndSet(false, true)) {
            subscription = repository.getAvailableFeatures()
                .map { it.toFeaturesList() }
                .applySingleSchedulers()
                .subscribe(
                    { features -> emmitFeatures(features) },
                    { th -> onLoadError(th) }
                )
        }
    }

    private fun Array<String>.toFeaturesList(): List<FeatureToggle> {
        // Each string goes through FeatureToggle.fromValue, and an empty array gives an empty
        // list.
        return map { FeatureToggle.fromValue(it) }
    }

    private fun emmitFeatures(features: List<FeatureToggle>) {
        availableFeaturesSubject.onNext(features)
    }

    private fun onLoadError(th: Throwable) {
        // Publishing an empty list releases callers waiting in getAvailableFeatures, and clearing
        // the flag lets the next call retry.
        availableFeaturesSubject.onNext(emptyList())
        loadingFlag.set(false)
        warn(throwable = th, message = "loadAvailableFeaturesInternal")
    }

}
