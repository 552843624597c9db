/*
 * Builds TasksViewModel instances from seven dependencies: the six used by the search and archive
 * view models plus a ChatBadgeService. One provider per dependency is stored at construction.
 * get() resolves all seven and forwards them to the static newInstance, which calls the view model
 * constructor in the same order. Each call produces a new view model, while the sharing of its
 * dependencies is decided by how each provider is bound.
 */
package welrera.ru.commonapp.ui.chat.tasks.viewModel;

import javax.inject.Provider;

import app.chat.di.ChatBadgeService;
import app.chat.di.ChatInteractor;

import welrera.ru.bl.chat.search.ChatSearchManager;
import welrera.ru.bl.chat.tasks.TasksChatController;
import welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory;

import app.analytics6.CommandListener;

import dagger.internal.Factory;

public final class TasksViewModelFactory implements Factory<TasksViewModel> {
    private final Provider<TasksChatController> tasksProvider;

    private final Provider<ChatSearchManager> searchProvider;

    private final Provider<ChatInteractor> archiveProvider;

    private final Provider<TasksStateMapper> tasksViewModelProvider;

    private final Provider<AssistantTypingTimerFactory> typingTimerProvider;

    private final Provider<CommandListener> settingsProvider;

    /**
     * Supplies the ChatBadgeService, the one dependency the other task view model factories here
     * do not take.
     */
    private final Provider<ChatBadgeService> assistantProvider;

    /**
     * Stores the seven providers without resolving any of them.
     */
    public TasksViewModelFactory(Provider<TasksChatController> tasksProvider, Provider<ChatSearchManager> searchProvider, Provider<ChatInteractor> archiveProvider, Provider<TasksStateMapper> tasksViewModelProvider, Provider<AssistantTypingTimerFactory> typingTimerProvider, Provider<CommandListener> settingsProvider, Provider<ChatBadgeService> assistantProvider) {
        this.tasksProvider = tasksProvider;
            this.searchProvider = searchProvider;
            this.archiveProvider = archiveProvider;
            this.tasksViewModelProvider = tasksViewModelProvider;
            this.typingTimerProvider = typingTimerProvider;
            this.settingsProvider = settingsProvider;
            this.assistantProvider = assistantProvider;
    }

    @Override
    public TasksViewModel get(){
        return newInstance(tasksProvider.get(), searchProvider.get(), archiveProvider.get(), tasksViewModelProvider.get(), typingTimerProvider.get(), settingsProvider.get(), assistantProvider.get());
    }

    /**
     * Static entry point equal to the constructor.
     */
    public static TasksViewModelFactory create(Provider<TasksChatController> tasksProvider, Provider<ChatSearchManager> searchProvider, Provider<ChatInteractor> archiveProvider, Provider<TasksStateMapper> tasksViewModelProvider, Provider<AssistantTypingTimerFactory> typingTimerProvider, Provider<CommandListener> settingsProvider, Provider<ChatBadgeService> assistantProvider) {
        return new TasksViewModelFactory(tasksProvider, searchProvider, archiveProvider, tasksViewModelProvider, typingTimerProvider, settingsProvider, assistantProvider);
    }

    /**
     * Builds the view model from ready objects. The TasksStateMapper is named viewModelFactory,
     * the AssistantTypingTimerFactory typingTimerProvider, and the ChatBadgeService adapter; the
     * ChatBadgeService goes last, after settings.
     */
    public static TasksViewModel newInstance(TasksChatController chatController, ChatSearchManager searchController, ChatInteractor interactor, TasksStateMapper viewModelFactory, AssistantTypingTimerFactory typingTimerProvider, CommandListener settings, ChatBadgeService adapter) {
        return new TasksViewModel(chatController, searchController, interactor, viewModelFactory, typingTimerProvider, settings, adapter);
    }
}
