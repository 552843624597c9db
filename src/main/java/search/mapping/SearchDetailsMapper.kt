/*
 * Turns a search result details DTO into the domain SearchResultDetails. The topic and performer
 * go through injected converters, and the type code goes through SearchResultKind.fromValue.
 */
package search.mapping

import app.chat.model.Performer
import app.chat.model.TaskTopic
import app.converter.Converter
import welrera.ru.bl.chat.search.SearchResultDetails
import welrera.ru.bl.chat.search.SearchResultKind
import search.dto.SearchResultDetailsDto
import task.dto.PerformerDto
import task.dto2.TaskTopicDto

class SearchDetailsMapper(
    private val topicMapper: Converter<TaskTopicDto, TaskTopic>,
    private val performerMapper: Converter<PerformerDto, Performer>
) : Converter<SearchResultDetailsDto, SearchResultDetails> {

    /**
     * Scalar fields are copied across unchanged. Only the nested objects and the type code are
     * converted.
     */
    override fun convert(input: SearchResultDetailsDto): SearchResultDetails {

        // A null performer stays null and the performer converter is not called, so that converter
        // never receives null.
        val performer = input.performer?.let {
            performerMapper.convert(it)
        }

        // Topic works the same way: a missing topic gives a null topic without calling the topic
        // converter.
        val topic = input.topic?.let {
            topicMapper.convert(it)
        }

        return SearchResultDetails(
            unreadMessagesByClientCount = input.unreadMessagesByClientCount,
            isClosed = input.isClosed,
            type = SearchResultKind.fromValue(input.type),
            topic = topic,
            displayStatusName = input.displayStatusName,
            performer = performer
        )
    }
}
