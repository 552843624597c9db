/*
 * Strategy for opening a PdfDocument with a PdfiumCore and a password, given an Android Context.
 */
package app.pdf;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public interface PdfDocumentOpener {

    PdfDocument openDocument(Context context, PdfiumCore core, String password) throws IOException;
}
