package welrera.ru.commonapp.ui.chat.messages.view;

import androidx.lifecycle.ViewModelProvider;

import app.analytics6.CommandListener;

import app.chat2.ChatMessagesAdapter;

import app.files.UploadStateProvider;

import dagger.MembersInjector;

import download.storage.FileStorage;

import welrera.ru.commonapp.utils.MessageControlsHandler;

import navigation.NavigationManager;

/**
 * Each static setter assigns one MessagesFragment field, the one named after its second parameter,
 * with no null check. For example, setChatId fills baseUrl and setRouter fills messagesAdapter.
 * The fields must stay visible to this package, and a repeated call replaces the earlier value.
 */
public final class MessagesFragmentInjector implements MembersInjector<MessagesFragment> {
    public static void setChatId(MessagesFragment instance, String baseUrl) {
        instance.baseUrl = baseUrl;
    }

    public static void setPresenter(MessagesFragment instance, ChatFileDownloader chatFileDownloadDelegate) {
        instance.chatFileDownloadDelegate = chatFileDownloadDelegate;
    }

    public static void setDispatcher(MessagesFragment instance, FileStorage externalStorage) {
        instance.externalStorage = externalStorage;
    }

    public static void setStore(MessagesFragment instance, UploadStateProvider messageSender) {
        instance.messageSender = messageSender;
    }

    public static void setUserProvider(MessagesFragment instance, MessageControlsHandler messageControlsInteractor) {
        instance.messageControlsInteractor = messageControlsInteractor;
    }

    public static void setRouter(MessagesFragment instance, ChatMessagesAdapter messagesAdapter) {
        instance.messagesAdapter = messagesAdapter;
    }

    public static void setNavigator(MessagesFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void setAnalytics(MessagesFragment instance, CommandListener tracker) {
        instance.tracker = tracker;
    }

    public static void setViewModelFactory(MessagesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
