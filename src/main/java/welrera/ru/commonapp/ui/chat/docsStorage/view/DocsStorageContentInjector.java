package welrera.ru.commonapp.ui.chat.docsStorage.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.docs.ui.DocumentListAdapter;

import welrera.ru.commonapp.ui.chat.messages.view.ChatFileDownloader;

/**
 * These static setters write straight into DocsStorageFragment2 fields, so those fields must stay
 * visible to this package and keep these exact types.
 */
public final class DocsStorageContentInjector implements MembersInjector<DocsStorageFragment2> {
    public static void setContentHost(DocsStorageFragment2 instance, ChatFileDownloader chatFileDownloadDelegate) {
        instance.chatFileDownloadDelegate = chatFileDownloadDelegate;
    }

    public static void setContentPresenter(DocsStorageFragment2 instance, DocumentListAdapter docsAdapter) {
        instance.docsAdapter = docsAdapter;
    }

    public static void setViewModelFactory(DocsStorageFragment2 instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
