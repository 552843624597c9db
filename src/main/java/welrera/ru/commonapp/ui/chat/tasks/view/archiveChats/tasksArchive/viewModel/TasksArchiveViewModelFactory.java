/*
 * Produces TasksArchiveViewModel objects from a TasksChatController, ChatSearchManager,
 * ChatInteractor, TasksStateMapper, AssistantTypingTimerFactory and CommandListener. Each
 * dependency comes through its own provider, which is stored at construction. get() reads every
 * provider and forwards the six results to the static newInstance, which calls the view model
 * constructor. How often a dependency is shared between view models is decided by each provider's
 * binding, not by this class.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.viewModel;

import javax.inject.Provider;

import app.chat.di.ChatInteractor;

import welrera.ru.bl.chat.search.ChatSearchManager;
import welrera.ru.bl.chat.tasks.TasksChatController;
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksStateMapper;
import welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory;

import app.analytics6.CommandListener;

import dagger.internal.Factory;

public final class TasksArchiveViewModelFactory implements Factory<TasksArchiveViewModel> {
    private final Provider<TasksChatController> tasksProvider;

    private final Provider<ChatSearchManager> searchProvider;

    private final Provider<ChatInteractor> archiveProvider;

    private final Provider<TasksStateMapper> tasksViewModelProvider;

    private final Provider<AssistantTypingTimerFactory> typingTimerProvider;

    private final Provider<CommandListener> settingsProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public TasksArchiveViewModelFactory(Provider<TasksChatController> tasksProvider, Provider<ChatSearchManager> searchProvider, Provider<ChatInteractor> archiveProvider, Provider<TasksStateMapper> tasksViewModelProvider, Provider<AssistantTypingTimerFactory> typingTimerProvider, Provider<CommandListener> settingsProvider) {
        this.tasksProvider = tasksProvider;
            this.searchProvider = searchProvider;
            this.archiveProvider = archiveProvider;
            this.tasksViewModelProvider = tasksViewModelProvider;
            this.typingTimerProvider = typingTimerProvider;
            this.settingsProvider = settingsProvider;
    }

    @Override
    public TasksArchiveViewModel get(){
        return newInstance(tasksProvider.get(), searchProvider.get(), archiveProvider.get(), tasksViewModelProvider.get(), typingTimerProvider.get(), settingsProvider.get());
    }

    /**
     * Static counterpart of the constructor, for code that wires factories without calling new.
     */
    public static TasksArchiveViewModelFactory create(Provider<TasksChatController> tasksProvider, Provider<ChatSearchManager> searchProvider, Provider<ChatInteractor> archiveProvider, Provider<TasksStateMapper> tasksViewModelProvider, Provider<AssistantTypingTimerFactory> typingTimerProvider, Provider<CommandListener> settingsProvider) {
        return new TasksArchiveViewModelFactory(tasksProvider, searchProvider, archiveProvider, tasksViewModelProvider, typingTimerProvider, settingsProvider);
    }

    /**
     * Builds the view model directly from ready objects. The TasksStateMapper is passed under the
     * name viewModelFactory, and the AssistantTypingTimerFactory under typingTimerProvider.
     */
    public static TasksArchiveViewModel newInstance(TasksChatController chatController, ChatSearchManager searchController, ChatInteractor interactor, TasksStateMapper viewModelFactory, AssistantTypingTimerFactory typingTimerProvider, CommandListener settings) {
        return new TasksArchiveViewModel(chatController, searchController, interactor, viewModelFactory, typingTimerProvider, settings);
    }
}
