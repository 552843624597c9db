/*
 * Fills three fields of a DocsStorageFragment2 from providers held since construction:
 * injectMembers pulls one value from each provider and hands it to a static setter that writes the
 * matching field directly. The static setters can also be called alone to set a single field
 * without any provider. create is only a shorthand for the constructor.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.docs.ui.DocumentAdapter;

import welrera.ru.commonapp.ui.chat.messages.view.ChatFileDownloader;
import javax.inject.Provider;

public final class DocsStorageContentInjector implements MembersInjector<DocsStorageFragment2> {
    private final Provider<ChatFileDownloader> chatFileDownloadDelegateProvider;

    private final Provider<DocumentAdapter> docsAdapterProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DocsStorageContentInjector(Provider<ChatFileDownloader> chatFileDownloadDelegateProvider, Provider<DocumentAdapter> docsAdapterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.chatFileDownloadDelegateProvider = chatFileDownloadDelegateProvider;
        this.docsAdapterProvider = docsAdapterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DocsStorageFragment2> create(Provider<ChatFileDownloader> chatFileDownloadDelegateProvider, Provider<DocumentAdapter> docsAdapterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DocsStorageContentInjector(chatFileDownloadDelegateProvider, docsAdapterProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DocsStorageFragment2 instance) {
        // Each call asks every provider again, so whether two fragments get the same downloader,
        // adapter or factory depends on how the providers are scoped; a provider that throws
        // leaves the later fields untouched.
        setContentHost(instance, chatFileDownloadDelegateProvider.get());
        setContentPresenter(instance, docsAdapterProvider.get());
        setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the downloader into chatFileDownloadDelegate; the fragment field is assigned
     * directly, so it cannot be private.
     */
    public static void setContentHost(DocsStorageFragment2 instance, ChatFileDownloader chatFileDownloadDelegate) {
        instance.chatFileDownloadDelegate = chatFileDownloadDelegate;
    }

    public static void setContentPresenter(DocsStorageFragment2 instance, DocumentAdapter docsAdapter) {
        instance.docsAdapter = docsAdapter;
    }

    public static void setViewModelFactory(DocsStorageFragment2 instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
