/*
 * Keeps the current ChatState and publishes changes through a BehaviorSubject that replays the
 * latest published value to each new subscriber. Every mutator and getState lock on the holder
 * instance, so updates never interleave. Visible-task changes are stored and then published.
 */
package app.provider2

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import welrera.ru.bl.chat.model.message.Message2

class ChatStateHolder : ChatStateController {
    private var state: ChatState = ChatState()
    /**
     * Created without a seed value, so subscribers receive nothing until the first publish.
     */
    private val stateSubject: BehaviorSubject<ChatState> = BehaviorSubject.create()
    
    private fun publish(newState: ChatState) {
        stateSubject.onNext(newState)
    }

    // The sent message is only published; the stored state keeps its previous message
    @Synchronized
    override fun addMessage(message: Message2) {
        publish(state.copy(newMessageSent = message.deepCopy()))
    }

    @Synchronized
    override fun setVisibleTask(taskId: String) {
        // Setting the same id twice publishes once; e.g. "42" then "42" emits a single state.
        if (taskId == state.visibleTaskId) return

        state = state.copy(visibleTaskId = taskId)
        publish(state)
    }

    @Synchronized
    override fun clearVisibleTask() {
        // Already cleared, so nothing is stored or published.
        if (state.visibleTaskId.isEmpty()) return

        state = state.copy(visibleTaskId = "")
        publish(state)
    }

    /**
     * Returned as Observable, so callers see only the read side of the subject.
     */
    override fun observeState(): Observable<ChatState> = stateSubject

    @Synchronized
    override fun getState(): ChatState = state.copy()
}
