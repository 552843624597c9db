/*
 * Keeps per-company badge counts in sync with the server and shows their total on the app icon. As
 * a lifecycle observer, it loads badges on start, reloads after company events and drops its
 * subscriptions on stop. Each loaded list goes through badgeChanged, which updates the icon and
 * pushes the list into a shared subject that every BadgeProvider exposes.
 */
package welrera.ru.bl.badges.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.badge.AppIconBadgeManager
import app.badge.BadgeDataSource
import app.badge.BadgeService
import app.di.network.BadgeRepository
import app.event.SettingsState
import app.logging.warnThrowableMessage
import bank.event.EventSource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import welrera.ru.repository.badge.dto.BadgeItem

/**
 * Управление значками приложения.
 */
class BadgeServiceManager(
    private val cometListener: EventSource,
    private val badgeRepository: BadgeRepository,
    private val session: SettingsState,
    private val appIconBadgeManager: AppIconBadgeManager
) : BadgeService {

    private var serverSubscription: Disposable? = null
    private var subscriptions: Disposable? = null
    /**
     * Created empty, so subscribers receive nothing until the first load completes. After that,
     * each new subscriber gets the latest list immediately.
     */
    private val badgesSubject: BehaviorSubject<List<BadgeItem>> = BehaviorSubject.create()

    /**
     * Загрузка данных о значках компаний c сервера.
     */
    private fun loadBadgesFromServer() {
        // Without a ready session no request is made, and the last emitted list stays current.
        if (!session.isReady) {
            return
        }

        // The result replaces serverSubscription. A failed request yields an empty list, so the
        // icon is cleared and observers see no badges.
        serverSubscription = badgeRepository
            .loadBadges()
            .map { it.items }
            .onErrorReturn { emptyList() } // При ошибке не отображать значки.
            .subscribe(this::badgeChanged) { warnThrowableMessage(it, "getBadgesFromServer failed") }
    }

    /**
     * Безопасное освобождение ресурсов подписки
     */
    private fun disposeSubscription(disposable: Disposable) {
        if (!disposable.isDisposed) disposable.dispose()
    }

    /**
     * Обновить количество значков на иконке приложения.
     */
    private fun updateAppIconBadge(badges: List<BadgeItem>) {
        // For example, counts 2 and 3 put 5 on the icon, while an empty list or a total of 0 or
        // less clears it.
        val count = badges.sumBy { details ->
            details.count
        }
        if (count > 0) {
            appIconBadgeManager.setCount(count)
        } else {
            appIconBadgeManager.clear()
        }
    }

    /**
     * Данные о значках компаний изменились.
     */
    private fun badgeChanged(badges: List<BadgeItem>) {
        updateAppIconBadge(badges)
        badgesSubject.onNext(badges)
    }

    /**
     * Получить новый провайдер для работы с данными о значках.
     */
    override fun badgeDataSource(): BadgeDataSource = BadgeProvider()

    /**
     * Обработка события запуска жизненного цикла.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        loadBadgesFromServer()

        // Events named "debugLog" are ignored, and debounce waits for 500 ms of quiet, so a burst
        // of events causes one reload.
        subscriptions = CompositeDisposable(
            cometListener.observeCompanyEvents()
                .filter { it.eventName != "debugLog" }
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribe({ loadBadgesFromServer() }, { warnThrowableMessage(it, "getBadgesFromComet failed") })
        )
    }

    /**
     * Обработка события остановки жизненного цикла.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        serverSubscription?.let { disposeSubscription(it) }
        // Nulling the fields makes a repeated onStop a no-op.
        serverSubscription = null

        subscriptions?.let { disposeSubscription(it) }
        subscriptions = null
    }

    inner class BadgeProvider : BadgeDataSource {
        override fun clear() = loadBadgesFromServer()

        override fun observeBadge(): Observable<BadgeItem> {
            // Falls back to a zero-count item for the session's company. For example, list [(c1,
            // 4)] with session.message c2 gives (c2, 0).
            return observeBadges().map { badges ->
                badges.firstOrNull { it.companyId == session.message } ?: BadgeItem(session.message, 0)
            }
        }

        override fun observeBadges(): Observable<List<BadgeItem>> {
            // Each call starts a fresh load when the session is ready, in addition to the replayed
            // latest list.
            loadBadgesFromServer()
            return badgesSubject
        }
    }
}
