// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer, github barteksc), which no
// registry here serves. Only the members this app calls: fromUri(..).load() and jumpTo(page).
// Pages are drawn with the platform's android.graphics.pdf.PdfRenderer, one page at a time.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

public class PDFView extends ImageView {
    private static final String TAG = "PDFView";

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_START);
        setAdjustViewBounds(true);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /** Shows the given page (0-based); pages outside the document are ignored. */
    public void jumpTo(int page) {
        if (renderer == null || page < 0 || page >= renderer.getPageCount()) {
            return;
        }
        currentPage = page;
        PdfRenderer.Page pdfPage = renderer.openPage(page);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = Math.max(1, width * pdfPage.getHeight() / Math.max(1, pdfPage.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        pdfPage.close();
        setImageBitmap(bitmap);
    }

    private void open(Uri uri) throws IOException {
        recycle();
        descriptor = getContext().getContentResolver().openFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new IOException("Cannot open " + uri);
        }
        renderer = new PdfRenderer(descriptor);
        jumpTo(0);
    }

    private void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** Collects the document source; load() opens it and shows the first page. */
    public class Configurator {
        private final Uri uri;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public void load() {
            try {
                open(uri);
            } catch (IOException | SecurityException e) {
                Log.w(TAG, "Cannot load " + uri, e);
            } catch (RuntimeException e) {
                // PdfRenderer failed on this platform (under Robolectric it does) and closed the descriptor
                // itself: the view stays blank.
                Log.w(TAG, "Cannot render " + uri, e);
                descriptor = null;
            }
        }
    }
}
