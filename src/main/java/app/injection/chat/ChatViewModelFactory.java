/*
 * Dagger factory for TaskMapper, which needs four converters: performer, task rating info, message
 * and task topic. Each converter is held as a provider and resolved only when get runs, then
 * handed to the TaskMapper constructor through newInstance. Both create and the public constructor
 * only store the four providers.
 */
package app.injection.chat;

import app.chat.model.Performer;
import app.chat.model.TaskTopic;
import app.converter.Converter;
import javax.inject.Provider;
import app.task.TaskRatingInfo;
import message.dto.MessageDto;
import welrera.ru.bl.chat.model.message.Message;
import rating.TaskRatingInfoDto;
import task.dto.PerformerDto;
import task.dto2.TaskTopicDto;
import dagger.internal.Factory;

public final class ChatViewModelFactory implements Factory<TaskMapper> {
  /**
   * Supplies the PerformerDto to Performer converter, which is the first TaskMapper argument.
   */
  private final Provider<Converter<PerformerDto, Performer>> stateProvider;

  private final Provider<Converter<TaskRatingInfoDto, TaskRatingInfo>> contentProvider;

  private final Provider<Converter<MessageDto, Message>> messageProvider;

  private final Provider<Converter<TaskTopicDto, TaskTopic>> sourceProvider;

  public ChatViewModelFactory(Provider<Converter<PerformerDto, Performer>> stateProvider,
      Provider<Converter<TaskRatingInfoDto, TaskRatingInfo>> contentProvider,
      Provider<Converter<MessageDto, Message>> messageProvider,
      Provider<Converter<TaskTopicDto, TaskTopic>> sourceProvider) {
    this.stateProvider = stateProvider;
    this.contentProvider = contentProvider;
    this.messageProvider = messageProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TaskMapper get() {
    // The four get calls follow the TaskMapper constructor order: performer, rating info, message,
    // topic. Each converter type differs, so passing them in the wrong order would not compile.
    return newInstance(stateProvider.get(), contentProvider.get(), messageProvider.get(), sourceProvider.get());
  }

  public static ChatViewModelFactory create(
      Provider<Converter<PerformerDto, Performer>> stateProvider,
      Provider<Converter<TaskRatingInfoDto, TaskRatingInfo>> contentProvider,
      Provider<Converter<MessageDto, Message>> messageProvider,
      Provider<Converter<TaskTopicDto, TaskTopic>> sourceProvider) {
    return new ChatViewModelFactory(stateProvider, contentProvider, messageProvider, sourceProvider);
  }

  /**
   * Positional order here must match the TaskMapper constructor; get goes through this method, and
   * so can any caller that already holds the converters.
   */
  public static TaskMapper newInstance(Converter<PerformerDto, Performer> performerConverter,
      Converter<TaskRatingInfoDto, TaskRatingInfo> taskRatingInfoConverter,
      Converter<MessageDto, Message> messageConverter,
      Converter<TaskTopicDto, TaskTopic> taskTopicConverter) {
    return new TaskMapper(performerConverter, taskRatingInfoConverter, messageConverter, taskTopicConverter);
  }
}
