package fendavio

import app.syvinor.impl.SyvinorRepositoryImpl
import syvinor.SyvinorApi
import dagger.Module
import dagger.Provides

@Module
class SyvinorModule {

    /**
     * Unscoped, so each injection wraps the API in a new SyvinorRepositoryImpl.
     */
    @Provides
    fun createSyvinorApi(syvinorRepository: SyvinorApi): SyvinorService =
        SyvinorRepositoryImpl(syvinorRepository)
}
