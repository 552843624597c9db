/*
 * Answers whether a tariff's promo action has been read, and records new reads, by caching one
 * ReadPromoActions loaded from PromoActionsStore. observeIsRead checks the tariff's key against
 * the cached read keys and maps any error to false. markAsRead reloads; for an unread tariff it
 * inserts the key in the store and then appends it to the cached list.
 */
package app.provider;

import android.annotation.SuppressLint;

import io.reactivex.Single;

import java.util.List;

import welrera.ru.commonapp.logic.PromoActionsStore;
import welrera.ru.commonapp.dataModel.tariffs.ReadPromoActions;
import welrera.ru.commonapp.dataModel.tariffs.Tariff;

import app.logging.AppLog;

import dagger.Lazy;

public class PromoActionsProvider {

    /**
     * Access to the store is deferred through dagger.Lazy, so the store is resolved only when a
     * load or an insert first needs it.
     */
    private Lazy<PromoActionsStore> provider;
    private ReadPromoActions cachedActions;

    public PromoActionsProvider(Lazy<PromoActionsStore> provider) {
        this.provider = provider;
    }

    /**
     * Answers from the cache rather than from any loaded value passed in, and treats a null or
     * empty key list as unread.
     */
    private boolean isRead(Tariff tariff) {
        List<String> readKeys = cachedActions.getReadKeys();
        if (readKeys != null && readKeys.size() > 0) {
            return readKeys.contains(tariff.getKey());
        } else {
            return false;
        }
    }

    /**
     * On a successful load, doOnSuccess saves the result before any downstream operator runs, so
     * those operators and later calls all see it; a failed load leaves the cache null.
     */
    private Single<ReadPromoActions> loadActions() {
        if (cachedActions == null) {
            return provider.get()
                    .loadPromoActions()
                    .doOnSuccess(this::cacheActions);
        } else {
            return Single.just(cachedActions);
        }
    }

    public void clearCache() {
        cachedActions = null;
    }

    private void cacheActions(ReadPromoActions actions) throws Exception {
        cachedActions = actions;
    }

    public Single<Boolean> observeIsRead(Tariff tariff) {
        return loadActions()
                .map(actions -> checkRead(tariff, actions))
                .onErrorReturn(e -> fallbackFalse(e));
    }

    @SuppressLint("CheckResult")
    public void markAsRead(Tariff tariff) {
        // Clearing first forces a reload, so the unread check uses the store's current keys.
        clearCache();
        // filter ends the chain for a tariff that is already read; otherwise insertAction runs,
        // then the key is added locally, and any error is only logged.
        loadActions()
                .filter(actions -> isUnread(tariff, actions))
                .doOnSuccess(actions -> saveReadOnServer(tariff, actions))
                .subscribe(actions -> addReadKey(tariff, actions), e -> logLoadError(e));
    }

    private Boolean checkRead(Tariff tariff, ReadPromoActions actions) throws Exception {
        return isRead(tariff);
    }

    private static Boolean fallbackFalse(Throwable e) throws Exception {
        return false;
    }

    private boolean isUnread(Tariff tariff, ReadPromoActions actions) throws Exception {
        return !isRead(tariff);
    }

    private void saveReadOnServer(Tariff tariff, ReadPromoActions actions) throws Exception {
        provider.get()
                .insertAction(tariff.getKey());
    }

    private void addReadKey(Tariff tariff, ReadPromoActions actions) throws Exception {
        // Changes the cached list in place when there is one, so observeIsRead sees the tariff
        // as read without a reload; otherwise the cache is dropped so the next check reloads.
        List<String> readKeys = cachedActions.getReadKeys();
        if (readKeys == null) {
            clearCache();
            return;
        }
        readKeys.add(tariff.getKey());
    }

    private static void logLoadError(Throwable e) throws Exception {
        AppLog.warnThrowableMessage("PromoActionsProvider", e, "getReadPromoActions failed");
    }
}
