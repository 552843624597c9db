/*
 * Supplies CreditLinePresenter instances for dependency injection by combining a module object
 * with three providers. get() resolves the CreditLineApi, AccountState and CommandListener
 * providers and hands the values, together with the module, to the static newInstance, which
 * delegates to the module.
 */
package welrera.ru.commonapp.ui.redesignrequisites.creditline;

import app.analytics6.CommandListener;

import creditline.CreditLineApi;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreditLinePresenterFactory2 implements Factory<CreditLinePresenter> {

    private final CreditLinePresenterFactory module;
    private final Provider<CreditLineApi> repository;
    private final Provider<AccountState> userSession;
    private final Provider<CommandListener> router;

    public CreditLinePresenterFactory2(
        CreditLinePresenterFactory module,
        Provider<CreditLineApi> repository,
        Provider<AccountState> userSession,
        Provider<CommandListener> router) {
        this.module = module;
        this.repository = repository;
        this.userSession = userSession;
        this.router = router;
    }

    @Override
    public CreditLinePresenter get() {
        // Nothing is cached: each get() resolves all three providers again and calls the module's
        // createPresenter again.
        return newInstance(module, repository.get(), userSession.get(), router.get());
    }

    public static CreditLinePresenterFactory2 create(CreditLinePresenterFactory module, Provider<CreditLineApi> repository, Provider<AccountState> userSession, Provider<CommandListener> router) {
        return new CreditLinePresenterFactory2(module, repository, userSession, router);
    }

    /**
     * Construction belongs to the module's createPresenter; its result passes through Preconditions.checkNotNullFromProvides
     * before being returned.
     */
    public static CreditLinePresenter newInstance(CreditLinePresenterFactory instance, CreditLineApi repository, AccountState userSession, CommandListener router) {
        // A null from createPresenter makes checkNotNullFromProvides throw a NullPointerException
        // here instead of returning null to the caller.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(repository, userSession, router));
    }
}
