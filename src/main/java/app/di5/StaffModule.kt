/*
 * Builds the StaffRepository by passing the AppConfig, the file upload interactor and the app info
 * repository to StaffRepositoryImpl in that order. The parameter named staffRepository is the
 * AppConfig.
 */
package app.di5

import app.appinfo.AppInfoRepository
import staffdomain.AppConfig
import app.files.FileUploadInteractor
import welrera.ru.bl.staff.impl.StaffRepositoryImpl

class StaffModule {

    fun provideStaffRepository(
        staffRepository: AppConfig,
        fileUploadInteractor: FileUploadInteractor,
        appInfoRepository: AppInfoRepository
    ): StaffRepository =
        StaffRepositoryImpl(
            staffRepository,
            fileUploadInteractor,
            appInfoRepository
        )
}
