package app.injection.chat;

import app.chat.model.Performer;
import app.converter.Converter;
import app.injection.inject.PresenterProvider;
import task.dto.PerformerDto;
import v2.Factory;

/**
 * The performer converter is fetched from the provider on every get(), so each
 * TaskPerformersMapper gets whatever the provider returns then.
 */
public final class ChatMessagesFactory implements Factory<TaskPerformersMapper> {
  private final PresenterProvider<Converter<PerformerDto, Performer>> provider;

  public ChatMessagesFactory(PresenterProvider<Converter<PerformerDto, Performer>> provider) {
    this.provider = provider;
  }

  @Override
  public TaskPerformersMapper get() {
    return newInstance(provider.get());
  }

  public static ChatMessagesFactory create(
      PresenterProvider<Converter<PerformerDto, Performer>> provider) {
    return new ChatMessagesFactory(provider);
  }

  /**
   * Takes a converter that is already resolved, skipping the provider.
   */
  public static TaskPerformersMapper newInstance(
      Converter<PerformerDto, Performer> performerMapper) {
    return new TaskPerformersMapper(performerMapper);
  }
}
