/*
 * Opens a document for the payments module by showing a PDF download dialog for the given file
 * name, URL and screen title. It passes the localized downloading text to showDialog.
 */
package welrera.ru.commonapp.payments.common

import androidx.fragment.app.FragmentActivity
import paymentsapi.DocumentNavigator
import welrera.ru.commonapp.ui.pdf.PdfDownloadDialog
import resources.R

class PdfViewerLauncher : DocumentNavigator {

    override fun openDocument(
        context: FragmentActivity,
        fileName: String,
        fileUrl: String,
        screenTitle: String,
    ) {
        PdfDownloadDialog(context, fileName, fileUrl, screenTitle).showDialog(
            context.getString(R.string.downloading)
        )
    }
}
