/*
 * Dagger factory that builds a CardRequisitesPresenter by passing seven resolved dependencies to
 * create() on a CardRequisitesPresenterFactory instance held as module. get() resolves every
 * provider each time it is called and then delegates to the static providePresenter, which rejects
 * a null result. The factory holds no presenter of its own.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites;

import javax.inject.Provider;

import app.di.files.FileRepository;

import welrera.ru.bl.card.ICardService;

import app.analytics6.CommandListener;

import welrera.ru.commonapp.logic.AccountState;

import app.providers.FeatureToggleRepository;

import app.files.DownloadFilesInteractor;

import download.storage.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardRequisitesPresenterFactory2 implements Factory<CardRequisitesPresenter> {
    /**
     * Supplied directly rather than through a Provider; its create method does the actual
     * construction.
     */
    private final CardRequisitesPresenterFactory module;
    /**
     * get() reads these seven providers in field order and passes their values to create in the
     * same order.
     */
    private final Provider<DownloadFilesInteractor> viewProvider;
    private final Provider<FileStorage> routerProvider;
    private final Provider<FileRepository> settingsProvider;
    private final Provider<ICardService> cardServiceProvider;
    private final Provider<CommandListener> dataProvider;
    private final Provider<AccountState> bankServiceProvider;
    private final Provider<FeatureToggleRepository> resourcesProvider;

    public CardRequisitesPresenterFactory2(
            CardRequisitesPresenterFactory module, Provider<DownloadFilesInteractor> viewProvider,
            Provider<FileStorage> routerProvider,
            Provider<FileRepository> settingsProvider,
            Provider<ICardService> cardServiceProvider,
            Provider<CommandListener> dataProvider,
            Provider<AccountState> bankServiceProvider,
            Provider<FeatureToggleRepository> resourcesProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
        this.cardServiceProvider = cardServiceProvider;
        this.dataProvider = dataProvider;
        this.bankServiceProvider = bankServiceProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static CardRequisitesPresenterFactory2 create(
            CardRequisitesPresenterFactory module, Provider<DownloadFilesInteractor> viewProvider,
            Provider<FileStorage> routerProvider,
            Provider<FileRepository> settingsProvider,
            Provider<ICardService> cardServiceProvider,
            Provider<CommandListener> dataProvider,
            Provider<AccountState> bankServiceProvider,
            Provider<FeatureToggleRepository> resourcesProvider) {
        return new CardRequisitesPresenterFactory2(
                module, viewProvider, routerProvider, settingsProvider, cardServiceProvider,
                dataProvider, bankServiceProvider, resourcesProvider);
    }

    /**
     * Static, so a presenter can be built from already resolved arguments without a factory
     * instance; the argument order must match module.create, with the DownloadFilesInteractor
     * first and the FeatureToggleRepository last.
     */
    public static CardRequisitesPresenter providePresenter(
            CardRequisitesPresenterFactory module, DownloadFilesInteractor view, FileStorage router,
            FileRepository settings, ICardService cardService,
            CommandListener data,
            AccountState bankService,
            FeatureToggleRepository resources) {
        // checkNotNullFromProvides throws NullPointerException if create returns null, so get()
        // never hands back a null presenter.
        return Preconditions.checkNotNullFromProvides(module.create(view, router, settings, cardService, data, bankService, resources));
    }

    @Override
    public CardRequisitesPresenter get() {
        // Calls get() on all seven providers in field order before create runs; if any of them
        // throws, create is never called.
        return providePresenter(
                module, viewProvider.get(), routerProvider.get(), settingsProvider.get(),
                cardServiceProvider.get(), dataProvider.get(), bankServiceProvider.get(),
                resourcesProvider.get());
    }
}
