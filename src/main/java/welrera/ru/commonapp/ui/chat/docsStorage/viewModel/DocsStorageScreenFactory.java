/*
 * Builds a DocsStorageViewModel from five providers: get pulls one value from each and passes them
 * to newInstance, which calls the constructor. Nothing is cached, so each get returns a new view
 * model with whatever the providers yield at that moment. create and the constructor take the
 * providers in the same order in which newInstance takes its arguments.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.files.DownloadFilesInteractor;

import app.injection.support.SearchQueryStream;

import welrera.ru.bl.chat.docsStorage.DocumentsStorage;

import welrera.ru.commonapp.ui.chat.common.navigation.NavigationEventChannel;

public final class DocsStorageScreenFactory implements Factory<DocsStorageViewModel> {
    private final Provider<DocumentsStorage> docsRepositoryProvider;
    /**
     * Supplies the DocsStorageViewStateMapper, the second constructor argument.
     */
    private final Provider<DocsStorageViewStateMapper> paramsProvider;
    private final Provider<NavigationEventChannel<NavigationManager>> navigationProvider;
    /**
     * Supplies the SearchQueryStream, passed last.
     */
    private final Provider<SearchQueryStream> dispatcherProvider;
    /**
     * Supplies the DownloadFilesInteractor, passed third between the mapper and the navigation
     * channel.
     */
    private final Provider<DownloadFilesInteractor> storeProvider;

    @Override
    public DocsStorageViewModel get() {
        // Java evaluates the five get() calls left to right, so if one throws, the later providers
        // are never asked and no view model is built.
        return newInstance(docsRepositoryProvider.get(), paramsProvider.get(), storeProvider.get(), navigationProvider.get(), dispatcherProvider.get());
    }

    public static DocsStorageScreenFactory create(Provider<DocumentsStorage> docsRepositoryProvider, Provider<DocsStorageViewStateMapper> paramsProvider, Provider<DownloadFilesInteractor> storeProvider, Provider<NavigationEventChannel<NavigationManager>> navigationProvider, Provider<SearchQueryStream> dispatcherProvider) {
        return new DocsStorageScreenFactory(docsRepositoryProvider, paramsProvider, storeProvider, navigationProvider, dispatcherProvider);
    }

    public static DocsStorageViewModel newInstance(DocumentsStorage repository, DocsStorageViewStateMapper viewStateMapper, DownloadFilesInteractor downloadsInteractor, NavigationEventChannel<NavigationManager> navigator, SearchQueryStream searchQueryDebouncer) {
        return new DocsStorageViewModel(repository, viewStateMapper, downloadsInteractor, navigator, searchQueryDebouncer);
    }

    public DocsStorageScreenFactory(Provider<DocumentsStorage> docsRepositoryProvider, Provider<DocsStorageViewStateMapper> paramsProvider, Provider<DownloadFilesInteractor> storeProvider, Provider<NavigationEventChannel<NavigationManager>> navigationProvider, Provider<SearchQueryStream> dispatcherProvider) {
        this.docsRepositoryProvider = docsRepositoryProvider;
        this.paramsProvider = paramsProvider;
        this.storeProvider = storeProvider;
        this.navigationProvider = navigationProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
