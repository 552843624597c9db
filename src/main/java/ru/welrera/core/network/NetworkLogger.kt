package ru.welrera.core.network

import okhttp3.B_2

interface NetworkLogger {

    fun configure(builder: B_2.b_2)

    fun addHeader(key: String, value: String)

}
