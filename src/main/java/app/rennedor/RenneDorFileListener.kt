/*
 * Callback that is handed a ShareCreateActFileFragment when a RenneDor file is requested.
 */
package app.rennedor

import welrera.ru.commonapp.ui.createActPreview.shareCreateActFile.ShareCreateActFileFragment

interface RenneDorFileListener {
    fun onRenneDorFileRequested(fragment: ShareCreateActFileFragment)
}
