package app.uuid

import java.util.UUID

/**
 * Генератор UUID.
 */
open class UuidGenerator {

    /**
     * Возвращает сгенерированный UUID.
     */
    open fun generateUuid(): String {
        // Random version 4 UUID in the standard 36-character hyphenated text form.
        return UUID.randomUUID().toString()
    }
}
