/*
 * Builds the chat feature's parts from shared services: a file downloader tied to an activity, the
 * current user's identity, an uploader that forwards to the API repository, and a draft store
 * backed by preferences. Every factory sits in the companion object, so callers use them without
 * an instance of the abstract class. They keep no state between calls, and each call constructs a
 * new object.
 */
package app.di.factories

import androidx.fragment.app.FragmentActivity
import app.chat4.TaskDraftStore
import app.di.files.FileRepository
import app.files.DownloadFilesInteractor
import app.formatting.PreferencesStorage
import app.network2.ApiRepository
import chat.TaskMessageStorage
import download.storage.FileStorage
import io.reactivex.Observable
import welrera.ru.bl.chat.messages.CurrentUserInfo
import welrera.ru.bl.chat.messages.FileForUpload
import welrera.ru.bl.chat.messages.FileUploader
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.ui.chat.messages.view.ChatFileDownloader

internal abstract class ChatModule {

    companion object {

        /**
         * Passes its four arguments on in the same order and caches nothing, so each call gives a
         * downloader bound to the activity passed in.
         */
        fun provideMessagesView(activity: FragmentActivity,
                                externalStorage: FileStorage,
                                filesRepository: FileRepository,
                                downloadFilesInteractor: DownloadFilesInteractor): ChatFileDownloader {
            return ChatFileDownloader(activity, externalStorage, filesRepository,
                    downloadFilesInteractor)
        }

        /**
         * A missing account, user or default company gives empty strings instead of null. This way
         * CurrentUserInfo is always built, even when getAccount() or getDefaultCompany2()
         * returns null.
         */
        fun provideMessagesInteractorData(baseData: UserSettings): CurrentUserInfo {
            val account = baseData.getAccount()
            // Safe calls chain, so a null account skips userInfo entirely and each user field
            // falls back through its own elvis.
            val user = account?.userInfo
            val userId = user?.id ?: ""
            val firstName = user?.firstName ?: ""
            val lastName = user?.lastName ?: ""
            // The company is read from the settings, not from the account, so a missing account
            // still keeps the id of a present default company.
            val companyId = baseData.getDefaultCompany2()?.id ?: ""

            return CurrentUserInfo(userId, firstName, lastName, companyId)
        }

        /**
         * Callers get a FileUploader, so they depend on that interface rather than on
         * ApiRepository itself.
         */
        fun provideFileUploader(service: ApiRepository): FileUploader {
            return FileUploaderAdapter(service)
        }

        /**
         * The store is typed as TaskDraftStore, and TaskMessageStorage is given only the
         * preferences wrapper.
         */
        fun provideChatSettings(sharedPreferencesUtils: PreferencesStorage): TaskDraftStore {
            return TaskMessageStorage(sharedPreferencesUtils)
        }

        /**
         * Adapts ApiRepository to FileUploader by passing each file straight to uploadChatMessage and
         * returning its result as is.
         */
        class FileUploaderAdapter(private val service: ApiRepository): FileUploader {

            override fun upload(file: FileForUpload): Observable<String> {
                return service.uploadChatMessage(file)
            }

        }

    }

}
