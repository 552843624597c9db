package app.inapp.api

/**
 * Интерфейс описывает методы обработки информации о показанных inapp.
 */
internal interface ShownInAppsCodec {

    /**
     * По данному аргументу строится ключ.
     */
    fun buildShownKey(inAppId: String): String

    /**
     * Метод deserialize преобразует строку
     * в множество идентификаторов показанных объектов.
     */
    fun deserializeShownInApps(shownInApps: String): MutableSet<String>

    /**
     * Метод serialize преобразует множество идентификаторов
     * показанных объектов в строку.
     */
    fun serializeShownInApps(shownInApps: Set<String>): String
}
