/*
 * Creates the ProfileService as a new CodeWordRepositoryImpl over an IProfileApi built by the
 * given Retrofit factory on each call.
 */
package profile

import app.network.RetrofitServiceFactory
import codeword.CodeWordRepositoryImpl
import welrera.ru.repository.profile.serverApi.IProfileApi

class ProfileServiceFactory {

    fun create(apiFactory: RetrofitServiceFactory): ProfileService {

        val repository = CodeWordRepositoryImpl(apiFactory.create(IProfileApi::class.java))

        return repository
    }

}
