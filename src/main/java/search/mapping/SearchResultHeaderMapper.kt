/*
 * Turns a search result header DTO into SearchResultHeader. The author goes through an injected
 * converter, and the history type becomes an AuthorType.
 */
package search.mapping

import app.chat.model.AuthorType
import app.chat.model.MessageAuthor
import app.converter.Converter
import welrera.ru.bl.chat.search.SearchResultHeader
import search.dto.SearchResultHeaderDto
import task.dto.AuthorDto

class SearchResultHeaderMapper(
    private val authorMapper: Converter<AuthorDto, MessageAuthor>
) : Converter<SearchResultHeaderDto, SearchResultHeader> {

    /**
     * The author is converted without a null check, so the header DTO is expected to carry one. A
     * null serviceRequests list becomes an empty list, so consumers never see null there.
     */
    override fun convert(input: SearchResultHeaderDto): SearchResultHeader =
        SearchResultHeader(
            messageId = input.messageId,
            taskId = input.taskId,
            time = input.time,
            author = authorMapper.convert(input.author),
            readByClient = input.readByClient,
            serviceRequests = input.serviceRequests ?: emptyList(),
            messageAuthorType = AuthorType.fromValue(input.historyType)
        )
}
