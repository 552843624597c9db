/*
 * Retrofit endpoints for the support chat, where a task is a client ticket (theme). Task lists and
 * message histories are paged: a first-page call is followed by next or prev calls keyed by a page
 * id. Document and message searches work in two steps: a startSearch or startGetting call, then
 * startPageGetting calls by pageId. Each of these takes an optional operationId, which Retrofit
 * leaves out of the query when null. Many listing, document and search endpoints have an archive
 * counterpart under /api/v4/archive that uses the same DTOs.
 */
package welrera.ru.repository.chat

import app.documents2.DocumentFilterDto
import app.documents2.DocumentStorageMetricDto
import app.documents2.HasDocumentsResponseDto
import app.documents2.StartedDocumentsGettingResponseDto
import app.network.wrapper.TicketsServerEntityWrapper as TicketsServerWrapper
import app.tickets.ClientTicketsResponseDto
import app.tickets.dto.TicketsSearchParamsDto
import io.reactivex.Completable
import io.reactivex.Single
import rating.RatingDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import search.dto.SearchFilterDto
import search.dto.StartSearchResponseDto
import search.dto.StartedPageGettingResponseDto
import task.dto.ChatLabelsDto
import task.dto2.TaskDto
import task.dto2.MassArchiveChatsDto
import task.dto2.TasksPageDto
import task.dto2.TasksSettingsDto
import message.dto.MessagesPage
import message.dto.OutputMessageDto
import message.dto.ResponseMessageDto
import tasks.assignment.AssignmentOptionDto

/**
 * In Retrofit, paths starting with a slash resolve from the host root and drop any path in the
 * base URL. Those without one, such as cancelTask, reportDocumentsStorageMetric and
 * getTicketsList, append to the base URL's path.
 */
interface ChatApi {

    // Создание тикета (обращения).
    @POST("/api/messenger/themes")
    fun createNewTask(@Body messageDto: OutputMessageDto): Single<ResponseMessageDto>

    // Получение обращений по клиенту
    @GET("/api/v4/themes/next/{pageId}")
    fun getTasksNextPage(@Path("pageId") nextId: String): Single<TasksPageDto>

    // Получение обращений по клиенту
    @GET("/api/v4/themes")
    fun getTasksFirstPage(@Query("onlyOpened") onlyOpenTasks: Boolean): Single<TasksPageDto>

    /**
     * Settings use the v3 themes path, while task lists and task reads use v4.
     */
    @GET("/api/v3/themes/settings")
    fun getTasksSettings(): Single<TasksSettingsDto>

    // Получение сообщений тикета
    @GET("/api/v4/themes/{taskId}")
    fun getTask(@Path("taskId") taskId: String): Single<TaskDto>

    // Получение сообщений тикета
    @GET("/api/v4/themes/{taskId}/next/{pageId}")
    fun getMessagesNextPage(
        @Path("taskId") taskId: String,
        @Path("pageId") nextPageId: String,
        @Query("searchId") searchId: String?
    ): Single<MessagesPage>

    // Получение сообщений тикета
    @GET("/api/v4/themes/{taskId}/prev/{pageId}")
    fun getMessagesPreviousPage(
        @Path("taskId") taskId: String,
        @Path("pageId") previousPageId: String,
        @Query("searchId") searchId: String?
    ): Single<MessagesPage>

    /**
     * With a null requestId the request is sent with no requestId parameter. The reply body is
     * read as a String.
     */
    @GET("/api/messenger/themes/taskforquestionasync")
    fun getTaskForQuestion(@Query("requestId") requestId: String?): Single<String>

    // Отметить обращение прочитанным
    @POST("/api/messenger/themes/{themeId}/setasread")
    fun notifyTaskReadByUser(@Path("themeId") taskId: String): Completable

    // Сообщить, что пользователь печатает сообщение
    @POST("/api/messenger/themes/{taskId}/typing")
    fun notifyUserTyping(@Path("taskId") taskId: String): Completable

    // Отправить сообщение в тикет
    @POST("/api/messenger/themes/{themeId}/messages")
    fun sendMessage(
        @Path("themeId") taskId: String,
        @Body messageDto: OutputMessageDto
    ): Single<ResponseMessageDto>

    /**
     * Posts the rating for a task and, like sendMessage, gets a ResponseMessageDto back.
     */
    @POST("/api/messenger/themes/{themeId}/evaluate")
    fun rateTask(@Path("themeId") taskId: String, @Body ratingDto: RatingDto): Single<ResponseMessageDto>

    /**
     * Relative path, so it resolves under the base URL's path, unlike the slash-prefixed paths
     * around it.
     */
    @POST("api/messenger/themes/{taskId}/cancel")
    fun cancelTask(@Path("taskId") taskId: String): Single<ResponseMessageDto>

    // FILES

    // Ручка для проверки наличия в чате файлов.
    @GET("/api/v3/themes/files/any")
    fun getHasDocuments(): Single<HasDocumentsResponseDto>

    // Ручка для проверки наличия в тикете файлов.
    @GET("/api/v3/themes/{taskId}/files/any")
    fun getTaskHasDocuments(@Path("taskId") taskId: String): Single<HasDocumentsResponseDto>

    /**
     * Also a relative path. The archive has its own reportMetric endpoint for the same DTO.
     */
    @POST("api/v3/themes/files/reportMetric")
    fun reportDocumentsStorageMetric(@Body metric: DocumentStorageMetricDto): Completable

    // Фильтрация раздела документов
    @POST("/api/v3/themes/{taskId}/files/startGetting")
    fun startSearchDocuments(
        @Path("taskId") taskId: String,
        @Body documentFilter: DocumentFilterDto?,
        @Query("operationId") operationId: String?
    ): Single<StartedDocumentsGettingResponseDto>

    /**
     * Chat-wide overload of startSearchDocuments; the other overload takes a taskId first and
     * limits the search to one task. Further pages come from getNextDocumentsPage by pageId.
     */
    @POST("/api/v3/themes/files/startGetting")
    fun startSearchDocuments(
        @Body documentFilter: DocumentFilterDto?,
        @Query("operationId") operationId: String?
    ): Single<StartedDocumentsGettingResponseDto>

    /**
     * No taskId is sent here, only pageId and operationId, whichever startSearchDocuments overload
     * began the listing.
     */
    @POST("/api/v3/themes/files/startPageGetting")
    fun getNextDocumentsPage(
        @Query("pageId") pageId: String,
        @Query("operationId") operationId: String?
    ): Single<StartedDocumentsGettingResponseDto>

    /**
     * Posts an AssignmentOptionDto and expects no body back.
     */
    @POST("/api/assignment/option")
    fun sendAssignmentOption(@Body assignmentOptionDto: AssignmentOptionDto): Completable

    /**
     * Posts the same AssignmentOptionDto type as sendAssignmentOption, to the /statistics path.
     */
    @POST("/api/assignment/option/statistics")
    fun sendAssignmentOptionStatistics(@Body assignmentOptionDto: AssignmentOptionDto): Completable

    // SEARCH APIS
    @GET("/api/messenger/prompttext")
    fun getChatLabels(): Single<ChatLabelsDto>

    /**
     * Searches across all tasks and messages. Later pages come from getNextSearchResultPage, which
     * returns StartedPageGettingResponseDto rather than StartSearchResponseDto.
     */
    @POST("/api/v4/themes/startSearch")
    fun startSearchTasksAndMessages(
        @Body searchFilter: SearchFilterDto,
        @Query("operationId") operationId: String?
    ): Single<StartSearchResponseDto>

    /**
     * Takes no taskId; it is the only non-archive search page call in this interface.
     */
    @POST("/api/v4/themes/search/startPageGetting")
    fun getNextSearchResultPage(
        @Query("pageId") pageId: String,
        @Query("operationId") operationId: String?
    ): Single<StartedPageGettingResponseDto>

    /**
     * Same search as startSearchTasksAndMessages, limited to one task by the taskId path segment.
     */
    @POST("/api/v4/themes/{taskId}/startSearch")
    fun startSearchMessagesInTask(
        @Path("taskId") taskId: String,
        @Body searchFilter: SearchFilterDto,
        @Query("operationId") operationId: String?
    ): Single<StartSearchResponseDto>

    /**
     * Ручка для получения списка тикетов клиента
     */
    @POST("api/taskManager/tickets")
    fun getTicketsList(@Body params: TicketsSearchParamsDto): Single<TicketsServerWrapper<ClientTicketsResponseDto>>

    /**
     * POST-запрос по переданному url-пути.
     */
    @POST
    fun pullApiMethod(@Url url: String): Completable

    // ARCHIVE TASKS

    // Получение архива обращений
    @GET("/api/v4/archive")
    fun getTasksArchive(): Single<TasksPageDto>

    /**
     * Archive counterpart of getTasksNextPage, returning the same TasksPageDto, so list code can
     * page both alike.
     */
    @GET("/api/v4/archive/next/{pageId}")
    fun getTasksArchiveNextPage(@Path("pageId") nextId: String): Single<TasksPageDto>

    // Перенос диалога в архив
    @POST("/api/v4/themes/{themeId}/archive")
    fun setDialogArchive(@Path("themeId") themeId: String): Completable

    // Возвращение в Обращения
    @POST("/api/v4/archive/{themeId}/unarchive")
    fun setDialogUnarchive(@Path("themeId") themeId: String): Completable

    // Массовый перенос диалогов в архив
    @POST("/api/v4/themes/archive")
    fun setMassArchiveChats(@Body massArchiveChatsDto: MassArchiveChatsDto): Completable

    // Проверка наличия файлов в архиве
    @GET("/api/v4/archive/files/any")
    fun getHasArchiveDocuments(): Single<HasDocumentsResponseDto>

    // Проверка наличия файлов в архивной теме
    @GET("/api/v4/archive/{taskId}/files/any")
    fun getTaskArchiveHasDocuments(@Path("taskId") taskId: String): Single<HasDocumentsResponseDto>

    // Поиск файлов в архиве
    @POST("/api/v4/archive/files/startGetting")
    fun startSearchArchiveDocuments(
        @Body documentFilter: DocumentFilterDto?,
        @Query("operationId") operationId: String?
    ): Single<StartedDocumentsGettingResponseDto>

    // Поиск файлов в архивной теме
    @POST("/api/v4/archive/{taskId}/files/startGetting")
    fun startSearchArchiveDocuments(
        @Path("taskId") taskId: String,
        @Body documentFilter: DocumentFilterDto?,
        @Query("operationId") operationId: String?
    ): Single<StartedDocumentsGettingResponseDto>

    // Отправка метрик по файлам архива
    @POST("api/v4/archive/files/reportMetric")
    fun reportDocumentsArchiveStorageMetric(@Body metric: DocumentStorageMetricDto): Completable

    // Следующая страница результатов поиска в архиве
    @POST("/api/v4/archive/search/startPageGetting")
    fun getNextSearchArchiveResultPage(
        @Query("pageId") pageId: String,
        @Query("operationId") operationId: String?
    ): Single<StartedPageGettingResponseDto>

    /**
     * Archive counterpart of getNextDocumentsPage, used after either startSearchArchiveDocuments
     * overload.
     */
    @POST("/api/v4/archive/files/startPageGetting")
    fun getNextArchiveDocumentsPage(
        @Query("pageId") pageId: String,
        @Query("operationId") operationId: String?
    ): Single<StartedDocumentsGettingResponseDto>

    // Поиск по архиву
    @POST("/api/v4/archive/startSearch")
    fun startSearchTasksArchiveAndMessages(
        @Body searchFilter: SearchFilterDto,
        @Query("operationId") operationId: String?
    ): Single<StartSearchResponseDto>

    // Поиск сообщений в архивной теме
    @POST("/api/v4/archive/{themeId}/startSearch")
    fun startSearchArchiveMessagesInTask(
        @Path("themeId") taskId: String,
        @Body searchFilter: SearchFilterDto,
        @Query("operationId") operationId: String?
    ): Single<StartSearchResponseDto>

    /**
     * Same URL as getTask, with atHistory and searchId added as query parameters. When searchId is
     * null, only atHistory is sent. It returns a TaskDto, not a MessagesPage like the next and
     * prev calls.
     */
    @GET("/api/v4/themes/{taskId}")
    fun getMessagesAt(
        @Path("taskId") taskId: String,
        @Query("atHistory") historyMessageId: String,
        @Query("searchId") searchId: String?
    ): Single<TaskDto>
}
