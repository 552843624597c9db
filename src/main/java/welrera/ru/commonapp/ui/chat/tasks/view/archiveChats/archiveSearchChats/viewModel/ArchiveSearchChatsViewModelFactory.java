/*
 * Creates ArchiveSearchChatsViewModel instances from six dependencies: a TasksChatController,
 * ChatSearchManager, ChatInteractor, TasksStateMapper, AssistantTypingTimerFactory and
 * CommandListener. The constructor only stores one provider per dependency. get() pulls a value
 * from every provider and hands the six values to the static newInstance, which invokes the view
 * model constructor. Whether two view models built here share a dependency is decided by each
 * provider's binding, not by this class.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.viewModel;

import javax.inject.Provider;

import app.chat.di.ChatInteractor;

import welrera.ru.bl.chat.search.ChatSearchManager;
import welrera.ru.bl.chat.tasks.TasksChatController;
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksStateMapper;
import welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory;

import app.analytics6.CommandListener;

import dagger.internal.Factory;

public final class ArchiveSearchChatsViewModelFactory implements Factory<ArchiveSearchChatsViewModel> {
    private final Provider<TasksChatController> tasksProvider;

    private final Provider<ChatSearchManager> searchProvider;

    private final Provider<ChatInteractor> archiveProvider;

    private final Provider<TasksStateMapper> tasksViewModelProvider;

    private final Provider<AssistantTypingTimerFactory> typingTimerProvider;

    private final Provider<CommandListener> settingsProvider;

    /**
     * Providers are stored without being called, so no dependency is created until get() runs.
     */
    public ArchiveSearchChatsViewModelFactory(Provider<TasksChatController> tasksProvider, Provider<ChatSearchManager> searchProvider, Provider<ChatInteractor> archiveProvider, Provider<TasksStateMapper> tasksViewModelProvider, Provider<AssistantTypingTimerFactory> typingTimerProvider, Provider<CommandListener> settingsProvider) {
        this.tasksProvider = tasksProvider;
            this.searchProvider = searchProvider;
            this.archiveProvider = archiveProvider;
            this.tasksViewModelProvider = tasksViewModelProvider;
            this.typingTimerProvider = typingTimerProvider;
            this.settingsProvider = settingsProvider;
    }

    @Override
    public ArchiveSearchChatsViewModel get(){
        return newInstance(tasksProvider.get(), searchProvider.get(), archiveProvider.get(), tasksViewModelProvider.get(), typingTimerProvider.get(), settingsProvider.get());
    }

    /**
     * Same as the constructor; gives generated wiring a static entry point.
     */
    public static ArchiveSearchChatsViewModelFactory create(Provider<TasksChatController> tasksProvider, Provider<ChatSearchManager> searchProvider, Provider<ChatInteractor> archiveProvider, Provider<TasksStateMapper> tasksViewModelProvider, Provider<AssistantTypingTimerFactory> typingTimerProvider, Provider<CommandListener> settingsProvider) {
        return new ArchiveSearchChatsViewModelFactory(tasksProvider, searchProvider, archiveProvider, tasksViewModelProvider, typingTimerProvider, settingsProvider);
    }

    /**
     * Builds the view model from plain values, with no providers involved. The TasksStateMapper
     * arrives in a parameter named viewModelFactory, and the AssistantTypingTimerFactory in one
     * named typingTimerProvider.
     */
    public static ArchiveSearchChatsViewModel newInstance(TasksChatController chatController, ChatSearchManager searchController, ChatInteractor interactor, TasksStateMapper viewModelFactory, AssistantTypingTimerFactory typingTimerProvider, CommandListener settings) {
        return new ArchiveSearchChatsViewModel(chatController, searchController, interactor, viewModelFactory, typingTimerProvider, settings);
    }
}
