/*
 * Body of a chat task element: optional text, nested lists of payloads and controls, optional
 * recommendations and a mutable attachment list.
 */
package app.chat.model

data class TaskElementContent(var text: String? = null,
                              var messagePayloads: List<List<MessagePayload>> = listOf(),
                              var controls: List<List<MessageControls>> = listOf(),
                              var recommendations: RecommendationControl? = null,
                              var attachments: MutableList<AttachedFile> = mutableListOf())
