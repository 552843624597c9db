/*
 * Creates an AppInfoStore over two info variants, A then B, sharing one context.
 */
package welrera.ru.commonapp.app

import android.content.Context
import app.appinfo.AppInfoStore

class ContextModuleList(private val context: Context) : AppInfoStore(context,
        listOf(AppInfoVariantA(context),
                AppInfoVariantB(context)))
