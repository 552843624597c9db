/*
 * Turns eight dependencies into a MessagesViewModel. get is the path used through the Factory
 * interface: it asks each provider for a value and hands the eight values to newInstance, which
 * calls the constructor directly. create and the public constructor only store the providers in
 * final fields, so a factory cannot change after it is built and holds no other state. newInstance
 * can also be called directly with ready values, bypassing the providers.
 */
package welrera.ru.commonapp.ui.chat.messages.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.chat.di.ChatInteractor;

import app.chat4.TaskDraftStore;

import app.di.factory2.SearchNavigator;

import app.files.UploadStateProvider;

import app.provider2.ChatStateController;

import welrera.ru.bl.chat.messages.ChatMessagesRepository;

import welrera.ru.bl.chat.search.ChatSearchManager;

/**
 * This wraps eight providers and builds a new MessagesViewModel on every get(). Nothing is cached
 * here, so every view model has its own dependency lookups.
 */
public final class MessagesViewModelFactory implements Factory<MessagesViewModel> {
    private final Provider<ChatMessagesRepository> repositoryProvider;
    /**
     * Supplies the TaskDraftStore that newInstance receives as draftStore.
     */
    private final Provider<TaskDraftStore> taskDraftStoreProvider;
    /**
     * Supplies the ChatSearchManager, which newInstance receives under the name searchRepository.
     */
    private final Provider<ChatSearchManager> chatSearchManagerProvider;
    /**
     * Supplies the ChatInteractor, passed fourth.
     */
    private final Provider<ChatInteractor> chatInteractorProvider;
    /**
     * Supplies the ChatStateController, passed to newInstance as chatStatePublisher.
     */
    private final Provider<ChatStateController> chatStateControllerProvider;
    /**
     * The view state mapper is injected here through its own provider, so how it is scoped
     * decides whether instances are shared.
     */
    private final Provider<MessagesViewStateMapper> messagesViewModelProvider;
    private final Provider<SearchNavigator> searchNavigatorProvider;
    /**
     * Holds the UploadStateProvider, the last argument in create, the constructor, get and
     * newInstance.
     */
    private final Provider<UploadStateProvider> uploadStateProvider;

    /**
     * A static shorthand for the constructor that adds no checks, so a null provider is only
     * noticed when get() calls it and throws a NullPointerException.
     */
    public static MessagesViewModelFactory create(Provider<ChatMessagesRepository> repositoryProvider,
                                                  Provider<TaskDraftStore> taskDraftStoreProvider,
                                                  Provider<ChatSearchManager> chatSearchManagerProvider,
                                                  Provider<ChatInteractor> chatInteractorProvider,
                                                  Provider<ChatStateController> chatStateControllerProvider,
                                                  Provider<MessagesViewStateMapper> messagesViewModelProvider,
                                                  Provider<SearchNavigator> searchNavigatorProvider,
                                                  Provider<UploadStateProvider> uploadStateProvider) {

        return new MessagesViewModelFactory(
                repositoryProvider,
                taskDraftStoreProvider,
                chatSearchManagerProvider,
                chatInteractorProvider,
                chatStateControllerProvider,
                messagesViewModelProvider,
                searchNavigatorProvider,
                uploadStateProvider);
    }

    /**
     * Providers are stored, not called, so building the factory does not create any dependency.
     */
    public MessagesViewModelFactory(Provider<ChatMessagesRepository> repositoryProvider,
                                    Provider<TaskDraftStore> taskDraftStoreProvider,
                                    Provider<ChatSearchManager> chatSearchManagerProvider,
                                    Provider<ChatInteractor> chatInteractorProvider,
                                    Provider<ChatStateController> chatStateControllerProvider,
                                    Provider<MessagesViewStateMapper> messagesViewModelProvider,
                                    Provider<SearchNavigator> searchNavigatorProvider,
                                    Provider<UploadStateProvider> uploadStateProvider) {
        // Each parameter goes to the field of the same name; the messagesViewModelProvider field
        // carries the MessagesViewStateMapper.
        this.repositoryProvider = repositoryProvider;
        this.taskDraftStoreProvider = taskDraftStoreProvider;
        this.chatSearchManagerProvider = chatSearchManagerProvider;
        this.chatInteractorProvider = chatInteractorProvider;
        this.chatStateControllerProvider = chatStateControllerProvider;
        this.messagesViewModelProvider = messagesViewModelProvider;
        this.searchNavigatorProvider = searchNavigatorProvider;
        this.uploadStateProvider = uploadStateProvider;
    }

    /**
     * The parameter order is fixed by the MessagesViewModel constructor. create, the constructor
     * and get() all use this same order, so adding or moving a dependency means changing all four
     * together. Swapping two arguments of the same type would still compile.
     */
    public static MessagesViewModel newInstance(
            ChatMessagesRepository messagesRepository,
            TaskDraftStore draftStore,
            ChatSearchManager searchRepository,
            ChatInteractor chatInteractor,
            ChatStateController chatStatePublisher,
            MessagesViewStateMapper messagesViewModel,
            SearchNavigator searchNavigator,
            UploadStateProvider uploadStateProvider) {

        // A direct constructor call with no checks, so null arguments reach MessagesViewModel as
        // they are.
        return new MessagesViewModel(
                messagesRepository,
                draftStore,
                searchRepository,
                chatInteractor,
                chatStatePublisher,
                messagesViewModel,
                searchNavigator,
                uploadStateProvider);
    }

    @Override
    public MessagesViewModel get() {
        // Java evaluates these arguments left to right, so repositoryProvider is asked first and
        // uploadStateProvider last; if any get() throws, the later providers are not called and no
        // view model is returned.
        return newInstance(
                repositoryProvider.get(),
                taskDraftStoreProvider.get(),
                chatSearchManagerProvider.get(),
                chatInteractorProvider.get(),
                chatStateControllerProvider.get(),
                messagesViewModelProvider.get(),
                searchNavigatorProvider.get(),
                uploadStateProvider.get());
    }
}
