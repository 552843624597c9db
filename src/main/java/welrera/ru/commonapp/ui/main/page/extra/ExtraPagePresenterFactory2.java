/*
 * Supplies an ExtraPagePresenter for dependency injection by resolving seven dependencies and
 * passing them to ExtraPagePresenterFactory.newPresenter. The ExtraPagePresenterFactory is held as
 * an instance and shared by every call. The context, ExtraPageInteractor, CommandListener,
 * ProcessManagerFacade, CompanyManager, PermissionsSet and AccountState are requested from their
 * providers on each get(). The static create and provideInstance let callers build the factory or
 * the presenter without calling the constructor or the providers themselves.
 */
package welrera.ru.commonapp.ui.main.page.extra;

import app.analytics6.CommandListener;
import android.content.Context;
import app.company.CompanyManager;
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import welrera.ru.commonapp.logic.AccountState;
import app.di.factory.PermissionsSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtraPagePresenterFactory2
        implements Factory<ExtraPagePresenter> {
    /**
     * Not a provider: the same object builds every presenter this factory returns.
     */
    private final ExtraPagePresenterFactory presenterFactory;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<ExtraPageInteractor> interactorProvider;

    private final javax.inject.Provider<CommandListener> commandListenerProvider;

    private final javax.inject.Provider<ProcessManagerFacade> processManagerProvider;

    private final javax.inject.Provider<CompanyManager> companyManagerProvider;

    private final javax.inject.Provider<PermissionsSet> permissionsProvider;

    private final javax.inject.Provider<AccountState> accountStateProvider;

    /**
     * Stores the eight arguments unchanged; no provider is called until get().
     */
    public ExtraPagePresenterFactory2(
            ExtraPagePresenterFactory presenterFactory,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ExtraPageInteractor> interactorProvider,
            javax.inject.Provider<CommandListener> commandListenerProvider,
            javax.inject.Provider<ProcessManagerFacade> processManagerProvider,
            javax.inject.Provider<CompanyManager> companyManagerProvider,
            javax.inject.Provider<PermissionsSet> permissionsProvider, javax.inject.Provider<AccountState> accountStateProvider
    ) {
        this.presenterFactory = presenterFactory;
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.commandListenerProvider = commandListenerProvider;
        this.processManagerProvider = processManagerProvider;
        this.companyManagerProvider = companyManagerProvider;
        this.permissionsProvider = permissionsProvider;
        this.accountStateProvider = accountStateProvider;
    }

    public static ExtraPagePresenterFactory2 create(
            ExtraPagePresenterFactory presenterFactory,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ExtraPageInteractor> interactorProvider,
            javax.inject.Provider<CommandListener> commandListenerProvider,
            javax.inject.Provider<ProcessManagerFacade> processManagerProvider,
            javax.inject.Provider<CompanyManager> companyManagerProvider,
            javax.inject.Provider<PermissionsSet> permissionsProvider, javax.inject.Provider<AccountState> accountStateProvider) {
        return new ExtraPagePresenterFactory2(
                presenterFactory,
                contextProvider,
                interactorProvider,
                commandListenerProvider,
                processManagerProvider,
                companyManagerProvider,
                permissionsProvider,
                accountStateProvider
        );
    }

    /**
     * The PermissionsSet parameter is named roleNameFinder here. It is passed as the sixth
     * argument of newPresenter, between the CompanyManager and the AccountState.
     */
    public static ExtraPagePresenter provideInstance(
            ExtraPagePresenterFactory presenterFactory,
            Context context,
            ExtraPageInteractor interactor,
            CommandListener commandListener,
            ProcessManagerFacade processManagerFacade,
            CompanyManager companyManager,
            PermissionsSet roleNameFinder,
            AccountState accountState
    ) {
        // checkNotNullFromProvides turns a null from newPresenter into a NullPointerException, so
        // the view never receives a null presenter from this path.
        return Preconditions.checkNotNullFromProvides(
                presenterFactory.newPresenter(
                        context,
                        interactor,
                        commandListener,
                        processManagerFacade,
                        companyManager,
                        roleNameFinder,
                        accountState
                )
        );
    }

    /**
     * Providers are resolved left to right in the order of provideInstance's parameters, starting
     * with the context and ending with the account state. An exception from one of them skips the
     * rest and no presenter is built.
     */
    @Override
    public ExtraPagePresenter get() {
        return provideInstance(
                presenterFactory,
                contextProvider.get(),
                interactorProvider.get(),
                commandListenerProvider.get(),
                processManagerProvider.get(),
                companyManagerProvider.get(),
                permissionsProvider.get(),
                accountStateProvider.get()
        );
    }
}
