/*
 * Wires a ChatMessagesRepository from thirteen providers: seven non-converter services and six
 * converters whose input types all come from app.chat.dto. get() resolves every provider and
 * passes the values to newInstance, which forwards them in unchanged order to the
 * ChatMessagesRepository constructor. create mirrors the constructor, and none of these paths
 * reorders arguments. The parameter order in the constructor, create, newInstance and the
 * repository's constructor must therefore stay in step.
 */
package welrera.ru.bl.chat.messages;

import javax.inject.Provider;

import app.chat.EditedMessage;
import app.chat.PerformerUpdated;
import app.chat.StatusUpdated;
import app.chat.TaskChangedData;
import app.chat.TypingEvent;

import app.chat.dto.EditedMessageDto;
import app.chat.dto.PerformerUpdatedDto;
import app.chat.dto.StatusUpdatedDto;
import app.chat.dto.TaskChangedDataDto;
import app.chat.dto.TaskWithLastMessageDto;
import app.chat.dto.TypingEventDto;

import app.comet.OperationSource;

import app.converter.Converter;

import app.files.FileUtil;

import app.provider2.ChatStateController;

import welrera.ru.bl.chat.model.message.Message;

import app.chat.di.ChatBadgeService;
import app.chat.di.ChatInteractor;

import dagger.internal.Factory;

public final class MessagesFactory implements Factory<ChatMessagesRepository> {
    /**
     * Field names are not tied to their types: sessionProvider holds
     * FileUploader, and clockProvider holds a ChatStateController. Match by type
     * argument when editing.
     */
    private final Provider<FileUploader> sessionProvider;

    /**
     * Further name mismatches: repositoryProvider holds a CurrentUserInfo, settingsProvider an
     * OperationSource, uploadProvider a ChatBadgeService, fileProvider a ChatInteractor and
     * attachmentProvider a FileUtil.
     */
    private final Provider<CurrentUserInfo> repositoryProvider;

    /**
     * OperationSource is the same type that DocsStorageFactory supplies to DocumentsStorage. The
     * two repositories share one source only if their providers return the same instance.
     */
    private final Provider<OperationSource> settingsProvider;

    private final Provider<ChatBadgeService> uploadProvider;

    private final Provider<ChatInteractor> fileProvider;

    private final Provider<FileUtil> attachmentProvider;

    private final Provider<ChatStateController> clockProvider;

    private final Provider<Converter<TaskChangedDataDto, TaskChangedData>> mapperProvider;

    private final Provider<Converter<StatusUpdatedDto, StatusUpdated>> renderProvider;

    private final Provider<Converter<EditedMessageDto, EditedMessage>> reactionProvider;

    private final Provider<Converter<TypingEventDto, TypingEvent>> draftProvider;

    /**
     * This linkProvider holds a PerformerUpdated converter, while ChatImplFactory's linkProvider
     * holds an OutputMessage converter. A shared field name does not mean a shared type.
     */
    private final Provider<Converter<PerformerUpdatedDto, PerformerUpdated>> linkProvider;

    /**
     * Unlike the others, the output is not the DTO's namesake: TaskWithLastMessageDto becomes
     * Message.
     */
    private final Provider<Converter<TaskWithLastMessageDto, Message>> previewProvider;

    /**
     * FileUploader and CurrentUserInfo are not imported, so they resolve from this package, unlike
     * the other service types.
     */
    public MessagesFactory(Provider<FileUploader> sessionProvider,
            Provider<CurrentUserInfo> repositoryProvider,
            Provider<OperationSource> settingsProvider,
            Provider<ChatBadgeService> uploadProvider,
            Provider<ChatInteractor> fileProvider,
            Provider<FileUtil> attachmentProvider,
            Provider<ChatStateController> clockProvider,
            Provider<Converter<TaskChangedDataDto, TaskChangedData>> mapperProvider,
            Provider<Converter<StatusUpdatedDto, StatusUpdated>> renderProvider,
            Provider<Converter<EditedMessageDto, EditedMessage>> reactionProvider,
            Provider<Converter<TypingEventDto, TypingEvent>> draftProvider,
            Provider<Converter<PerformerUpdatedDto, PerformerUpdated>> linkProvider,
            Provider<Converter<TaskWithLastMessageDto, Message>> previewProvider) {
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.uploadProvider = uploadProvider;
        this.fileProvider = fileProvider;
        this.attachmentProvider = attachmentProvider;
        this.clockProvider = clockProvider;
        this.mapperProvider = mapperProvider;
        this.renderProvider = renderProvider;
        this.reactionProvider = reactionProvider;
        this.draftProvider = draftProvider;
        this.linkProvider = linkProvider;
        this.previewProvider = previewProvider;
    }

    /**
     * Every provider is asked once per call, in field order, and a fresh ChatMessagesRepository is
     * built each time. An exception from any provider stops construction before the later
     * providers are asked.
     */
    @Override
    public ChatMessagesRepository get() {
        return newInstance(sessionProvider.get(), repositoryProvider.get(), settingsProvider.get(), uploadProvider.get(), fileProvider.get(), attachmentProvider.get(), clockProvider.get(), mapperProvider.get(), renderProvider.get(), reactionProvider.get(), draftProvider.get(), linkProvider.get(), previewProvider.get());
    }

    public static MessagesFactory create(
            Provider<FileUploader> sessionProvider,
            Provider<CurrentUserInfo> repositoryProvider,
            Provider<OperationSource> settingsProvider,
            Provider<ChatBadgeService> uploadProvider,
            Provider<ChatInteractor> fileProvider,
            Provider<FileUtil> attachmentProvider,
            Provider<ChatStateController> clockProvider,
            Provider<Converter<TaskChangedDataDto, TaskChangedData>> mapperProvider,
            Provider<Converter<StatusUpdatedDto, StatusUpdated>> renderProvider,
            Provider<Converter<EditedMessageDto, EditedMessage>> reactionProvider,
            Provider<Converter<TypingEventDto, TypingEvent>> draftProvider,
            Provider<Converter<PerformerUpdatedDto, PerformerUpdated>> linkProvider,
            Provider<Converter<TaskWithLastMessageDto, Message>> previewProvider) {
        return new MessagesFactory(sessionProvider, repositoryProvider, settingsProvider, uploadProvider, fileProvider, attachmentProvider, clockProvider, mapperProvider, renderProvider, reactionProvider, draftProvider, linkProvider, previewProvider);
    }

    /**
     * All thirteen parameter types differ, including the six Converter parameterizations.
     * Misordered arguments therefore fail to compile rather than swap silently.
     */
    public static ChatMessagesRepository newInstance(FileUploader session,
            CurrentUserInfo repository, OperationSource settings, ChatBadgeService upload,
            ChatInteractor file, FileUtil attachment, ChatStateController clock,
            Converter<TaskChangedDataDto, TaskChangedData> mapper,
            Converter<StatusUpdatedDto, StatusUpdated> render,
            Converter<EditedMessageDto, EditedMessage> reaction,
            Converter<TypingEventDto, TypingEvent> draft,
            Converter<PerformerUpdatedDto, PerformerUpdated> link,
            Converter<TaskWithLastMessageDto, Message> preview) {
        // Arguments pass straight through in parameter order. With thirteen positions, adding a
        // dependency means touching the field, constructor, get, create, newInstance and this
        // call.
        return new ChatMessagesRepository(session, repository, settings, upload, file, attachment, clock, mapper, render, reaction, draft, link, preview);
    }
}
