/*
 * Holds the button captions and prompt texts used in the chat, decoded by Gson from one JSON
 * object whose keys are given by each @SerializedName, together with an optional list of
 * EvaluationSmile entries. Several keys carry a V2 suffix that the property names drop, so the
 * Kotlin name and the wire name differ; renaming a property leaves decoding unchanged, while
 * editing an annotation changes which key is read.
 */
package task.dto

import com.google.gson.annotations.SerializedName
import rating.EvaluationSmile

/**
 * Every label except evaluateBotLabel is declared as a non-null String, and evaluationSmiles is
 * nullable as well. Five closing prompts follow the smiles, one each for super, good, normal, bad
 * and awful evaluations. Gson fills fields by reflection rather than through this constructor, so
 * a key absent from the JSON can still leave a non-null property holding null.
 */
data class ChatLabelsDto(
        @SerializedName("ButtonCancelV2")
        var cancelTaskLabel: String,
        @SerializedName("ButtonLike")
        var likeLabel: String,
        @SerializedName("ButtonDislike")
        var dislikeLabel: String,
        @SerializedName("ButtonBotYes")
        var answerToBotYes: String,
        @SerializedName("ButtonBotNo")
        var answerToBotNo: String,
        @SerializedName("PromptBot")
        var botQuestionLabel: String,
        @SerializedName("PromptCardActivated")
        var cardActivatedLabel: String,
        @SerializedName("PromptScore")
        var evaluateRequestLabel: String,
        @SerializedName("PromptTaskScored")
        var taskEvaluatedLabel: String,
        @SerializedName("PromptTaskClosed")
        var taskClosedWithoutEvaluationLabel: String,
        @SerializedName("PromptTaskCancelledV2")
        var taskCancelledLabel: String,
        @SerializedName("ButtonReopenV2")
        var reopenTaskLabel: String,
        @SerializedName("PromptTaskReopenedV2")
        var taskReopenedLabel: String,
        @SerializedName("ButtonNewTaskV2")
        var createNewTaskLabel: String,
        @SerializedName("PromptTaskDislikedWillBeProcessedV2")
        var taskDislikedWillBeProcessedLabel: String,
        @SerializedName("PromptTaskEvaluationIgnoredV2")
        var taskEvaluationIgnoredLabel: String,
        @SerializedName("PromptTaskSendMessageToReopenV2")
        var sendMessageToReopenLabel: String,
        @SerializedName("PromptEvaluateAgentV2")
        var evaluatePerformerLabel: String,
        @SerializedName("PromptEvaluateBotV2")
        var evaluateBotLabel: String?,
        @SerializedName("PromptTaskClosedAfterTimeoutV2")
        var taskClosedAfterTimeoutLabel: String,

        @SerializedName("EvaluationSmiles")
        var evaluationSmiles: List<EvaluationSmile>?,

        @SerializedName("PromptTaskClosedWithSuperEvaluation")
        var taskClosedWithSuperEvaluationLabel: String,

        @SerializedName("PromptTaskClosedWithGoodEvaluation")
        var taskClosedWithGoodEvaluationLabel: String,

        @SerializedName("PromptTaskClosedWithNormalEvaluation")
        var taskClosedWithNormalEvaluationLabel: String,

        @SerializedName("PromptTaskClosedWithBadEvaluation")
        var taskClosedWithBadEvaluationLabel: String,

        @SerializedName("PromptTaskClosedWithAwfulEvaluation")
        var taskClosedWithAwfulEvaluationLabel: String
)
