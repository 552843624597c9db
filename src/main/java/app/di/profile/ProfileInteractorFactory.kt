/*
 * Creates a ProfileInteractorImpl from the profile service, operation source and file utility,
 * exposing it only as IProfileInteractor; the factory stays module-internal.
 */
package app.di.profile

import app.comet.OperationSource
import app.files.FileUtil
import welrera.ru.bl.profile.IProfileInteractor
import welrera.ru.bl.profile.impl.ProfileInteractorImpl
import profile.ProfileService

internal class ProfileInteractorFactory {
    fun createProfileInteractor(
        profileRepository: ProfileService,
        cometService: OperationSource,
        fileUtil: FileUtil
    ): IProfileInteractor {
        return ProfileInteractorImpl(profileRepository, cometService, fileUtil)
    }
}
