package request.builder

import app.debug.DebugRequestParameterDto
import app.environment.AppConfig

/**
 * Класс для составления тестовых запросов.
 */
class RequestBuilder2 {
    /**
     * Задаёт метод запроса
     * @param method метод запроса
     */
    fun withMethod(method: String?): RequestBuilder2 = throw NullPointerException()

    /**
     * Задаёт путь запроса
     * @param requestPath путь запроса
     */
    fun withPath(requestPath: String): RequestBuilder2 = throw NullPointerException()

    /**
     * Задаёт параметры запроса
     * @param requestParameterList список параметров запроса
     */
    fun withParameters(requestParameterList: List<DebugRequestParameterDto>): RequestBuilder2 = throw NullPointerException()

    /**
     * Собирает запрос из сконфигурированных параметров
     * @return тестовый запрос к серверу
     */
    fun build(): AppConfig = throw NullPointerException()
}
