/*
 * Supplies a RevokeCardPresenter to the Dagger graph. Each get() takes an ICardService from its
 * provider and passes it, through the static provideRevokeCardPresenter, to
 * RevokeCardPresenterFactory.createPresenter. Preconditions.checkNotNullFromProvides throws
 * instead of returning null.
 */
package di.revokecard;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RevokeCardPresenterFactory2 implements Factory<RevokeCardPresenter> {
    /**
     * Although named module, it is the RevokeCardPresenterFactory whose createPresenter builds
     * every result; this class only wraps it.
     */
    private final RevokeCardPresenterFactory module;
    private final Provider<ICardService> cardServiceProvider;

    public RevokeCardPresenterFactory2(RevokeCardPresenterFactory revokeCardPresenterFactory, Provider<ICardService> presenterProvider) {
        this.module = revokeCardPresenterFactory;
        this.cardServiceProvider = presenterProvider;
    }

    public static RevokeCardPresenterFactory2 create(RevokeCardPresenterFactory revokeCardPresenterFactory, Provider<ICardService> presenterProvider) {
        return new RevokeCardPresenterFactory2(revokeCardPresenterFactory, presenterProvider);
    }

    /**
     * Usable without a factory object when the caller already holds the service.
     */
    public static RevokeCardPresenter provideRevokeCardPresenter(RevokeCardPresenterFactory revokeCardPresenterFactory, ICardService iCardService) {
        return Preconditions.checkNotNullFromProvides(revokeCardPresenterFactory.createPresenter(iCardService));
    }

    @Override
    public RevokeCardPresenter get() {
        return provideRevokeCardPresenter(this.module, this.cardServiceProvider.get());
    }
}
