/*
 * Dagger module that builds the file server API from the shared Retrofit factory and feeds it,
 * with the database, external storage and the app cache directory, into FileRepositoryImpl. Both
 * bindings are singletons, so each component keeps one API client and one repository.
 */
package app.di.files

import android.app.Application
import app.network.RetrofitServiceFactory
import dagger.Module
import dagger.Provides
import download.storage.FileStorage
import javax.inject.Singleton
import welrera.ru.repository.bd.LocalDatabase
import welrera.ru.repository.files.impl.FileRepositoryImpl
import welrera.ru.repository.files.serverApi.IFileServerApi

@Module
internal class FileRepositoryModule {

    @Singleton
    @Provides
    fun provideFileServerApi(welreraApiFactory: RetrofitServiceFactory): IFileServerApi {
        return welreraApiFactory.create(IFileServerApi::class.java)
    }

    @Singleton
    @Provides
    fun provideFileRepository(
        fileServerApi: IFileServerApi,
        databaseManager: LocalDatabase,
        externalStorage: FileStorage,
        application: Application
    ): FileRepository {
        return FileRepositoryImpl(
            fileServerApi,
            databaseManager,
            externalStorage,
            application.cacheDir
        )
    }
}
