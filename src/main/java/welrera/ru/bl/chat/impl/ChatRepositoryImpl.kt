/*
 * Adapts a remote task-chat API to the ChatInteractor contract by forwarding every call to
 * remoteDataSource with the same arguments. Domain objects going out are converted to DTOs before
 * the request is built. DTOs coming back are converted to domain models inside Single.map. Search,
 * ticket and archive calls return the remote DTOs, or a Completable, without any mapping. The
 * class keeps no mutable state, so each method is one independent forwarded request.
 */
package welrera.ru.bl.chat.impl

import tasks.assignment.AssignmentOptionDto
import app.chat4.TaskChatApi
import app.chat.di.ChatInteractor
import app.chat.model.ChatLabels
import app.chat.model.OutputMessage
import app.chat.model.ResponseMessage
import app.converter.Converter
import io.reactivex.Completable
import io.reactivex.Single
import task.dto.ChatLabelsDto
import message.dto.MessagesPage as MessagesPageDto
import message.dto.OutputMessageDto
import message.dto.ResponseMessageDto
import welrera.ru.bl.chat.model.message.MessagesPage
import rating.RatingDto
import fenvitec.ApplicationDto
import search.dto.SearchFilterDto
import search.dto.StartSearchResponseDto
import search.dto.StartedPageGettingResponseDto
import task.dto2.MassArchiveChatsDto
import task.dto2.TaskDto
import task.dto2.TasksPageDto
import task.dto2.TasksSettingsDto
import app.task.Task2
import app.task.TasksPage
import app.task.TasksSettings
import app.tickets.ClientTicketsResponseDto
import app.tickets.dto.TicketsSearchParamsDto

/**
 * Each converter handles one DTO/model pair. responseMessageMapper is shared by four methods whose
 * replies have the same ResponseMessageDto shape.
 */
class ChatRepositoryImpl(
    private val remoteDataSource: TaskChatApi,
    private val taskMapper: Converter<TaskDto, Task2>,
    private val messagesPageMapper: Converter<MessagesPageDto, MessagesPage>,
    private val tasksPageMapper: Converter<TasksPageDto, TasksPage>,
    private val chatLabelsMapper: Converter<ChatLabelsDto, ChatLabels>,
    private val responseMessageMapper: Converter<ResponseMessageDto, ResponseMessage>,
    private val outputMessageDtoMapper: Converter<OutputMessage, OutputMessageDto>,
    private val ratingDtoMapper: Converter<ApplicationDto, RatingDto>,
    private val settingsDtoMapper: Converter<TasksSettingsDto, TasksSettings>
) : ChatInteractor {
    /**
     * The argument to sendMessage is evaluated when this method is called, not when the Single is
     * subscribed. A failure in outputMessageDtoMapper is therefore thrown from this call rather
     * than delivered through onError.
     */
    override fun sendMessage(taskId: String, message: OutputMessage): Single<ResponseMessage> =
        remoteDataSource.sendMessage(taskId = taskId, messageDto = outputMessageDtoMapper.convert(message))
            .map {
                // Runs only when the request succeeds. A failed request skips the mapper, and its
                // error reaches the subscriber unchanged.
                responseMessageMapper.convert(it)
            }

    /**
     * Uses the same eager conversion as sendMessage but has no taskId. The reply goes through the
     * same response mapper.
     */
    override fun createNewTask(message: OutputMessage): Single<ResponseMessage> =
        remoteDataSource.createNewTask(messageDto = outputMessageDtoMapper.convert(message))
            .map {
                responseMessageMapper.convert(it)
            }

    /**
     * The incoming rating is an ApplicationDto, and ratingDtoMapper turns it into the RatingDto
     * the API expects. This conversion also happens before subscription.
     */
    override fun rateTask(taskId: String, rating: ApplicationDto): Single<ResponseMessage> =
        remoteDataSource.rateTask(taskId = taskId, ratingDto = ratingDtoMapper.convert(rating))
            .map {
                responseMessageMapper.convert(it)
            }

    /**
     * No outgoing conversion is needed here; only the reply is mapped.
     */
    override fun cancelTask(taskId: String): Single<ResponseMessage> =
        remoteDataSource.cancelTask(taskId = taskId)
            .map {
                responseMessageMapper.convert(it)
            }

    override fun getChatLabels(): Single<ChatLabels> =
        remoteDataSource.getChatLabels()
            .map {
                chatLabelsMapper.convert(it)
            }

    /**
     * Unlike the paging methods, this one yields a whole Task2 through taskMapper, and its
     * searchId cannot be null.
     */
    override fun getMessagesAt(
        taskId: String,
        messageId: String,
        searchId: String
    ): Single<Task2> =
        remoteDataSource.getMessagesAt(
            taskId = taskId,
            messageId = messageId,
            searchId = searchId
        ).map {
            taskMapper.convert(it)
        }

    /**
     * A null searchId is forwarded as null; no default is substituted.
     */
    override fun getMessagesNextPage(
        taskId: String,
        nextPageId: String,
        searchId: String?
    ): Single<MessagesPage> =
        remoteDataSource.getMessagesNextPage(
            taskId = taskId,
            nextPageId = nextPageId,
            searchId = searchId
        ).map {
            messagesPageMapper.convert(it)
        }

    /**
     * Mirrors getMessagesNextPage in the other direction, and both share messagesPageMapper.
     */
    override fun getMessagesPreviousPage(
        taskId: String,
        previousPageId: String,
        searchId: String?
    ): Single<MessagesPage> =
        remoteDataSource.getMessagesPreviousPage(
            taskId = taskId,
            previousPageId = previousPageId,
            searchId = searchId
        ).map {
            messagesPageMapper.convert(it)
        }

    /**
     * The API's StartedPageGettingResponseDto is returned unmapped, so callers receive the
     * transport type directly.
     */
    override fun getNextSearchArchiveResultPage(
        pageId: String,
        operationId: String
    ): Single<StartedPageGettingResponseDto> {
        return remoteDataSource.getNextSearchArchiveResultPage(
            pageId = pageId,
            operationId = operationId
        )
    }

    /**
     * Takes the same pageId and operationId pair as the archive variant but calls the non-archive
     * endpoint.
     */
    override fun getNextSearchResultPage(pageId: String, operationId: String): Single<StartedPageGettingResponseDto> {
        return remoteDataSource.getNextSearchResultPage(
            pageId = pageId,
            operationId = operationId
        )
    }

    /**
     * Shares taskMapper with getMessagesAt, so both produce the same Task2 model.
     */
    override fun getTask(taskId: String): Single<Task2> {
        return remoteDataSource.getTask(taskId = taskId)
            .map {
                taskMapper.convert(it)
            }
    }

    /**
     * Both the nullable requestId and the String result pass through untouched.
     */
    override fun getTaskForQuestion(requestId: String?): Single<String> =
        remoteDataSource.getTaskForQuestion(requestId = requestId)

    /**
     * The archive's first page takes no arguments, and later archive pages are fetched by nextId.
     */
    override fun getTasksArchive(): Single<TasksPage> {
        return remoteDataSource.getTasksArchive()
            .map {
                tasksPageMapper.convert(it)
            }
    }

    override fun getTasksArchiveNextPage(nextId: String): Single<TasksPage> {
        return remoteDataSource.getTasksArchiveNextPage(nextId = nextId)
            .map {
                tasksPageMapper.convert(it)
            }
    }

    /**
     * onlyOpenTasks is forwarded as is. Filtering happens on the remote side, not in this class.
     */
    override fun getTasksFirstPage(onlyOpenTasks: Boolean): Single<TasksPage> {
        return remoteDataSource.getTasksFirstPage(onlyOpenTasks = onlyOpenTasks)
            .map {
                tasksPageMapper.convert(it)
            }
    }

    /**
     * All four task-list methods share tasksPageMapper, so each returns the same TasksPage model.
     */
    override fun getTasksNextPage(nextId: String): Single<TasksPage> {
        return remoteDataSource.getTasksNextPage(nextId = nextId)
            .map {
                tasksPageMapper.convert(it)
            }
    }

    override fun getTasksSettings(): Single<TasksSettings> {
        return remoteDataSource.getTasksSettings()
            .map {
                settingsDtoMapper.convert(it)
            }
    }

    /**
     * The parameter is passed under the API's name params, and the response DTO is returned
     * unmapped.
     */
    override fun getTicketsList(paramsDto: TicketsSearchParamsDto): Single<ClientTicketsResponseDto> {
        return remoteDataSource.getTicketsList(params = paramsDto)
    }

    /**
     * A Completable passes straight through, so completion or error comes entirely from the remote
     * call.
     */
    override fun notifyTaskReadByUser(taskId: String): Completable {
        return remoteDataSource.notifyTaskReadByUser(taskId = taskId)
    }

    override fun notifyUserTyping(taskId: String): Completable {
        return remoteDataSource.notifyUserTyping(taskId = taskId)
    }

    /**
     * The url string reaches the API unchanged, with no validation or rewriting here.
     */
    override fun pullApiMethod(url: String): Completable {
        return remoteDataSource.pullApiMethod(url = url)
    }

    /**
     * The assignment option goes to the API as the DTO it already is, with no converter involved.
     */
    override fun sendAssignmentOption(assignmentOptionDto: AssignmentOptionDto): Completable {
        return remoteDataSource.sendAssignmentOption(assignmentOptionDto = assignmentOptionDto)
    }

    /**
     * Sends the same AssignmentOptionDto type as sendAssignmentOption but to the statistics call.
     */
    override fun sendAssignmentOptionStatistics(assignmentOptionDto: AssignmentOptionDto): Completable {
        return remoteDataSource.sendAssignmentOptionStatistics(assignmentOptionDto = assignmentOptionDto)
    }

    /**
     * Archiving and unarchiving are keyed by themeId rather than taskId.
     */
    override fun setDialogArchive(themeId: String): Completable {
        return remoteDataSource.setDialogArchive(themeId = themeId)
    }

    override fun setDialogUnarchive(themeId: String): Completable {
        return remoteDataSource.setDialogUnarchive(themeId = themeId)
    }

    /**
     * The batch DTO is forwarded whole. Any per-chat handling happens remotely.
     */
    override fun setMassArchiveChats(massArchiveChatsDto: MassArchiveChatsDto): Completable {
        return remoteDataSource.setMassArchiveChats(massArchiveChatsDto = massArchiveChatsDto)
    }

    /**
     * The search-start methods return StartSearchResponseDto unmapped, and their nullable searchId
     * is forwarded as given.
     */
    override fun startSearchArchiveMessagesInTask(
        taskId: String,
        searchFilter: SearchFilterDto,
        searchId: String?
    ): Single<StartSearchResponseDto> {
        return remoteDataSource.startSearchArchiveMessagesInTask(
            taskId = taskId,
            searchFilter = searchFilter,
            searchId = searchId
        )
    }

    override fun startSearchMessagesInTask(
        taskId: String,
        searchFilter: SearchFilterDto,
        searchId: String?
    ): Single<StartSearchResponseDto> {
        return remoteDataSource.startSearchMessagesInTask(
            taskId = taskId,
            searchFilter = searchFilter,
            searchId = searchId
        )
    }

    /**
     * No taskId here, so the search covers tasks and messages together rather than one task.
     */
    override fun startSearchTasksAndMessages(
        searchFilter: SearchFilterDto,
        searchId: String?
    ): Single<StartSearchResponseDto> {
        return remoteDataSource.startSearchTasksAndMessages(
            searchFilter = searchFilter,
            searchId = searchId
        )
    }

    /**
     * Archive counterpart of startSearchTasksAndMessages, with identical arguments.
     */
    override fun startSearchTasksArchiveAndMessages(
        searchFilter: SearchFilterDto,
        searchId: String?
    ): Single<StartSearchResponseDto> {
        return remoteDataSource.startSearchTasksArchiveAndMessages(
            searchFilter = searchFilter,
            searchId = searchId
        )
    }
}
