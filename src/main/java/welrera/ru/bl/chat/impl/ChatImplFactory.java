/*
 * Builds the chat task repository, ChatRepositoryImpl, from a TaskChatApi and eight converters.
 * get() resolves all nine providers and passes the values to newInstance, which forwards them
 * unchanged and in the same order to the constructor; create simply wraps the constructor. Each
 * get() yields a new repository, and the class keeps no state beyond the providers it was given.
 */
package welrera.ru.bl.chat.impl;

import javax.inject.Provider;

import app.chat.model.ChatLabels;
import app.chat.model.OutputMessage;
import app.chat.model.ResponseMessage;

import app.chat4.TaskChatApi;

import app.converter.Converter;

import app.task.Task2;
import app.task.TasksPage;
import app.task.TasksSettings;

import task.dto2.TaskContentDto;
import message.dto.OutputMessageDto;
import message.dto.ResponseMessageDto;

import rating.RatingDto;

import fenvitec.ApplicationDto;

import task.dto.ChatLabelsDto;

import task.dto2.TaskDto;
import task.dto2.TasksPageDto;
import task.dto2.TasksSettingsDto;

import dagger.internal.Factory;

public final class ChatImplFactory implements Factory<ChatRepositoryImpl> {
    /**
     * Names of these fields say nothing about their contents: configProvider holds the
     * TaskChatApi, and the others hold converters whose type arguments are the only reliable
     * guide.
     */
    private final Provider<TaskChatApi> configProvider;

    private final Provider<Converter<TaskDto, Task2>> eventSourceProvider;

    /**
     * MessagesPage is written fully qualified here and in the constructor, create and newInstance,
     * so a change to that type means editing all four signatures.
     */
    private final Provider<Converter<TaskContentDto, welrera.ru.bl.chat.model.message.MessagesPage>> messageMapperProvider;

    private final Provider<Converter<TasksPageDto, TasksPage>> attachmentProvider;

    private final Provider<Converter<ChatLabelsDto, ChatLabels>> contactProvider;

    private final Provider<Converter<ResponseMessageDto, ResponseMessage>> reviewProvider;

    /**
     * Type arguments here run the other way from most of the neighbouring fields: OutputMessage to
     * OutputMessageDto. pageProvider's converter sits between two DTO types, ApplicationDto and
     * RatingDto.
     */
    private final Provider<Converter<OutputMessage, OutputMessageDto>> linkProvider;

    private final Provider<Converter<ApplicationDto, RatingDto>> pageProvider;

    private final Provider<Converter<TasksSettingsDto, TasksSettings>> stateProvider;

    public ChatImplFactory(Provider<TaskChatApi> configProvider,
            Provider<Converter<TaskDto, Task2>> eventSourceProvider,
            Provider<Converter<TaskContentDto, welrera.ru.bl.chat.model.message.MessagesPage>> messageMapperProvider,
            Provider<Converter<TasksPageDto, TasksPage>> attachmentProvider,
            Provider<Converter<ChatLabelsDto, ChatLabels>> contactProvider,
            Provider<Converter<ResponseMessageDto, ResponseMessage>> reviewProvider,
            Provider<Converter<OutputMessage, OutputMessageDto>> linkProvider,
            Provider<Converter<ApplicationDto, RatingDto>> pageProvider,
            Provider<Converter<TasksSettingsDto, TasksSettings>> stateProvider) {
        this.configProvider = configProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.messageMapperProvider = messageMapperProvider;
        this.attachmentProvider = attachmentProvider;
        this.contactProvider = contactProvider;
        this.reviewProvider = reviewProvider;
        this.linkProvider = linkProvider;
        this.pageProvider = pageProvider;
        this.stateProvider = stateProvider;
    }

    /**
     * Calls get() on every provider each time, so a provider that creates new objects yields fresh
     * converters for each repository.
     */
    @Override
    public ChatRepositoryImpl get() {
        return newInstance(configProvider.get(), eventSourceProvider.get(), messageMapperProvider.get(), attachmentProvider.get(), contactProvider.get(), reviewProvider.get(), linkProvider.get(), pageProvider.get(), stateProvider.get());
    }

    public static ChatImplFactory create(Provider<TaskChatApi> configProvider,
            Provider<Converter<TaskDto, Task2>> eventSourceProvider,
            Provider<Converter<TaskContentDto, welrera.ru.bl.chat.model.message.MessagesPage>> messageMapperProvider,
            Provider<Converter<TasksPageDto, TasksPage>> attachmentProvider,
            Provider<Converter<ChatLabelsDto, ChatLabels>> contactProvider,
            Provider<Converter<ResponseMessageDto, ResponseMessage>> reviewProvider,
            Provider<Converter<OutputMessage, OutputMessageDto>> linkProvider,
            Provider<Converter<ApplicationDto, RatingDto>> pageProvider,
            Provider<Converter<TasksSettingsDto, TasksSettings>> stateProvider) {
        return new ChatImplFactory(configProvider, eventSourceProvider, messageMapperProvider, attachmentProvider, contactProvider, reviewProvider, linkProvider, pageProvider, stateProvider);
    }

    /**
     * All nine parameter types differ, so an argument in the wrong position fails to compile.
     * ChatRepositoryImpl is not imported and therefore comes from this package.
     */
    public static ChatRepositoryImpl newInstance(TaskChatApi config,
            Converter<TaskDto, Task2> eventSource,
            Converter<TaskContentDto, welrera.ru.bl.chat.model.message.MessagesPage> messageMapper,
            Converter<TasksPageDto, TasksPage> attachment,
            Converter<ChatLabelsDto, ChatLabels> contact,
            Converter<ResponseMessageDto, ResponseMessage> review,
            Converter<OutputMessage, OutputMessageDto> link,
            Converter<ApplicationDto, RatingDto> page,
            Converter<TasksSettingsDto, TasksSettings> state) {
        // Arguments go through in the same positional order as the parameters, unlike the
        // reordering in ChatSessionFactory.newInstance.
        return new ChatRepositoryImpl(config, eventSource, messageMapper, attachment, contact, review, link, page, state);
    }
}
