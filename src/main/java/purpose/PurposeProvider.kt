package purpose

import app.transfer.purpose.Purpose

/**
 * Интерфейс работы с обработкой приходящих назначений платежей.
 */
interface PurposeProvider {
    /**
     * Парсит строку назначения платежа и возвращает объект [Purpose]
     */
    fun parsePurpose(string: String): Purpose

    /** Возвращает отформатированный для отображения назначения платежа */
    fun getPurposeText(purpose: Purpose, includeNdsText: Boolean): String
}
