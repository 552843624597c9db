/*
 * Bundles the context, preferences, API factory, providers and navigation objects into one object
 * implementing TwoFactorDependencies. Each constructor argument overrides the matching interface
 * property, so the whole set is built once and passed along.
 */
package auth3

import android.content.Context
import android.content.SharedPreferences
import app.network.RetrofitServiceFactory
import app.twofactor.di.TwoFactorDependencies
import auth2.AuthAvailability
import auth2.AuthTypeInfoSource
import auth2.PinInfoSource
import auth2.TextProvider
import navigation.NavigationHolder
import navigation.NavigationManager

class AuthDependencies(
    override val context: Context,
    override val preferences: SharedPreferences,
    override val apiFactory: RetrofitServiceFactory,
    override val phoneProvider: TextProvider,
    override val accountStateProvider: AuthAvailability,
    override val authTypeInfoProvider: AuthTypeInfoSource,
    override val loginByTokenCometService: PinInfoSource,
    override val router: NavigationManager,
    override val navigationHolder: NavigationHolder
) : TwoFactorDependencies
