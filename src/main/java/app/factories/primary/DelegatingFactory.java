/*
 * Supplies TaskDetailsMapper objects for injection. get() takes a Converter from TaskTopicDto to
 * TaskTopic out of the stored provider and passes it to newInstance, which calls the mapper
 * constructor, so every call builds a new mapper.
 */
package app.factories.primary;

import app.chat.model.TaskTopic;
import app.converter.Converter;
import javax.inject.Provider;
import task.dto2.TaskTopicDto;
import dagger.internal.Factory;

/**
 * Factory that delegates to provider
 */
public final class DelegatingFactory implements Factory<TaskDetailsMapper> {
    private final Provider<Converter<TaskTopicDto, TaskTopic>> provider;

    public DelegatingFactory(Provider<Converter<TaskTopicDto, TaskTopic>> provider) {
        this.provider = provider;
    }

    public static DelegatingFactory create(Provider<Converter<TaskTopicDto, TaskTopic>> provider) {
        return new DelegatingFactory(provider);
    }

    /**
     * Skips the provider, so a caller that already holds a converter can build a mapper directly.
     */
    public static TaskDetailsMapper newInstance(Converter<TaskTopicDto, TaskTopic> taskTopicMapper) {
        return new TaskDetailsMapper(taskTopicMapper);
    }

    @Override
    public TaskDetailsMapper get() {
        return newInstance(provider.get());
    }
}
