/*
 * Dagger factory for TaskListMapper, wiring in a TaskDto to Task2 converter taken from the
 * injected provider on every get call.
 */
package app.injection.chat;

import app.converter.Converter;
import javax.inject.Provider;
import app.task.Task2;
import task.dto2.TaskDto;
import dagger.internal.Factory;

public final class ChatSessionFactory implements Factory<TaskListMapper> {
  private final Provider<Converter<TaskDto, Task2>> provider;

  public ChatSessionFactory(Provider<Converter<TaskDto, Task2>> provider) {
    this.provider = provider;
  }

  @Override
  public TaskListMapper get() {
    // The converter is fetched per call rather than at construction, so building the factory does
    // not yet resolve the converter.
    return newInstance(provider.get());
  }

  public static ChatSessionFactory create(Provider<Converter<TaskDto, Task2>> provider) {
    return new ChatSessionFactory(provider);
  }

  public static TaskListMapper newInstance(Converter<TaskDto, Task2> taskMapper) {
    return new TaskListMapper(taskMapper);
  }
}
