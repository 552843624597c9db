/*
 * Dagger factory that builds a RefillFromOwnCardPresenter by delegating to createPresenter on a
 * RefillFromOwnCardPresenterFactory module instance. get() resolves the RefillApi, ICardService
 * and AppInfo providers and passes them, in that order, through providePresenter, which rejects a
 * null result.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard;

import app.di3.RefillApi;
import app.appinfo.AppInfo;
import welrera.ru.bl.card.ICardService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefillFromOwnCardPresenter_Factory implements Factory<RefillFromOwnCardPresenter> {
    /**
     * The module instance is held directly, not behind a Provider, so every get() calls
     * createPresenter on the same RefillFromOwnCardPresenterFactory.
     */
    private final RefillFromOwnCardPresenterFactory module;
    private final Provider<ICardService> cardService;
    private final Provider<RefillApi> navigator;
    private final Provider<AppInfo> resourceProvider;

    /**
     * Parameters arrive in the order module, RefillApi, ICardService, AppInfo, which differs from
     * the field declaration order, and create follows the same order. The field named navigator
     * holds the RefillApi provider and resourceProvider holds the AppInfo provider.
     */
    public RefillFromOwnCardPresenter_Factory(RefillFromOwnCardPresenterFactory refillFromOwnCardPresenterFactory, Provider<RefillApi> navigator, Provider<ICardService> cardService, Provider<AppInfo> resourceProvider) {
        this.module = refillFromOwnCardPresenterFactory;
        this.navigator = navigator;
        this.cardService = cardService;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public RefillFromOwnCardPresenter get() {
        // All three providers are resolved on every call, and createPresenter runs once per call.
        return providePresenter(this.module, this.navigator.get(), this.cardService.get(), this.resourceProvider.get());
    }

    public static RefillFromOwnCardPresenter_Factory create(RefillFromOwnCardPresenterFactory refillFromOwnCardPresenterFactory, Provider<RefillApi> refillApiProvider, Provider<ICardService> cardServiceProvider, Provider<AppInfo> appInfoProvider) {
        return new RefillFromOwnCardPresenter_Factory(refillFromOwnCardPresenterFactory, refillApiProvider, cardServiceProvider, appInfoProvider);
    }

    /**
     * The result of createPresenter is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static RefillFromOwnCardPresenter providePresenter(RefillFromOwnCardPresenterFactory refillFromOwnCardPresenterFactory, RefillApi refillApi, ICardService iCardService, AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(refillFromOwnCardPresenterFactory.createPresenter(refillApi, iCardService, appInfo));
    }
}
