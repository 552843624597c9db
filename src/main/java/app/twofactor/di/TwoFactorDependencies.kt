package app.twofactor.di

import android.content.Context
import android.content.SharedPreferences
import app.network.RetrofitServiceFactory
import auth2.AuthAvailability
import auth2.AuthTypeInfoSource
import auth2.PinInfoSource
import auth2.TextProvider
import navigation.NavigationHolder
import navigation.NavigationManager

/**
 * Everything the two-factor module needs from the host app. The host supplies one instance through
 * TwoFactorModule.initializationCallback.
 */
interface TwoFactorDependencies {

    val context: Context

    val apiFactory: RetrofitServiceFactory

    // провайдер номера телефона
    val phoneProvider: TextProvider

    /**
     * Handed on to TwoFactorManager as its PinInfoSource.
     */
    val loginByTokenCometService: PinInfoSource

    // для получения информации о доступности 2
    val accountStateProvider: AuthAvailability

    // для получения информации о использовании 2
    val authTypeInfoProvider: AuthTypeInfoSource

    //модуль навигации
    val router: NavigationManager

    //хранилище настроечек
    val preferences: SharedPreferences
    val navigationHolder: NavigationHolder

}
