package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.viewModel;

import inject.PresenterProvider;

import app.chat.di.ChatInteractor;

import welrera.ru.bl.chat.search.ChatSearchManager;
import welrera.ru.bl.chat.tasks.TasksChatController;
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksStateMapper;
import welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory;

import app.analytics6.CommandListener;

import factory.Factory;

/**
 * Builds a new ArchiveSearchChatsViewModel on every get() and caches nothing. Whether the six
 * dependencies are shared depends only on how each provider is bound.
 */
public final class ArchiveSearchChatsViewModelFactory implements Factory<ArchiveSearchChatsViewModel> {
    private final PresenterProvider<TasksChatController> tasksProvider;

    private final PresenterProvider<ChatSearchManager> searchProvider;

    private final PresenterProvider<ChatInteractor> archiveProvider;

    private final PresenterProvider<TasksStateMapper> tasksViewModelProvider;

    private final PresenterProvider<AssistantTypingTimerFactory> typingTimerProvider;

    private final PresenterProvider<CommandListener> settingsProvider;

    public ArchiveSearchChatsViewModelFactory(PresenterProvider<TasksChatController> tasksProvider, PresenterProvider<ChatSearchManager> searchProvider, PresenterProvider<ChatInteractor> archiveProvider, PresenterProvider<TasksStateMapper> tasksViewModelProvider, PresenterProvider<AssistantTypingTimerFactory> typingTimerProvider, PresenterProvider<CommandListener> settingsProvider) {
        this.tasksProvider = tasksProvider;
            this.searchProvider = searchProvider;
            this.archiveProvider = archiveProvider;
            this.tasksViewModelProvider = tasksViewModelProvider;
            this.typingTimerProvider = typingTimerProvider;
            this.settingsProvider = settingsProvider;
    }

    /**
     * Java evaluates arguments left to right, so the providers are asked in field order. If one
     * throws, the later ones are not asked and no view model is built.
     */
    @Override
    public ArchiveSearchChatsViewModel get(){
        return newInstance(tasksProvider.get(), searchProvider.get(), archiveProvider.get(), tasksViewModelProvider.get(), typingTimerProvider.get(), settingsProvider.get());
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static ArchiveSearchChatsViewModelFactory create(PresenterProvider<TasksChatController> tasksProvider, PresenterProvider<ChatSearchManager> searchProvider, PresenterProvider<ChatInteractor> archiveProvider, PresenterProvider<TasksStateMapper> tasksViewModelProvider, PresenterProvider<AssistantTypingTimerFactory> typingTimerProvider, PresenterProvider<CommandListener> settingsProvider) {
        return new ArchiveSearchChatsViewModelFactory(tasksProvider, searchProvider, archiveProvider, tasksViewModelProvider, typingTimerProvider, settingsProvider);
    }

    /**
     * Arguments pass by position in constructor order. archiveProvider feeds interactor, and
     * tasksViewModelProvider feeds the TasksStateMapper parameter. All six types differ, so a
     * swapped argument fails to compile. Callers that already hold the dependencies can call this
     * without providers.
     */
    public static ArchiveSearchChatsViewModel newInstance(TasksChatController chatController, ChatSearchManager searchController, ChatInteractor interactor, TasksStateMapper viewModelFactory, AssistantTypingTimerFactory typingTimerProvider, CommandListener settings) {
        return new ArchiveSearchChatsViewModel(chatController, searchController, interactor, viewModelFactory, typingTimerProvider, settings);
    }
}
