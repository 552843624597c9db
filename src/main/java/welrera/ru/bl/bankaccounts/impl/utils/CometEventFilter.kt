package welrera.ru.bl.bankaccounts.impl.utils

import app.comet.BasePayload
import app.comet.EmptyPayloadC
import app.comet.EmptyPayloadI
import app.comet.EmptyPayloadJ
import app.comet.EmptyPayloadL
import app.comet.ItemListPayload
import app.comet.OperationSource
import app.comet.PlainRequest
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Фильтр для Comet событий
 */
class CometEventFilter(
    private val cometService: OperationSource
) {

    /**
     * Возвращает Observable который генерирует события только для PlainRequest,
     * с debounce 500 мс
     */
    fun observeSpecificEvents(): Observable<Boolean> {
        // debounce emits only after 500 ms pass with no newer event, so a burst collapses into one
        // true, and a stream that never pauses emits nothing until it does.
        return cometService.getActiveOperations()
            .filter { payload -> isPrimaryEvent(payload) }
            .map { true } // Преобразуем любое событие в true
            .debounce(500, TimeUnit.MILLISECONDS) // Защита от частых событий
    }

    /**
     * Возвращает Observable который генерирует события для PlainRequest,
     * EmptyPayloadC, EmptyPayloadJ, EmptyPayloadL, ItemListPayload и EmptyPayloadI,
     * с debounce 500 мс
     */
    fun observeAccountEvents(): Observable<Boolean> {
        // Same 500 ms timing, but every listed payload type restarts the window, so account events
        // can hold back each other.
        return cometService.getActiveOperations()
            .filter { payload -> isAccountEvent(payload) }
            .map { true } // Преобразуем любое событие в true
            .debounce(500, TimeUnit.MILLISECONDS) // Защита от частых событий
    }

    /**
     * Any other BasePayload subtype is dropped silently, so a new type must be added here before
     * it can trigger account updates.
     */
    private fun isAccountEvent(payload: BasePayload): Boolean {
        return payload is PlainRequest ||
                payload is EmptyPayloadC ||
                payload is EmptyPayloadJ ||
                payload is EmptyPayloadL ||
                payload is ItemListPayload ||
                payload is EmptyPayloadI
    }

    private fun isPrimaryEvent(payload: BasePayload): Boolean {
        // Пропускаем только PlainRequest
        return payload is PlainRequest
    }
}
