package ru.welrera.core.network

abstract class ApiProvider {

    abstract fun <T> create(api: Class<T>): T
}
