package welrera.ru.commonapp.ui.chat.tasks.viewModel;

import inject.PresenterProvider;

import factory.Factory;

/**
 * Makes a new TasksStateMapper on each get() from whatever string the provider yields; the
 * constructor receives it as url.
 */
public final class TasksStringViewModelFactory implements Factory<TasksStateMapper> {
    /**
     * Typed only as String, so the value depends on how that string is bound.
     */
    private final PresenterProvider<String> stringProvider;

    public TasksStringViewModelFactory(PresenterProvider<String> stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public TasksStateMapper get(){
        return newInstance(stringProvider.get());
    }

    public static TasksStringViewModelFactory create(PresenterProvider<String> stringProvider) {
        return new TasksStringViewModelFactory(stringProvider);
    }

    public static TasksStateMapper newInstance(String url) {
        return new TasksStateMapper(url);
    }
}
