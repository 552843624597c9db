/*
 * Builds TasksSettings from a TasksSettingsDto, converting the default and chat bot performers
 * through the shared performer converter.
 */
package app.injection.chat

import app.chat.model.Performer
import app.converter.Converter
import app.task.TasksSettings
import task.dto.PerformerDto
import task.dto2.TasksSettingsDto

internal class TaskPerformersMapper(
    private val performerMapper: Converter<PerformerDto, Performer>
) : Converter<TasksSettingsDto, TasksSettings> {

    /**
     * Each performer is converted only when present; a null DTO performer stays null and gets no
     * default.
     */
    override fun convert(input: TasksSettingsDto): TasksSettings = TasksSettings(
        defaultPerformer = input.defaultPerformer?.let { performerMapper.convert(it) },
        chatBotPerformer = input.chatBotPerformer?.let { performerMapper.convert(it) }
    )
}
