package di.revokecard;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardPresenter;

/**
 * Builds a RevokeCardPresenter from the module and one card-service provider.
 */
public final class RevokeCardPresenterFactory2 implements v2.d<RevokeCardPresenter> {
    private final RevokeCardPresenterFactory module;
    private final M2.a_2<ICardService> cardServiceProvider;

    public RevokeCardPresenterFactory2(RevokeCardPresenterFactory revokeCardPresenterFactory, M2.a_2<ICardService> presenterProvider) {
        this.module = revokeCardPresenterFactory;
        this.cardServiceProvider = presenterProvider;
    }

    public static RevokeCardPresenterFactory2 create(RevokeCardPresenterFactory revokeCardPresenterFactory, M2.a_2<ICardService> presenterProvider) {
        return new RevokeCardPresenterFactory2(revokeCardPresenterFactory, presenterProvider);
    }

    public static RevokeCardPresenter provideRevokeCardPresenter(RevokeCardPresenterFactory revokeCardPresenterFactory, ICardService iCardService) {
        return v2.h_2.e(revokeCardPresenterFactory.createPresenter(iCardService));
    }

    @Override
    public RevokeCardPresenter get() {
        // Each call fetches the service again and asks the module for a new presenter through
        // createPresenter.
        return provideRevokeCardPresenter(this.module, this.cardServiceProvider.get());
    }
}
