package welrera.ru.commonapp.ui.redesignrequisites.creditline;

import app.analytics6.CommandListener;

import creditline.CreditLineApi;

import welrera.ru.commonapp.logic.AccountState;

import v2.d;

/**
 * Each get() builds a new presenter from the dependencies its providers hand out at that moment.
 */
public final class CreditLinePresenterFactory2 implements d<CreditLinePresenter> {

    private final CreditLinePresenterFactory module;
    private final M2.a_2<CreditLineApi> repository;
    private final M2.a_2<AccountState> userSession;
    private final M2.a_2<CommandListener> router;

    public CreditLinePresenterFactory2(
        CreditLinePresenterFactory module,
        M2.a_2<CreditLineApi> repository,
        M2.a_2<AccountState> userSession,
        M2.a_2<CommandListener> router) {
        this.module = module;
        this.repository = repository;
        this.userSession = userSession;
        this.router = router;
    }

    @Override
    public CreditLinePresenter get() {
        // Argument order must match newInstance: credit line API, account state, then command
        // listener.
        return newInstance(module, repository.get(), userSession.get(), router.get());
    }

    public static CreditLinePresenterFactory2 create(CreditLinePresenterFactory module, M2.a_2<CreditLineApi> repository, M2.a_2<AccountState> userSession, M2.a_2<CommandListener> router) {
        return new CreditLinePresenterFactory2(module, repository, userSession, router);
    }

    /**
     * Construction belongs to the module's createPresenter; its result passes through v2.h_2.e
     * before being returned.
     */
    public static CreditLinePresenter newInstance(CreditLinePresenterFactory instance, CreditLineApi repository, AccountState userSession, CommandListener router) {
        return v2.h_2.e(instance.createPresenter(repository, userSession, router));
    }
}
