package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard;

import app.di3.RefillApi;
import app.appinfo.AppInfo;
import welrera.ru.bl.card.ICardService;

import v2.h_2;

public final class RefillFromOwnCardPresenter_Factory implements v2.d<RefillFromOwnCardPresenter> {
    private final RefillFromOwnCardPresenterFactory module;
    private final M2.a_2<ICardService> cardService;
    private final M2.a_2<RefillApi> navigator;
    private final M2.a_2<AppInfo> resourceProvider;

    public RefillFromOwnCardPresenter_Factory(RefillFromOwnCardPresenterFactory refillFromOwnCardPresenterFactory, M2.a_2<RefillApi> navigator, M2.a_2<ICardService> cardService, M2.a_2<AppInfo> resourceProvider) {
        this.module = refillFromOwnCardPresenterFactory;
        this.navigator = navigator;
        this.cardService = cardService;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public RefillFromOwnCardPresenter get() {
        return providePresenter(this.module, this.navigator.get(), this.cardService.get(), this.resourceProvider.get());
    }

    /**
     * Arguments go in the same order the constructor takes them: RefillApi, then ICardService,
     * then AppInfo.
     */
    public static RefillFromOwnCardPresenter_Factory create(RefillFromOwnCardPresenterFactory refillFromOwnCardPresenterFactory, M2.a_2<RefillApi> refillApiProvider, M2.a_2<ICardService> cardServiceProvider, M2.a_2<AppInfo> appInfoProvider) {
        return new RefillFromOwnCardPresenter_Factory(refillFromOwnCardPresenterFactory, refillApiProvider, cardServiceProvider, appInfoProvider);
    }

    /**
     * The result of createPresenter is passed through h_2.e before it is returned.
     */
    public static RefillFromOwnCardPresenter providePresenter(RefillFromOwnCardPresenterFactory refillFromOwnCardPresenterFactory, RefillApi refillApi, ICardService iCardService, AppInfo appInfo) {
        return h_2.e(refillFromOwnCardPresenterFactory.createPresenter(refillApi, iCardService, appInfo));
    }
}
