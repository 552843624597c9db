package app.fg

import io.reactivex.Completable as b_2

/** Web sign input */
interface DaldaTro {

    fun cancelRequest(requestId: String): b_2

    /**
     * Uses the same requestId as cancelRequest, plus the code to confirm.
     */
    fun confirmRequest(requestId: String, code: String): b_2
}
