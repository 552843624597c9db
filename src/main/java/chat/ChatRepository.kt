/*
 * Implements TaskChatApi by passing each call on to the held ChatApi, so app-level code reaches
 * the chat API only through this class. The document methods take an isArchive flag, and some also
 * take a taskId that may be empty; these pick among separate archive or current and with-task or
 * without-task ChatApi methods. The ticket list unwraps the data field of its response. Every
 * other method hands its arguments and the returned Rx value through unchanged. No state is kept
 * besides the ChatApi, so any page or operation ids a call returns must be kept and passed back by
 * the caller.
 */
package chat

import app.chat4.TaskChatApi
import app.documents2.DocumentFilterDto
import app.documents2.DocumentStorageMetricDto
import app.documents2.HasDocumentsResponseDto
import app.documents2.StartedDocumentsGettingResponseDto
import app.tickets.ClientTicketsResponseDto
import app.tickets.dto.TicketsSearchParamsDto
import io.reactivex.Completable
import io.reactivex.Single
import message.dto.MessagesPage
import message.dto.OutputMessageDto
import message.dto.ResponseMessageDto
import welrera.ru.repository.chat.ChatApi
import rating.RatingDto
import search.dto.SearchFilterDto
import search.dto.StartSearchResponseDto
import search.dto.StartedPageGettingResponseDto
import task.dto.ChatLabelsDto
import task.dto2.MassArchiveChatsDto
import task.dto2.TaskDto
import task.dto2.TasksPageDto
import task.dto2.TasksSettingsDto
import tasks.assignment.AssignmentOptionDto

/**
 * Прослойка между ядром и модулем с API чата
 * Реализация фукнций TaskChatApi для доступа к API на уровне приложения
 */
class ChatRepository(private val chatApi: ChatApi) : TaskChatApi {

    /**
     * Starts a document search and returns the first page. For example, taskId "" with isArchive
     * true calls the two-argument startSearchArchiveDocuments, while taskId "42" with isArchive
     * false calls the three-argument startSearchDocuments with that id.
     */
    override fun getFilteredPage(
        documentFilter: DocumentFilterDto?,
        taskId: String,
        operationId: String,
        isArchive: Boolean
    ): Single<StartedDocumentsGettingResponseDto> {
        // Only emptiness is checked, so a blank id such as " " takes the per-task branch.
        return if (taskId.isEmpty()) {
            if (isArchive) {
                // A null documentFilter is forwarded as-is; no default filter is applied here.
                chatApi.startSearchArchiveDocuments(documentFilter, operationId)
            } else {
                chatApi.startSearchDocuments(documentFilter, operationId)
            }
        } else {
            if (isArchive) {
                chatApi.startSearchArchiveDocuments(taskId, documentFilter, operationId)
            } else {
                chatApi.startSearchDocuments(taskId, documentFilter, operationId)
            }
        }
    }

    /**
     * Fetches a later page of a document search by pageId. isArchive picks the archive or current
     * page endpoint, and a null operationId is forwarded unchanged.
     */
    override fun getSearchPage(
        pageId: String,
        operationId: String?,
        isArchive: Boolean
    ): Single<StartedDocumentsGettingResponseDto> {
        return if (isArchive) {
            chatApi.getNextArchiveDocumentsPage(pageId, operationId)
        } else {
            chatApi.getNextDocumentsPage(pageId, operationId)
        }
    }

    /**
     * Reports a document storage metric to the archive or current endpoint chosen by isArchive;
     * the Completable signals only success or error.
     */
    override fun sendMetric(
        metric: DocumentStorageMetricDto,
        isArchive: Boolean
    ): Completable {
        return if (isArchive) {
            chatApi.reportDocumentsArchiveStorageMetric(metric)
        } else {
            chatApi.reportDocumentsStorageMetric(metric)
        }
    }

    /**
     * Returns a has-documents response, using the same four-way choice as getFilteredPage: an
     * empty taskId selects the call without a task id, otherwise the per-task one, each in archive
     * or current form.
     */
    override fun getArchivedTask(taskId: String, isArchive: Boolean):
            Single<HasDocumentsResponseDto> {
        return if (taskId.isEmpty()) {
            if (isArchive) {
                chatApi.getHasArchiveDocuments()
            } else {
                chatApi.getHasDocuments()
            }
        } else {
            if (isArchive) {
                chatApi.getTaskArchiveHasDocuments(taskId)
            } else {
                chatApi.getTaskHasDocuments(taskId)
            }
        }
    }


    //region Tickets
    override fun getTicketsList(params: TicketsSearchParamsDto): Single<ClientTicketsResponseDto> =
            chatApi.getTicketsList(params).map { it.data }
    //endregion

    override fun getChatLabels(): Single<ChatLabelsDto> =
        chatApi.getChatLabels()


    override fun getMessagesAt(
        taskId: String, messageId: String, searchId: String
    ): Single<TaskDto> =
        chatApi.getMessagesAt(taskId, messageId, searchId)


    /**
     * Message paging goes forward from a page id here and backward in the next method; searchId is
     * nullable and forwarded unchanged.
     */
    override fun getMessagesNextPage(taskId: String,
                                     nextPageId: String,
                                     searchId: String?
    ): Single<MessagesPage> =
        chatApi.getMessagesNextPage(taskId, nextPageId, searchId)

    override fun getMessagesPreviousPage(taskId: String,
                                         previousPageId: String,
                                         searchId: String?
    ): Single<MessagesPage> =
        chatApi.getMessagesPreviousPage(taskId, previousPageId, searchId)

    /**
     * Archive and current search result paging are separate methods that the caller chooses
     * between, unlike the document methods above, which take an isArchive flag.
     */
    override fun getNextSearchArchiveResultPage(pageId: String,
                                                operationId: String
    ): Single<StartedPageGettingResponseDto> =
        chatApi.getNextSearchArchiveResultPage(pageId, operationId)

    override fun getNextSearchResultPage(pageId: String,
                                         operationId: String
    ): Single<StartedPageGettingResponseDto> =
        chatApi.getNextSearchResultPage(pageId, operationId)

    override fun getTask(taskId: String): Single<TaskDto> =
        chatApi.getTask(taskId)

    override fun getTaskForQuestion(requestId: String?): Single<String> =
        chatApi.getTaskForQuestion(requestId)

    /**
     * The first archive page takes no argument; later pages are chained through
     * getTasksArchiveNextPage with a nextId.
     */
    override fun getTasksArchive(): Single<TasksPageDto> =
        chatApi.getTasksArchive()

    override fun getTasksArchiveNextPage(nextId: String):
            Single<TasksPageDto> = chatApi.getTasksArchiveNextPage(nextId)

    /**
     * Only the first page takes onlyOpenTasks; getTasksNextPage has no such parameter.
     */
    override fun getTasksFirstPage(onlyOpenTasks: Boolean): Single<TasksPageDto> =
        chatApi.getTasksFirstPage(onlyOpenTasks)

    override fun getTasksNextPage(nextId: String): Single<TasksPageDto> =
        chatApi.getTasksNextPage(nextId)

    override fun getTasksSettings(): Single<TasksSettingsDto> =
            chatApi.getTasksSettings()

    /**
     * Read and typing notifications return Completable, so the caller learns only success or
     * failure.
     */
    override fun notifyTaskReadByUser(taskId: String): Completable =
        chatApi.notifyTaskReadByUser(taskId)

    override fun notifyUserTyping(taskId: String): Completable =
        chatApi.notifyUserTyping(taskId)

    /**
     * The url comes from the caller and is passed to ChatApi without any check here.
     */
    override fun pullApiMethod(url: String): Completable =
        chatApi.pullApiMethod(url)

    override fun rateTask(taskId: String, ratingDto: RatingDto): Single<ResponseMessageDto> =
        chatApi.rateTask(taskId, ratingDto)

    override fun sendAssignmentOption(assignmentOptionDto: AssignmentOptionDto): Completable =
        chatApi.sendAssignmentOption(assignmentOptionDto)

    override fun sendAssignmentOptionStatistics(assignmentOptionDto: AssignmentOptionDto): Completable =
        chatApi.sendAssignmentOptionStatistics(assignmentOptionDto)

    override fun sendMessage(taskId: String, messageDto: OutputMessageDto): Single<ResponseMessageDto> =
        chatApi.sendMessage(taskId, messageDto)

    /**
     * Archiving and unarchiving are keyed by themeId rather than taskId; mass archiving takes a
     * single DTO instead.
     */
    override fun setDialogArchive(themeId: String): Completable =
        chatApi.setDialogArchive(themeId)

    override fun setDialogUnarchive(themeId: String): Completable =
        chatApi.setDialogUnarchive(themeId)

    override fun setMassArchiveChats(massArchiveChatsDto: MassArchiveChatsDto): Completable =
        chatApi.setMassArchiveChats(massArchiveChatsDto)

    /**
     * Search starts come in four variants, per task or across tasks and current or archive, each
     * forwarding a nullable searchId unchanged.
     */
    override fun startSearchArchiveMessagesInTask(taskId: String,
                                                  searchFilter: SearchFilterDto,
                                                  searchId: String?
    ): Single<StartSearchResponseDto> =
        chatApi.startSearchArchiveMessagesInTask(taskId, searchFilter, searchId)

    override fun startSearchMessagesInTask(taskId: String,
                                           searchFilter: SearchFilterDto,
                                           searchId: String?
    ): Single<StartSearchResponseDto> =
        chatApi.startSearchMessagesInTask(taskId, searchFilter, searchId)

    override fun startSearchTasksAndMessages(searchFilter: SearchFilterDto,
                                             searchId: String?
    ): Single<StartSearchResponseDto> =
        chatApi.startSearchTasksAndMessages(searchFilter, searchId)

    override fun startSearchTasksArchiveAndMessages(searchFilter: SearchFilterDto,
                                                    searchId: String?
    ): Single<StartSearchResponseDto> =
        chatApi.startSearchTasksArchiveAndMessages(searchFilter, searchId)

    /**
     * Cancelling and creating tasks both return a ResponseMessageDto from ChatApi without changing
     * it.
     */
    override fun cancelTask(taskId: String): Single<ResponseMessageDto> =
        chatApi.cancelTask(taskId)

    override fun createNewTask(messageDto: OutputMessageDto): Single<ResponseMessageDto> =
        chatApi.createNewTask(messageDto)
}
