package app.chat.di;

import app.badge.BadgeDataSource;

import M2.a_2;

import v2.d;
import v2.h_2;

/**
 * Holds no module instance. It goes through the ChatModule.INSTANCE singleton instead.
 */
public final class SearchRepositoryFactory implements d<ChatBadgeService> {
  private final a_2<BadgeDataSource> repository;

  public SearchRepositoryFactory(a_2<BadgeDataSource> repository) {
    this.repository = repository;
  }

  public static SearchRepositoryFactory create(a_2<BadgeDataSource> repository) {
    return new SearchRepositoryFactory(repository);
  }

  /**
   * Each call asks ChatModule for a ChatBadgeService built from the given data source.
   */
  public static ChatBadgeService provide(BadgeDataSource repository) {
    return h_2.e(ChatModule.INSTANCE.provideChatBadgeService(repository));
  }

  @Override
  public ChatBadgeService get() {
    return provide(repository.get());
  }
}
