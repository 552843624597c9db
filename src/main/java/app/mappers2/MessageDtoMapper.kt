/*
 * Converts ChatLabelsDto into ChatLabels. Almost every label is copied positionally, so the
 * argument order must follow the ChatLabels constructor, and swapping two same-typed labels would
 * go unnoticed. Only two fields get defaults: a null bot evaluation label becomes an empty string,
 * and a null smile list becomes an empty list. Each EvaluationSmile is turned into a
 * FenviTecButtonInfo by the injected converter.
 */
package app.mappers2

import app.chat.model.ChatLabels
import app.converter.Converter
import rating.EvaluationSmile
import fenvitec.FenviTecButtonInfo
import task.dto.ChatLabelsDto

class MessageDtoMapper(
    private val fenviTecButtonInfoMapper: Converter<EvaluationSmile, FenviTecButtonInfo>)
    : Converter<ChatLabelsDto, ChatLabels> {
    override fun convert(input: ChatLabelsDto): ChatLabels {
        return ChatLabels(
            input.cancelTaskLabel,
            input.likeLabel,
            input.dislikeLabel,
            input.answerToBotYes,
            input.answerToBotNo,
            input.botQuestionLabel,
            input.cardActivatedLabel,
            input.evaluateRequestLabel,
            input.taskEvaluatedLabel,
            input.taskClosedWithoutEvaluationLabel,
            input.taskCancelledLabel,
            input.reopenTaskLabel,
            input.taskReopenedLabel,
            input.createNewTaskLabel,
            input.taskDislikedWillBeProcessedLabel,
            input.taskEvaluationIgnoredLabel,
            input.sendMessageToReopenLabel,
            input.evaluatePerformerLabel,
            input.evaluateBotLabel ?: "",
            input.taskClosedAfterTimeoutLabel,
            input.evaluationSmiles?.map {
                // Smiles are converted one by one in list order, so the resulting button list
                // keeps the order the server sent.
                fenviTecButtonInfoMapper.convert(it)
            } ?: emptyList(),
            input.taskClosedWithSuperEvaluationLabel,
            input.taskClosedWithGoodEvaluationLabel,
            input.taskClosedWithNormalEvaluationLabel,
            input.taskClosedWithBadEvaluationLabel,
            input.taskClosedWithAwfulEvaluationLabel
        )
    }
}
