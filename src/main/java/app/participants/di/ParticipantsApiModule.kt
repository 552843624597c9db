/*
 * Builds the participants network API by asking the shared Retrofit service factory for an
 * implementation of that interface.
 */
package app.participants.di

import app.network.RetrofitServiceFactory
import welrera.ru.payments.common_payments.participants.response.IParticipantsApi

class ParticipantsApiModule {

    fun provideParticipantsApi(apiFactory: RetrofitServiceFactory): IParticipantsApi {
        return apiFactory.create(IParticipantsApi::class.java)
    }
}
