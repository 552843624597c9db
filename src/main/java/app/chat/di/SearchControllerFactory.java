/*
 * Dagger factory that supplies a ChatSearchManager built by
 * ChatModule.INSTANCE.provideSearchController from a ChatInteractor, an OperationSource and a
 * SearchResultDto-to-SearchResult converter. get() draws a value from each of the three providers
 * on every call and passes them to the static provide, which can also be called directly.
 */
package app.chat.di;

import app.comet.OperationSource;

import app.converter.Converter;

import javax.inject.Provider;

import welrera.ru.bl.chat.search.ChatSearchManager;
import welrera.ru.bl.chat.search.SearchResult;

import search.dto.SearchResultDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchControllerFactory implements Factory<ChatSearchManager> {
  private final Provider<ChatInteractor> repository;

  private final Provider<OperationSource> scheduler;

  private final Provider<Converter<SearchResultDto, SearchResult>> filterProvider;

  public SearchControllerFactory(Provider<ChatInteractor> repository, Provider<OperationSource> scheduler, Provider<Converter<SearchResultDto, SearchResult>> filterProvider) {
    this.repository = repository;
    this.scheduler = scheduler;
    this.filterProvider = filterProvider;
  }

  public static SearchControllerFactory create(Provider<ChatInteractor> repository, Provider<OperationSource> scheduler, Provider<Converter<SearchResultDto, SearchResult>> filterProvider) {
    return new SearchControllerFactory(repository, scheduler, filterProvider);
  }

  public static ChatSearchManager provide(ChatInteractor repository, OperationSource scheduler, Converter<SearchResultDto, SearchResult> filterProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null search controller fails here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideSearchController(repository, scheduler, filterProvider));
  }

  @Override
  public ChatSearchManager get() {
    return provide(repository.get(), scheduler.get(), filterProvider.get());
  }
}
