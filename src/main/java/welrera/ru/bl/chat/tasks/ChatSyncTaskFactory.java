/*
 * Builds a TasksChatController for dependency injection by implementing Dagger's Factory
 * interface. The instance keeps ten Providers, one per constructor argument of
 * TasksChatController, and reads none of them until get() runs. get() then asks each Provider for
 * a value and hands all ten to newTask, which calls the constructor. The static create and newTask
 * let other wiring code either build the factory from Providers or build a controller straight
 * from ready instances. Each get() call yields a new controller, while whether its dependencies
 * are shared between controllers depends on what each Provider returns.
 */
package welrera.ru.bl.chat.tasks;

import app.chat.StatusUpdated;
import app.chat.TaskChangedData;
import app.chat.TypingEvent;
import app.chat.model.Performer;
import app.chat.dto.StatusUpdatedDto;
import app.chat.dto.TaskChangedDataDto;
import app.chat.dto.TaskWithLastMessageDto;
import app.chat.dto.TypingEventDto;
import app.company.CompanyManager;
import app.comet.OperationSource;
import app.converter.Converter;
import app.provider2.ChatStateProvider;
import app.task.Task2;
import javax.inject.Provider;
import welrera.ru.bl.chat.model.message.Message;
import task.dto.PerformerDto;
import app.chat.di.ChatInteractor;
import dagger.internal.Factory;

public final class ChatSyncTaskFactory implements Factory<TasksChatController> {
    /**
     * Providers are held rather than values, so each controller receives whatever the Provider
     * returns at the moment get() is called.
     */
    private final Provider<ChatInteractor> chatInteractor;

    private final Provider<OperationSource> operationSource;

    private final Provider<ChatStateProvider> chatStateProvider;

    private final Provider<CompanyManager> companyManager;

    /**
     * This mapper and taskWithMessageToMessageMapper both read TaskWithLastMessageDto. This one
     * yields a Task2 and the other a Message, and they are passed in that order.
     */
    private final Provider<Converter<TaskWithLastMessageDto, Task2>> taskWithLastMessageToTaskMapper;

    private final Provider<Converter<StatusUpdatedDto, StatusUpdated>> statusUpdatedMapper;

    private final Provider<Converter<TaskChangedDataDto, TaskChangedData>> taskChangedDataMapper;

    private final Provider<Converter<TypingEventDto, TypingEvent>> typingEventMapper;

    private final Provider<Converter<PerformerDto, Performer>> performerMapper;

    /**
     * Second reader of TaskWithLastMessageDto; its output type differs from the Task2 mapper's, so
     * swapping the two in newTask would not compile.
     */
    private final Provider<Converter<TaskWithLastMessageDto, Message>> taskWithMessageToMessageMapper;

    /**
     * Only stores the references and calls none of the Providers, so building the factory resolves
     * no dependency.
     */
    public ChatSyncTaskFactory(Provider<ChatInteractor> chatInteractor, Provider<OperationSource> operationSource, Provider<ChatStateProvider> chatStateProvider, Provider<CompanyManager> companyManager, Provider<Converter<TaskWithLastMessageDto, Task2>> taskWithLastMessageToTaskMapper, Provider<Converter<StatusUpdatedDto, StatusUpdated>> statusUpdatedMapper, Provider<Converter<TaskChangedDataDto, TaskChangedData>> taskChangedDataMapper, Provider<Converter<TypingEventDto, TypingEvent>> typingEventMapper, Provider<Converter<PerformerDto, Performer>> performerMapper, Provider<Converter<TaskWithLastMessageDto, Message>> taskWithMessageToMessageMapper){

    this.chatInteractor=chatInteractor;
    this.operationSource=operationSource;
    this.chatStateProvider=chatStateProvider;
    this.companyManager=companyManager;
    this.taskWithLastMessageToTaskMapper=taskWithLastMessageToTaskMapper;
    this.statusUpdatedMapper=statusUpdatedMapper;
    this.taskChangedDataMapper=taskChangedDataMapper;
    this.typingEventMapper=typingEventMapper;
    this.performerMapper=performerMapper;
    this.taskWithMessageToMessageMapper=taskWithMessageToMessageMapper;

    }

    public static ChatSyncTaskFactory create(Provider<ChatInteractor> chatInteractor, Provider<OperationSource> operationSource, Provider<ChatStateProvider> chatStateProvider, Provider<CompanyManager> companyManager, Provider<Converter<TaskWithLastMessageDto, Task2>> taskWithLastMessageToTaskMapper, Provider<Converter<StatusUpdatedDto, StatusUpdated>> statusUpdatedMapper, Provider<Converter<TaskChangedDataDto, TaskChangedData>> taskChangedDataMapper, Provider<Converter<TypingEventDto, TypingEvent>> typingEventMapper, Provider<Converter<PerformerDto, Performer>> performerMapper, Provider<Converter<TaskWithLastMessageDto, Message>> taskWithMessageToMessageMapper){
    return new ChatSyncTaskFactory(chatInteractor,operationSource,chatStateProvider,companyManager,taskWithLastMessageToTaskMapper,statusUpdatedMapper,taskChangedDataMapper,typingEventMapper,performerMapper,taskWithMessageToMessageMapper);}

    /**
     * Argument order follows the TasksChatController constructor one to one, and the controller is
     * built from exactly these ten objects with nothing looked up in between.
     */
    public static TasksChatController newTask(ChatInteractor chatInteractor, OperationSource operationSource, ChatStateProvider chatStateProvider, CompanyManager companyManager, Converter<TaskWithLastMessageDto, Task2> taskWithLastMessageToTaskMapper, Converter<StatusUpdatedDto, StatusUpdated> statusUpdatedMapper, Converter<TaskChangedDataDto, TaskChangedData> taskChangedDataMapper, Converter<TypingEventDto, TypingEvent> typingEventMapper, Converter<PerformerDto, Performer> performerMapper, Converter<TaskWithLastMessageDto, Message> taskWithMessageToMessageMapper){
    return new TasksChatController(chatInteractor,operationSource,chatStateProvider,companyManager,taskWithLastMessageToTaskMapper,statusUpdatedMapper,taskChangedDataMapper,typingEventMapper,performerMapper,taskWithMessageToMessageMapper);
    }

    @Override
    public TasksChatController get() {
        // Java evaluates arguments left to right, so the Providers are asked in field order
        // starting with chatInteractor; if one throws, the ones after it are not called and no
        // controller is built.
        return newTask(this.chatInteractor.get(),this.operationSource.get(),this.chatStateProvider.get(),this.companyManager.get(),this.taskWithLastMessageToTaskMapper.get(),this.statusUpdatedMapper.get(),this.taskChangedDataMapper.get(),this.typingEventMapper.get(),this.performerMapper.get(),this.taskWithMessageToMessageMapper.get());
    }
}
