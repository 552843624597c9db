/*
 * Dagger factory that builds a ChatBadgeService by passing a BadgeDataSource to
 * ChatModule.INSTANCE.provideChatBadgeService. get() fetches the data source from its provider on
 * each call.
 */
package app.chat.di;

import app.badge.BadgeDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRepositoryFactory implements Factory<ChatBadgeService> {
  private final Provider<BadgeDataSource> repository;

  public SearchRepositoryFactory(Provider<BadgeDataSource> repository) {
    this.repository = repository;
  }

  public static SearchRepositoryFactory create(Provider<BadgeDataSource> repository) {
    return new SearchRepositoryFactory(repository);
  }

  public static ChatBadgeService provide(BadgeDataSource repository) {
    // A null result from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideChatBadgeService(repository));
  }

  @Override
  public ChatBadgeService get() {
    return provide(repository.get());
  }
}
