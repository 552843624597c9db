/*
 * Registers the app's Glide module and turns off Glide's scan of the manifest for modules.
 */
package welrera.ru.commonapp.network.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class ModulAppGlideModule : AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
