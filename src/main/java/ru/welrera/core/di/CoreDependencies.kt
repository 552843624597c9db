/*
 * Lists the objects the core graph hands to its consumers: JSON, TLS setup, app info, logging, the
 * two HTTP clients and preferences, each backed by a provider method in CoreModule.
 */
package ru.welrera.core.di

import android.content.SharedPreferences
import app.appinfo.AppInfo
import app.appinfo.AppInfoRepository
import app.network.RetrofitServiceFactory
import app.network.TokenClient
import com.google.gson.Gson
import ru.welrera.core.network.NetworkLogger
import ru.welrera.core.network.SslSocketFactoryCreator

interface CoreDependencies {
    val gson: Gson
    val sslSocketFactoryCreator: SslSocketFactoryCreator
    val appInfo: AppInfo
    val networkLogger: NetworkLogger
    val apiClient: RetrofitServiceFactory
    val appInfoRepository: AppInfoRepository
    val tokenClient: TokenClient
    val sharedPreferences: SharedPreferences
}
