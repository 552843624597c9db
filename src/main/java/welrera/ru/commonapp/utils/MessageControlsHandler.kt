/*
 * Dispatches a chat message control by its action type. LINK opens the control data as a URI
 * through an ACTION_VIEW intent. API sends an AssignmentOptionDto through ChatInteractor. LAYER
 * reads a layer name from the payload, maps it to a PayloadType, resolves a PayloadAction through
 * PayloadProcessor and runs it with the NavController. After the dispatch, statistics for the same
 * option are always sent. Both network calls are fire-and-forget: they are subscribed on io,
 * observed on the main thread, and any error is logged and then swallowed.
 */
package welrera.ru.commonapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.chat.di.ChatInteractor
import app.chat.model.LinkType
import app.chat.model.MessageControls
import app.chat.model.PayloadType
import app.logging.error
import app.logging.errorThrowableMessage
import com.google.gson.Gson
import io.reactivex.internal.observers.EmptyCompletableObserver
import welrera.ru.commonapp.utils.payload.PayloadProcessor
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadParser
import tasks.assignment.AssignmentOptionDto
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageControlsHandler(private val gson: Gson, private val apiService: ChatInteractor, private val payloadProcessor: PayloadProcessor) {

    private fun handleLayerControl(context: Context, data: Any?, navController: NavController?) {
        val layer = PayloadParser(gson, data).layerOrName
        // A blank layer name is logged and stops here, before PayloadType.fromValue is reached.
        if (layer.isBlank()) {
            error("No layer in the MessageControls payload: $data")
            return
        }
        val actionClass = PayloadType.fromValue(layer)
        val layerAction: PayloadAction? = payloadProcessor.resolveAction(actionClass)

        // Logs and returns when PayloadProcessor has no action for this PayloadType.
        if (layerAction == null) {
            error("No action found for the MessageControls layer: $layer")
            return
        }
        layerAction.execute("", context, navController)
    }

    private fun handleApiControl(assignmentOption: AssignmentOptionDto) {
        apiService
            .sendAssignmentOption(assignmentOption)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .onErrorComplete {
                errorThrowableMessage(it, "sendAssignmentOption failed")
                true
            }
            .subscribe(EmptyCompletableObserver())
    }

    private fun sendOptionStatistics(assignmentOption: AssignmentOptionDto) {
        apiService
            .sendAssignmentOptionStatistics(assignmentOption)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .onErrorComplete {
                errorThrowableMessage(it, "sendAssignmentOptionStatistics failed")
                true
            }
            .subscribe(EmptyCompletableObserver())
    }

    fun handleControls(context: Context, taskId: String, messageId: String, controls: MessageControls, navController: NavController?) {
        // One DTO is built from the task, message, control id and data, and is shared by the API
        // branch and the statistics call.
        val assignmentOption = AssignmentOptionDto(taskId, messageId, controls.id, controls.data)
        when (controls.actionType) {
            // When data is null in a LINK control, no activity is started, but statistics are
            // still sent.
            LinkType.LINK -> controls.data?.let {
                val openUrl = Intent(Intent.ACTION_VIEW, Uri.parse(it.toString()))
                context.startActivity(openUrl)
            }
            LinkType.API -> handleApiControl(assignmentOption)
            LinkType.LAYER -> handleLayerControl(context, controls.data, navController)
            else -> error("Unknown MessageControls type: ${controls.actionType}")
        }
        // This runs after every branch, including LAYER failures, null LINK data and unknown
        // action types.
        sendOptionStatistics(assignmentOption)
    }
}
