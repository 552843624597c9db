package message.dto

import task.dto2.TaskContentDto

/**
 * One page of a task's message history as the server sends it; the class itself is
 * TaskContentDto.
 */
typealias MessagesPage = TaskContentDto
