/*
 * Lets the network layer set up the OkHttp client and record named events with JSON data.
 */
package ru.welrera.core.network

import okhttp3.OkHttpClient

interface NetworkLogger {

    fun setupClient(okHttpBuilder: OkHttpClient.Builder)

    fun logEvent(eventName: String, jsonData: String)

}
