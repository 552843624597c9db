package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites;

import M2.a_2;

import app.di.files.FileRepository;

import welrera.ru.bl.card.ICardService;

import app.analytics6.CommandListener;

import welrera.ru.commonapp.logic.AccountState;

import app.providers.FeatureToggleRepository;

import app.files.DownloadFilesInteractor;

import download.storage.FileStorage;

import v2.d;

/**
 * get() passes provider values in the same positional order as providePresenter's parameters; keep
 * both lists aligned when adding a dependency.
 */
public final class CardRequisitesPresenterFactory2 implements d<CardRequisitesPresenter> {
    /**
     * Held directly rather than through a provider, and reused for every presenter built.
     */
    private final CardRequisitesPresenterFactory module;
    private final a_2<DownloadFilesInteractor> viewProvider;
    private final a_2<FileStorage> routerProvider;
    private final a_2<FileRepository> settingsProvider;
    private final a_2<ICardService> cardServiceProvider;
    private final a_2<CommandListener> dataProvider;
    private final a_2<AccountState> bankServiceProvider;
    private final a_2<FeatureToggleRepository> resourcesProvider;

    public CardRequisitesPresenterFactory2(
            CardRequisitesPresenterFactory module, a_2<DownloadFilesInteractor> viewProvider,
            a_2<FileStorage> routerProvider,
            a_2<FileRepository> settingsProvider,
            a_2<ICardService> cardServiceProvider,
            a_2<CommandListener> dataProvider,
            a_2<AccountState> bankServiceProvider,
            a_2<FeatureToggleRepository> resourcesProvider) {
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
            CardRequisitesPresenterFactory module, a_2<DownloadFilesInteractor> viewProvider,
            a_2<FileStorage> routerProvider,
            a_2<FileRepository> settingsProvider,
            a_2<ICardService> cardServiceProvider,
            a_2<CommandListener> dataProvider,
            a_2<AccountState> bankServiceProvider,
            a_2<FeatureToggleRepository> resourcesProvider) {
        return new CardRequisitesPresenterFactory2(
                module, viewProvider, routerProvider, settingsProvider, cardServiceProvider,
                dataProvider, bankServiceProvider, resourcesProvider);
    }

    public static CardRequisitesPresenter providePresenter(
            CardRequisitesPresenterFactory module, DownloadFilesInteractor view, FileStorage router,
            FileRepository settings, ICardService cardService,
            CommandListener data,
            AccountState bankService,
            FeatureToggleRepository resources) {
        // Construction is delegated to the module; this class only gathers its arguments.
        return v2.h_2.e(module.providePresenter(view, router, settings, cardService, data, bankService, resources));
    }

    @Override
    public CardRequisitesPresenter get() {
        // Each provider is queried once per call, and every call yields a separately built
        // presenter.
        return providePresenter(
                module, viewProvider.get(), routerProvider.get(), settingsProvider.get(),
                cardServiceProvider.get(), dataProvider.get(), bankServiceProvider.get(),
                resourcesProvider.get());
    }
}
