/*
 * Gives the payments module a FileUtil bound to the held Context, building a new one on every
 * read.
 */
package welrera.ru.commonapp.payments.common

import android.content.Context
import paymentsapi.ProviderHolder
import app.files.FileUtil

class ContextResourceProvider(private val context: Context) : ProviderHolder {

    override val repositoryProvider: FileUtil
        get() = FileUtil(context)
}
