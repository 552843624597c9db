package welrera.ru.bl.chat.impl;

import M2.a_2;

import app.chat.model.ChatLabels;
import app.chat.model.OutputMessage;
import app.chat.model.ResponseMessage;

import app.chat4.TaskChatApi;

import app.converter.Converter;

import app.task.Task2;
import app.task.TasksPage;
import app.task.TasksSettings;

import messagesdto.MessagesPageDto;
import message.dto.OutputMessageDto;
import message.dto.ResponseMessageDto;

import rating.RatingDto;

import fenvitec.ApplicationDto;

import task.dto.ChatLabelsDto;

import task.dto2.TaskDto;
import task.dto2.TasksPageDto;
import task.dto2.TasksSettingsDto;

import v2.d;

/**
 * Keeps nine providers and resolves them only when get() runs, so every call produces a new
 * ChatRepositoryImpl.
 */
public final class ChatImplFactory implements d<ChatRepositoryImpl> {
    private final a_2<TaskChatApi> configProvider;

    /**
     * Field names do not follow the held types. This one supplies the TaskDto to Task2 converter,
     * so go by the type argument when editing.
     */
    private final a_2<Converter<TaskDto, Task2>> eventSourceProvider;

    private final a_2<Converter<MessagesPageDto, welrera.ru.bl.chat.model.message.MessagesPage>> messageMapperProvider;

    private final a_2<Converter<TasksPageDto, TasksPage>> attachmentProvider;

    private final a_2<Converter<ChatLabelsDto, ChatLabels>> contactProvider;

    private final a_2<Converter<ResponseMessageDto, ResponseMessage>> reviewProvider;

    /**
     * Unlike the other converters here, this one runs from the domain OutputMessage to its DTO.
     */
    private final a_2<Converter<OutputMessage, OutputMessageDto>> linkProvider;

    /**
     * Both sides of this converter are DTO types: ApplicationDto becomes RatingDto.
     */
    private final a_2<Converter<ApplicationDto, RatingDto>> pageProvider;

    private final a_2<Converter<TasksSettingsDto, TasksSettings>> stateProvider;

    public ChatImplFactory(a_2<TaskChatApi> configProvider,
            a_2<Converter<TaskDto, Task2>> eventSourceProvider,
            a_2<Converter<MessagesPageDto, welrera.ru.bl.chat.model.message.MessagesPage>> messageMapperProvider,
            a_2<Converter<TasksPageDto, TasksPage>> attachmentProvider,
            a_2<Converter<ChatLabelsDto, ChatLabels>> contactProvider,
            a_2<Converter<ResponseMessageDto, ResponseMessage>> reviewProvider,
            a_2<Converter<OutputMessage, OutputMessageDto>> linkProvider,
            a_2<Converter<ApplicationDto, RatingDto>> pageProvider,
            a_2<Converter<TasksSettingsDto, TasksSettings>> stateProvider) {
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

    @Override
    public ChatRepositoryImpl get() {
        // Arguments are evaluated left to right, so providers are asked in parameter order. If one
        // throws, the later ones are never called.
        return newInstance(configProvider.get(), eventSourceProvider.get(), messageMapperProvider.get(), attachmentProvider.get(), contactProvider.get(), reviewProvider.get(), linkProvider.get(), pageProvider.get(), stateProvider.get());
    }

    public static ChatImplFactory create(a_2<TaskChatApi> configProvider,
            a_2<Converter<TaskDto, Task2>> eventSourceProvider,
            a_2<Converter<MessagesPageDto, welrera.ru.bl.chat.model.message.MessagesPage>> messageMapperProvider,
            a_2<Converter<TasksPageDto, TasksPage>> attachmentProvider,
            a_2<Converter<ChatLabelsDto, ChatLabels>> contactProvider,
            a_2<Converter<ResponseMessageDto, ResponseMessage>> reviewProvider,
            a_2<Converter<OutputMessage, OutputMessageDto>> linkProvider,
            a_2<Converter<ApplicationDto, RatingDto>> pageProvider,
            a_2<Converter<TasksSettingsDto, TasksSettings>> stateProvider) {
        return new ChatImplFactory(configProvider, eventSourceProvider, messageMapperProvider, attachmentProvider, contactProvider, reviewProvider, linkProvider, pageProvider, stateProvider);
    }

    /**
     * Parameter order is the ChatRepositoryImpl constructor order. Every converter type differs,
     * so swapping two arguments inside get() is a compile error rather than a silent mix-up.
     */
    public static ChatRepositoryImpl newInstance(TaskChatApi config,
            Converter<TaskDto, Task2> eventSource,
            Converter<MessagesPageDto, welrera.ru.bl.chat.model.message.MessagesPage> messageMapper,
            Converter<TasksPageDto, TasksPage> attachment,
            Converter<ChatLabelsDto, ChatLabels> contact,
            Converter<ResponseMessageDto, ResponseMessage> review,
            Converter<OutputMessage, OutputMessageDto> link,
            Converter<ApplicationDto, RatingDto> page,
            Converter<TasksSettingsDto, TasksSettings> state) {
        return new ChatRepositoryImpl(config, eventSource, messageMapper, attachment, contact, review, link, page, state);
    }
}
