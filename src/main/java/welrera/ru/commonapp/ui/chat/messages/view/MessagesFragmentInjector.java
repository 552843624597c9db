/*
 * Fills nine fields of a MessagesFragment from nine providers held since construction.
 * injectMembers asks each provider for a value in a fixed order and passes it to a static setter
 * that writes one field directly, so those fields cannot be private. Setter names do not follow
 * the field names, so trace a value by the field it lands in. create only forwards to the
 * constructor, whose parameter order matches the order used in injectMembers.
 */
package welrera.ru.commonapp.ui.chat.messages.view;

import androidx.lifecycle.ViewModelProvider;

import app.analytics6.CommandListener;

import app.chat2.ChatMessagesAdapter;

import app.files.UploadStateProvider;

import dagger.MembersInjector;

import download.storage.FileStorage;

import welrera.ru.commonapp.utils.MessageControlsHandler;

import navigation.NavigationManager;
import javax.inject.Provider;

public final class MessagesFragmentInjector implements MembersInjector<MessagesFragment> {
    /**
     * Supplies a plain String that setChatId writes into baseUrl; the type alone does not tell it
     * apart from any other String value.
     */
    private final Provider<String> baseUrlProvider;

    private final Provider<ChatFileDownloader> chatFileDownloadDelegateProvider;

    private final Provider<FileStorage> externalStorageProvider;

    /**
     * Supplies the UploadStateProvider that setStore writes into messageSender.
     */
    private final Provider<UploadStateProvider> messageSenderProvider;

    private final Provider<MessageControlsHandler> messageControlsInteractorProvider;

    /**
     * Supplies the ChatMessagesAdapter that setRouter writes into messagesAdapter.
     */
    private final Provider<ChatMessagesAdapter> messagesAdapterProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Supplies the CommandListener that setAnalytics writes into tracker.
     */
    private final Provider<CommandListener> trackerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MessagesFragmentInjector(Provider<String> baseUrlProvider, Provider<ChatFileDownloader> chatFileDownloadDelegateProvider, Provider<FileStorage> externalStorageProvider, Provider<UploadStateProvider> messageSenderProvider, Provider<MessageControlsHandler> messageControlsInteractorProvider, Provider<ChatMessagesAdapter> messagesAdapterProvider, Provider<NavigationManager> navigationManagerProvider, Provider<CommandListener> trackerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.chatFileDownloadDelegateProvider = chatFileDownloadDelegateProvider;
        this.externalStorageProvider = externalStorageProvider;
        this.messageSenderProvider = messageSenderProvider;
        this.messageControlsInteractorProvider = messageControlsInteractorProvider;
        this.messagesAdapterProvider = messagesAdapterProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.trackerProvider = trackerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<MessagesFragment> create(Provider<String> baseUrlProvider, Provider<ChatFileDownloader> chatFileDownloadDelegateProvider, Provider<FileStorage> externalStorageProvider, Provider<UploadStateProvider> messageSenderProvider, Provider<MessageControlsHandler> messageControlsInteractorProvider, Provider<ChatMessagesAdapter> messagesAdapterProvider, Provider<NavigationManager> navigationManagerProvider, Provider<CommandListener> trackerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MessagesFragmentInjector(baseUrlProvider, chatFileDownloadDelegateProvider, externalStorageProvider, messageSenderProvider, messageControlsInteractorProvider, messagesAdapterProvider, navigationManagerProvider, trackerProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MessagesFragment instance) {
        // Each provider is asked once per call, in this order; if one throws, the fields set after
        // it keep whatever values they held before.
        setChatId(instance, baseUrlProvider.get());
        setPresenter(instance, chatFileDownloadDelegateProvider.get());
        // setDispatcher receives the FileStorage and writes it into externalStorage.
        setDispatcher(instance, externalStorageProvider.get());
        setStore(instance, messageSenderProvider.get());
        // setUserProvider passes the MessageControlsHandler into messageControlsInteractor.
        setUserProvider(instance, messageControlsInteractorProvider.get());
        setRouter(instance, messagesAdapterProvider.get());
        setNavigator(instance, navigationManagerProvider.get());
        setAnalytics(instance, trackerProvider.get());
        // The view model factory is set last, so any earlier failure leaves viewModelFactory as it
        // was.
        setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Can be called on its own to set this one field without building the injector or any
     * provider.
     */
    public static void setChatId(MessagesFragment instance, String baseUrl) {
        instance.baseUrl = baseUrl;
    }

    /**
     * Writes the ChatFileDownloader into chatFileDownloadDelegate; within this class, setPresenter
     * is the only writer of that field.
     */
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
