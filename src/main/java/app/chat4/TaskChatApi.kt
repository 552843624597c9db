/*
 * Declares the chat backend calls as RxJava types. A call that yields data returns a Single, which
 * delivers one DTO or an error. A call that only acts returns a Completable, which delivers
 * completion or an error. Listing calls come as a start or first-page method plus a method that
 * takes a page id string. Archive variants are either separate methods or take an isArchive flag.
 */
package app.chat4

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
 * The chat backend as the app's chat core sees it: tasks, messages, search, documents storage and
 * tickets, in wire DTOs. ChatRepository implements it over the Retrofit ChatApi.
 */
interface TaskChatApi {

    /**
     * Only documentFilter may be null here; operationId must be given, unlike in getSearchPage.
     */
    fun getFilteredPage(documentFilter: DocumentFilterDto?, taskId: String, operationId: String, isArchive: Boolean): Single<StartedDocumentsGettingResponseDto>

    fun getSearchPage(pageId: String, operationId: String?, isArchive: Boolean): Single<StartedDocumentsGettingResponseDto>

    fun sendMetric(metric: DocumentStorageMetricDto, isArchive: Boolean): Completable

    fun getArchivedTask(taskId: String, isArchive: Boolean): Single<HasDocumentsResponseDto>

    fun getTicketsList(params: TicketsSearchParamsDto): Single<ClientTicketsResponseDto>

    fun getChatLabels(): Single<ChatLabelsDto>

    /**
     * searchId is required here, while the next and previous page calls accept null, and the
     * result is a whole TaskDto rather than a MessagesPage.
     */
    fun getMessagesAt(taskId: String, messageId: String, searchId: String): Single<TaskDto>

    fun getMessagesNextPage(taskId: String, nextPageId: String, searchId: String?): Single<MessagesPage>

    fun getMessagesPreviousPage(taskId: String, previousPageId: String, searchId: String?): Single<MessagesPage>

    /**
     * Archive and live search paging are two methods with the same parameters and result type, not
     * one method with an isArchive flag.
     */
    fun getNextSearchArchiveResultPage(pageId: String, operationId: String): Single<StartedPageGettingResponseDto>

    fun getNextSearchResultPage(pageId: String, operationId: String): Single<StartedPageGettingResponseDto>

    fun getTask(taskId: String): Single<TaskDto>

    /**
     * requestId may be null, and the answer is a bare String rather than a DTO.
     */
    fun getTaskForQuestion(requestId: String?): Single<String>

    fun getTasksArchive(): Single<TasksPageDto>

    fun getTasksArchiveNextPage(nextId: String): Single<TasksPageDto>

    /**
     * onlyOpenTasks is taken only by the first page; getTasksNextPage receives just the id, so the
     * filter cannot change between pages.
     */
    fun getTasksFirstPage(onlyOpenTasks: Boolean): Single<TasksPageDto>

    fun getTasksNextPage(nextId: String): Single<TasksPageDto>

    fun getTasksSettings(): Single<TasksSettingsDto>

    fun notifyTaskReadByUser(taskId: String): Completable

    fun notifyUserTyping(taskId: String): Completable

    fun pullApiMethod(url: String): Completable

    /**
     * rateTask, sendMessage, cancelTask and createNewTask share ResponseMessageDto as their result
     * type.
     */
    fun rateTask(taskId: String, ratingDto: RatingDto): Single<ResponseMessageDto>

    fun sendAssignmentOption(assignmentOptionDto: AssignmentOptionDto): Completable

    fun sendAssignmentOptionStatistics(assignmentOptionDto: AssignmentOptionDto): Completable

    fun sendMessage(taskId: String, messageDto: OutputMessageDto): Single<ResponseMessageDto>

    /**
     * Archiving and unarchiving take a themeId, not a taskId.
     */
    fun setDialogArchive(themeId: String): Completable

    fun setDialogUnarchive(themeId: String): Completable

    fun setMassArchiveChats(massArchiveChatsDto: MassArchiveChatsDto): Completable

    /**
     * In each start-search call searchId may be null, while the search filter is required.
     */
    fun startSearchArchiveMessagesInTask(taskId: String, searchFilter: SearchFilterDto, searchId: String?): Single<StartSearchResponseDto>

    fun startSearchMessagesInTask(taskId: String, searchFilter: SearchFilterDto, searchId: String?): Single<StartSearchResponseDto>

    fun startSearchTasksAndMessages(searchFilter: SearchFilterDto, searchId: String?): Single<StartSearchResponseDto>

    fun startSearchTasksArchiveAndMessages(searchFilter: SearchFilterDto, searchId: String?): Single<StartSearchResponseDto>

    fun cancelTask(taskId: String): Single<ResponseMessageDto>

    fun createNewTask(messageDto: OutputMessageDto): Single<ResponseMessageDto>
}
