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
 * Same inputs as SearchPresenterFactory, but it routes to provideSearchController. Swapping the
 * module method silently changes which ChatSearchManager is injected.
 */
public final class SearchControllerFactory implements d<ChatSearchManager> {
  private final a_2<OffersUiComponent> repository;

  private final a_2<OperationSource> scheduler;

  private final a_2<Converter<SearchResultDto, SearchResult>> filterProvider;

  public SearchControllerFactory(a_2<OffersUiComponent> repository, a_2<OperationSource> scheduler, a_2<Converter<SearchResultDto, SearchResult>> filterProvider) {
    this.repository = repository;
    this.scheduler = scheduler;
    this.filterProvider = filterProvider;
  }

  public static SearchControllerFactory create(a_2<OffersUiComponent> repository, a_2<OperationSource> scheduler, a_2<Converter<SearchResultDto, SearchResult>> filterProvider) {
    return new SearchControllerFactory(repository, scheduler, filterProvider);
  }

  public static ChatSearchManager provide(OffersUiComponent repository, OperationSource scheduler, Converter<SearchResultDto, SearchResult> filterProvider) {
    return h_2.e(ChatModule.INSTANCE.provideSearchController(repository, scheduler, filterProvider));
  }

  @Override
  public ChatSearchManager get() {
    // All three providers are resolved again on each get(), in declaration order.
    return provide(repository.get(), scheduler.get(), filterProvider.get());
  }
}
