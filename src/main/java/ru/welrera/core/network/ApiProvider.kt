package ru.welrera.core.network

abstract class ApiProvider {

    abstract fun <T> create(api: Class<T>): T

    /**
     * The same as create; callers name it either way.
     */
    fun <T> createService(api: Class<T>): T = create(api)

    fun <T> createApi(api: Class<T>): T = create(api)
}
