/*
 * Gson model linking a request id to a task id that may be null.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class TaskForQuestionDto  (

  @SerializedName("RequestId")
  val requestId: String,

  @SerializedName("TaskId")
  val taskId: String?

)
