package welrera.ru.commonapp.ui.chat.tasks.viewModel;

import inject.PresenterProvider;

import app.chat.di.ChatBadgeService;
import app.chat.di.ChatInteractor;

import welrera.ru.bl.chat.search.ChatSearchManager;
import welrera.ru.bl.chat.tasks.TasksChatController;
import welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory;

import app.analytics6.CommandListener;

import factory.Factory;

/**
 * Like the other chat factories but with a seventh dependency, ChatBadgeService, always passed
 * last. Each get() constructs a new TasksViewModel; nothing is cached here.
 */
public final class TasksViewModelFactory implements Factory<TasksViewModel> {
    private final PresenterProvider<TasksChatController> tasksProvider;

    private final PresenterProvider<ChatSearchManager> searchProvider;

    private final PresenterProvider<ChatInteractor> archiveProvider;

    private final PresenterProvider<TasksStateMapper> tasksViewModelProvider;

    private final PresenterProvider<AssistantTypingTimerFactory> typingTimerProvider;

    private final PresenterProvider<CommandListener> settingsProvider;

    /**
     * Supplies the ChatBadgeService that newInstance receives as adapter.
     */
    private final PresenterProvider<ChatBadgeService> assistantProvider;

    public TasksViewModelFactory(PresenterProvider<TasksChatController> tasksProvider, PresenterProvider<ChatSearchManager> searchProvider, PresenterProvider<ChatInteractor> archiveProvider, PresenterProvider<TasksStateMapper> tasksViewModelProvider, PresenterProvider<AssistantTypingTimerFactory> typingTimerProvider, PresenterProvider<CommandListener> settingsProvider, PresenterProvider<ChatBadgeService> assistantProvider) {
        this.tasksProvider = tasksProvider;
            this.searchProvider = searchProvider;
            this.archiveProvider = archiveProvider;
            this.tasksViewModelProvider = tasksViewModelProvider;
            this.typingTimerProvider = typingTimerProvider;
            this.settingsProvider = settingsProvider;
            this.assistantProvider = assistantProvider;
    }

    /**
     * Arguments evaluate left to right, so assistantProvider is asked last. If an earlier provider
     * throws, it is never asked and no view model is built.
     */
    @Override
    public TasksViewModel get(){
        return newInstance(tasksProvider.get(), searchProvider.get(), archiveProvider.get(), tasksViewModelProvider.get(), typingTimerProvider.get(), settingsProvider.get(), assistantProvider.get());
    }

    /**
     * Wraps the constructor.
     */
    public static TasksViewModelFactory create(PresenterProvider<TasksChatController> tasksProvider, PresenterProvider<ChatSearchManager> searchProvider, PresenterProvider<ChatInteractor> archiveProvider, PresenterProvider<TasksStateMapper> tasksViewModelProvider, PresenterProvider<AssistantTypingTimerFactory> typingTimerProvider, PresenterProvider<CommandListener> settingsProvider, PresenterProvider<ChatBadgeService> assistantProvider) {
        return new TasksViewModelFactory(tasksProvider, searchProvider, archiveProvider, tasksViewModelProvider, typingTimerProvider, settingsProvider, assistantProvider);
    }

    /**
     * Order must match the TasksViewModel constructor. All seven types are distinct, so a
     * reordered call does not compile.
     */
    public static TasksViewModel newInstance(TasksChatController chatController, ChatSearchManager searchController, ChatInteractor interactor, TasksStateMapper viewModelFactory, AssistantTypingTimerFactory typingTimerProvider, CommandListener settings, ChatBadgeService adapter) {
        return new TasksViewModel(chatController, searchController, interactor, viewModelFactory, typingTimerProvider, settings, adapter);
    }
}
