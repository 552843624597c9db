package app.chat.di;

import app.comet.OperationSource;

import app.converter.Converter;

import M2.a_2;

import welrera.ru.bl.chat.search.ChatSearchManager;
import welrera.ru.bl.chat.search.SearchResult;

import search.dto.SearchResultDto;

import v2.d;
import v2.h_2;

/**
 * Binds ChatSearchManager through provideSearchPresenter. SearchControllerFactory binds the same
 * type through provideSearchController, so the two must stay separately qualified or scoped.
 */
public final class SearchPresenterFactory implements d<ChatSearchManager> {
  private final a_2<OffersUiComponent> repository;

  private final a_2<OperationSource> scheduler;

  private final a_2<Converter<SearchResultDto, SearchResult>> filterProvider;

  public SearchPresenterFactory(a_2<OffersUiComponent> repository, a_2<OperationSource> scheduler, a_2<Converter<SearchResultDto, SearchResult>> filterProvider) {
    this.repository = repository;
    this.scheduler = scheduler;
    this.filterProvider = filterProvider;
  }

  public static SearchPresenterFactory create(a_2<OffersUiComponent> repository, a_2<OperationSource> scheduler, a_2<Converter<SearchResultDto, SearchResult>> filterProvider) {
    return new SearchPresenterFactory(repository, scheduler, filterProvider);
  }

  public static ChatSearchManager provide(OffersUiComponent repository, OperationSource scheduler, Converter<SearchResultDto, SearchResult> filterProvider) {
    return h_2.e(ChatModule.INSTANCE.provideSearchPresenter(repository, scheduler, filterProvider));
  }

  @Override
  public ChatSearchManager get() {
    // Providers are resolved in constructor order on every call. Nothing is cached.
    return provide(repository.get(), scheduler.get(), filterProvider.get());
  }
}
