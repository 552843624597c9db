package interactor

import app.chat4.TaskChatApi
import app.converter.Converter
import app.documents2.DocumentFilterDto
import app.documents2.DocumentStorageMetricDto
import app.documents2.HasDocumentsResponseDto
import app.documents2.StartedDocumentsGettingResponseDto
import documents.DocumentFilter
import documents.DocumentStorageMetric
import documents.HasDocumentsResponse
import documents.StartedDocumentsGettingResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Documents storage calls of the chat API in domain types. The search results themselves arrive
 * later as comet pushes; the responses here only confirm that a search or page was started.
 * isArchive picks the archive variant of each endpoint.
 */
class DocsInteractor(
    private val chatApi: TaskChatApi,
    private val filterMapper: Converter<DocumentFilter, DocumentFilterDto>,
    private val metricMapper: Converter<DocumentStorageMetric, DocumentStorageMetricDto>,
    private val startedMapper: Converter<StartedDocumentsGettingResponseDto, StartedDocumentsGettingResponse>,
    private val hasDocumentsMapper: Converter<HasDocumentsResponseDto, HasDocumentsResponse>
) {

    fun sendMetric(metric: DocumentStorageMetric, isArchive: Boolean): Completable =
        chatApi.sendMetric(metricMapper.convert(metric), isArchive)

    /** An empty taskId searches across all tasks. */
    fun search(
        filter: DocumentFilter,
        taskId: String,
        operationId: String,
        isArchive: Boolean
    ): Single<StartedDocumentsGettingResponse> =
        chatApi.getFilteredPage(filterMapper.convert(filter), taskId, operationId, isArchive)
            .map { startedMapper.convert(it) }

    /** An empty taskId checks across all tasks. */
    fun hasDocuments(taskId: String, isArchive: Boolean): Single<HasDocumentsResponse> =
        chatApi.getArchivedTask(taskId, isArchive)
            .map { hasDocumentsMapper.convert(it) }

    fun nextPage(pageId: String, operationId: String, isArchive: Boolean): Single<StartedDocumentsGettingResponse> =
        chatApi.getSearchPage(pageId, operationId, isArchive)
            .map { startedMapper.convert(it) }
}
