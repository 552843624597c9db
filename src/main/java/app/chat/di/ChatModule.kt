package app.chat.di

import app.badge.BadgeDataSource
import app.comet.OperationSource
import app.converter.Converter
import search.dto.SearchResultDto
import welrera.ru.bl.chat.search.ChatSearchManager
import welrera.ru.bl.chat.search.SearchResult
import welrera.ru.bl.chat.search.SearchScope

/**
 * Chat bindings used by SearchRepositoryFactory, SearchControllerFactory and SearchPresenterFactory.
 * The two search bindings differ only in their scope: the chat list searches tasks and messages,
 * a single chat searches its messages.
 */
object ChatModule {

    fun provideChatBadgeService(badgeDataSource: BadgeDataSource): ChatBadgeService =
        ChatBadgeService(badgeDataSource)

    fun provideSearchController(
        interactor: ChatInteractor,
        cometService: OperationSource,
        searchResultMapper: Converter<SearchResultDto, SearchResult>
    ): ChatSearchManager =
        ChatSearchManager(interactor, cometService, searchResultMapper, SearchScope.SEARCH_TASKS_AND_MESSAGES)

    fun provideSearchPresenter(
        interactor: ChatInteractor,
        cometService: OperationSource,
        searchResultMapper: Converter<SearchResultDto, SearchResult>
    ): ChatSearchManager =
        ChatSearchManager(interactor, cometService, searchResultMapper, SearchScope.SEARCH_ONLY_MESSAGES)
}
