/*
 * Constructs SearchChatsTasksViewModel instances from six dependencies: a TasksChatController,
 * ChatSearchManager, ChatInteractor, TasksStateMapper, AssistantTypingTimerFactory and
 * CommandListener. The constructor captures one provider for each. get() resolves all six and
 * forwards them to the static newInstance, which calls the view model constructor. The view model
 * type is SearchChatsTasksViewModel, not a name matching this class. Sharing of dependencies
 * between view models depends on how each provider is bound.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.searchChats.viewModel;

import javax.inject.Provider;

import app.chat.di.ChatInteractor;

import welrera.ru.bl.chat.search.ChatSearchManager;
import welrera.ru.bl.chat.tasks.TasksChatController;
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksStateMapper;
import welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory;

import app.analytics6.CommandListener;

import dagger.internal.Factory;

public final class SearchChatsViewModelFactory implements Factory<SearchChatsTasksViewModel> {
    private final Provider<TasksChatController> tasksProvider;

    private final Provider<ChatSearchManager> searchProvider;

    private final Provider<ChatInteractor> archiveProvider;

    private final Provider<TasksStateMapper> tasksViewModelProvider;

    private final Provider<AssistantTypingTimerFactory> typingTimerProvider;

    private final Provider<CommandListener> settingsProvider;

    /**
     * Captures the providers without resolving them.
     */
    public SearchChatsViewModelFactory(Provider<TasksChatController> tasksProvider, Provider<ChatSearchManager> searchProvider, Provider<ChatInteractor> archiveProvider, Provider<TasksStateMapper> tasksViewModelProvider, Provider<AssistantTypingTimerFactory> typingTimerProvider, Provider<CommandListener> settingsProvider) {
        this.tasksProvider = tasksProvider;
            this.searchProvider = searchProvider;
            this.archiveProvider = archiveProvider;
            this.tasksViewModelProvider = tasksViewModelProvider;
            this.typingTimerProvider = typingTimerProvider;
            this.settingsProvider = settingsProvider;
    }

    @Override
    public SearchChatsTasksViewModel get(){
        return newInstance(tasksProvider.get(), searchProvider.get(), archiveProvider.get(), tasksViewModelProvider.get(), typingTimerProvider.get(), settingsProvider.get());
    }

    /**
     * Static alternative to calling the constructor.
     */
    public static SearchChatsViewModelFactory create(Provider<TasksChatController> tasksProvider, Provider<ChatSearchManager> searchProvider, Provider<ChatInteractor> archiveProvider, Provider<TasksStateMapper> tasksViewModelProvider, Provider<AssistantTypingTimerFactory> typingTimerProvider, Provider<CommandListener> settingsProvider) {
        return new SearchChatsViewModelFactory(tasksProvider, searchProvider, archiveProvider, tasksViewModelProvider, typingTimerProvider, settingsProvider);
    }

    /**
     * Creates the view model from plain values. The TasksStateMapper is named viewModelFactory
     * here, and the AssistantTypingTimerFactory is named typingTimerProvider.
     */
    public static SearchChatsTasksViewModel newInstance(TasksChatController chatController, ChatSearchManager searchController, ChatInteractor interactor, TasksStateMapper viewModelFactory, AssistantTypingTimerFactory typingTimerProvider, CommandListener settings) {
        return new SearchChatsTasksViewModel(chatController, searchController, interactor, viewModelFactory, typingTimerProvider, settings);
    }
}
