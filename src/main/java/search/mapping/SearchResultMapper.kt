/*
 * Builds a SearchResult by passing each of the DTO's three parts to its own injected converter.
 */
package search.mapping

import app.converter.Converter
import app.chat.model.TaskElementContent
import welrera.ru.bl.chat.search.SearchResult
import welrera.ru.bl.chat.search.SearchResultDetails
import welrera.ru.bl.chat.search.SearchResultHeader
import search.dto.SearchResultDetailsDto
import search.dto.SearchResultDto
import search.dto.SearchResultHeaderDto
import task.dto.TaskElementContentDto

/**
 * The three converters are independent, and each one's output becomes one field of the result.
 * Swapping any of them changes only that part.
 */
class SearchResultMapper(
    private val searchResultHeaderMapper: Converter<SearchResultHeaderDto, SearchResultHeader>,
    private val searchResultContentMapper: Converter<TaskElementContentDto, TaskElementContent>,
    private val searchResultDetails: Converter<SearchResultDetailsDto, SearchResultDetails>
) : Converter<SearchResultDto, SearchResult> {

    /**
     * Header, content and details are converted in that order. A failure in any of the three
     * converters fails the whole conversion.
     */
    override fun convert(input: SearchResultDto): SearchResult = SearchResult(
        header = searchResultHeaderMapper.convert(input.header),
        content = searchResultContentMapper.convert(input.content),
        details = searchResultDetails.convert(input.details)
    )
}
