/*
 * Dagger factory for TaskPerformersMapper. It holds a provider of the PerformerDto to Performer
 * converter, and on each get it takes a converter from that provider and hands it to the mapper
 * constructor through newInstance.
 */
package app.injection.chat;

import app.chat.model.Performer;
import app.converter.Converter;
import javax.inject.Provider;
import task.dto.PerformerDto;
import dagger.internal.Factory;

public final class ChatMessagesFactory implements Factory<TaskPerformersMapper> {
  private final Provider<Converter<PerformerDto, Performer>> provider;

  public ChatMessagesFactory(Provider<Converter<PerformerDto, Performer>> provider) {
    this.provider = provider;
  }

  @Override
  public TaskPerformersMapper get() {
    return newInstance(provider.get());
  }

  public static ChatMessagesFactory create(
      Provider<Converter<PerformerDto, Performer>> provider) {
    return new ChatMessagesFactory(provider);
  }

  /**
   * Static path for callers that already hold a converter and need no provider.
   */
  public static TaskPerformersMapper newInstance(
      Converter<PerformerDto, Performer> performerMapper) {
    return new TaskPerformersMapper(performerMapper);
  }
}
