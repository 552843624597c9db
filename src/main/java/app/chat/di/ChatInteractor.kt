/*
 * Declares the chat operations as RxJava streams. Operations that bring back data return a Single,
 * and those that only acknowledge an action return a Completable, which carries just success or an
 * error. Lists are read in pages: a first call, then next-page calls that take an id. Searches
 * likewise begin with a start call and are then read page by page.
 */
package app.chat.di

import tasks.assignment.AssignmentOptionDto
import app.chat.model.ChatLabels
import app.chat.model.OutputMessage
import app.chat.model.ResponseMessage
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.bl.chat.model.message.MessagesPage
import fenvitec.ApplicationDto
import search.dto.SearchFilterDto
import search.dto.StartSearchResponseDto
import search.dto.StartedPageGettingResponseDto
import task.dto2.MassArchiveChatsDto
import app.task.Task2
import app.task.TasksPage
import app.task.TasksSettings
import app.tickets.ClientTicketsResponseDto
import app.tickets.dto.TicketsSearchParamsDto

/**
 * The chat backend in domain models: sending messages, tasks and their pages, search, archive and
 * tickets. ChatRepositoryImpl implements it over TaskChatApi.
 */
interface ChatInteractor {

    /**
     * Writes into an existing task, while createNewTask takes only the message and so opens a
     * task.
     */
    fun sendMessage(taskId: String, message: OutputMessage): Single<ResponseMessage>

    fun createNewTask(message: OutputMessage): Single<ResponseMessage>

    fun rateTask(taskId: String, rating: ApplicationDto): Single<ResponseMessage>

    fun cancelTask(taskId: String): Single<ResponseMessage>

    fun getChatLabels(): Single<ChatLabels>

    fun getMessagesAt(taskId: String, messageId: String, searchId: String): Single<Task2>

    /**
     * The searchId of the message paging calls is nullable, so pages can be read outside a search;
     * getMessagesAt requires one.
     */
    fun getMessagesNextPage(taskId: String, nextPageId: String, searchId: String?): Single<MessagesPage>

    fun getMessagesPreviousPage(taskId: String, previousPageId: String, searchId: String?): Single<MessagesPage>

    /**
     * Result pages of a search are read by page id together with an operation id; the archive
     * variant reads archived results.
     */
    fun getNextSearchArchiveResultPage(pageId: String, operationId: String): Single<StartedPageGettingResponseDto>

    fun getNextSearchResultPage(pageId: String, operationId: String): Single<StartedPageGettingResponseDto>

    fun getTask(taskId: String): Single<Task2>

    fun getTaskForQuestion(requestId: String?): Single<String>

    fun getTasksArchive(): Single<TasksPage>

    fun getTasksArchiveNextPage(nextId: String): Single<TasksPage>

    /**
     * onlyOpenTasks narrows only the first page; the next pages take just nextId.
     */
    fun getTasksFirstPage(onlyOpenTasks: Boolean): Single<TasksPage>

    fun getTasksNextPage(nextId: String): Single<TasksPage>

    fun getTasksSettings(): Single<TasksSettings>

    fun getTicketsList(paramsDto: TicketsSearchParamsDto): Single<ClientTicketsResponseDto>

    fun notifyTaskReadByUser(taskId: String): Completable

    fun notifyUserTyping(taskId: String): Completable

    fun pullApiMethod(url: String): Completable

    fun sendAssignmentOption(assignmentOptionDto: AssignmentOptionDto): Completable

    fun sendAssignmentOptionStatistics(assignmentOptionDto: AssignmentOptionDto): Completable

    fun setDialogArchive(themeId: String): Completable

    fun setDialogUnarchive(themeId: String): Completable

    fun setMassArchiveChats(massArchiveChatsDto: MassArchiveChatsDto): Completable

    /**
     * The four start calls differ in scope: one task's messages or all tasks and messages, each in
     * current or archived chats.
     */
    fun startSearchArchiveMessagesInTask(taskId: String, searchFilter: SearchFilterDto, searchId: String?): Single<StartSearchResponseDto>

    fun startSearchMessagesInTask(taskId: String, searchFilter: SearchFilterDto, searchId: String?): Single<StartSearchResponseDto>

    fun startSearchTasksAndMessages(searchFilter: SearchFilterDto, searchId: String?): Single<StartSearchResponseDto>

    fun startSearchTasksArchiveAndMessages(searchFilter: SearchFilterDto, searchId: String?): Single<StartSearchResponseDto>
}
