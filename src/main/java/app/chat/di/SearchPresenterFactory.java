/*
 * Dagger factory that supplies a ChatSearchManager from
 * ChatModule.INSTANCE.provideSearchPresenter, given a ChatInteractor, an OperationSource and a
 * SearchResultDto-to-SearchResult converter. It has the same inputs and result type as
 * SearchControllerFactory but calls a different module method. Each get() call takes fresh values
 * from the three providers.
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

public final class SearchPresenterFactory implements Factory<ChatSearchManager> {
  private final Provider<ChatInteractor> repository;

  private final Provider<OperationSource> scheduler;

  private final Provider<Converter<SearchResultDto, SearchResult>> filterProvider;

  public SearchPresenterFactory(Provider<ChatInteractor> repository, Provider<OperationSource> scheduler, Provider<Converter<SearchResultDto, SearchResult>> filterProvider) {
    this.repository = repository;
    this.scheduler = scheduler;
    this.filterProvider = filterProvider;
  }

  public static SearchPresenterFactory create(Provider<ChatInteractor> repository, Provider<OperationSource> scheduler, Provider<Converter<SearchResultDto, SearchResult>> filterProvider) {
    return new SearchPresenterFactory(repository, scheduler, filterProvider);
  }

  public static ChatSearchManager provide(ChatInteractor repository, OperationSource scheduler, Converter<SearchResultDto, SearchResult> filterProvider) {
    // A null from provideSearchPresenter ends in a NullPointerException from
    // checkNotNullFromProvides instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(ChatModule.INSTANCE.provideSearchPresenter(repository, scheduler, filterProvider));
  }

  @Override
  public ChatSearchManager get() {
    // Argument order must match provide's parameters: interactor, operation source, converter.
    return provide(repository.get(), scheduler.get(), filterProvider.get());
  }
}
