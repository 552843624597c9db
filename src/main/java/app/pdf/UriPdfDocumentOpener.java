/*
 * Opens a PDF from a Uri: it asks the Context's ContentResolver for a read-only file descriptor
 * and passes it, with the password, to PdfiumCore.newDocument.
 */
package app.pdf;

import android.content.Context;
import android.net.Uri;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public class UriPdfDocumentOpener implements PdfDocumentOpener {

    private Uri uri;

    public UriPdfDocumentOpener(Uri uri) {
        this.uri = uri;
    }

    @Override
    public PdfDocument openDocument(Context context, PdfiumCore core, String password) throws IOException {
        // If the Uri cannot be opened, openFileDescriptor throws FileNotFoundException, which
        // reaches the caller as an IOException.
        return core.newDocument(context.getContentResolver()
                .openFileDescriptor(uri, "r"), password);
    }
}
