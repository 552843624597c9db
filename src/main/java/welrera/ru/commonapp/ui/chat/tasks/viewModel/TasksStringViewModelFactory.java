/*
 * Creates a TasksStateMapper from a single String that a provider supplies. The String is read
 * again on every get(), so each mapper receives whatever the provider returns at that moment.
 */
package welrera.ru.commonapp.ui.chat.tasks.viewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TasksStringViewModelFactory implements Factory<TasksStateMapper> {
    private final Provider<String> stringProvider;

    public TasksStringViewModelFactory(Provider<String> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public TasksStateMapper get(){
        return newInstance(stringProvider.get());
    }

    public static TasksStringViewModelFactory create(Provider<String> stringProvider) {
        return new TasksStringViewModelFactory(stringProvider);
    }

    /**
     * Passes the String through unchanged, as the mapper's only constructor argument.
     */
    public static TasksStateMapper newInstance(String url) {
        return new TasksStateMapper(url);
    }
}
