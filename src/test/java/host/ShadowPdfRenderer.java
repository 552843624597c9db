package host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Android renders PDF pages with its native pdfium, which Robolectric has neither as a shadow nor in its native
 * runtime: here PDFBox reads the document and draws its pages into the bitmap (robolectric.properties names these).
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer real;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The caller keeps the descriptor and closes it; the document is read whole from its start.
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        in.getChannel().position(0);
        document = Loader.loadPDF(in.readAllBytes());
    }

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input, LoadParams params) throws IOException {
        __constructor__(input);
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    /** A page: its size in points (1/72 inch), as Android gives it, and its drawing scaled to the bitmap. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer outer, int index) {
            this.renderer = Shadow.extract(outer);
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        private PDRectangle box() {
            return renderer.document.getPage(index).getMediaBox();
        }

        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int mode) throws IOException {
            float scale = destination.getWidth() / box().getWidth();
            BufferedImage image = new PDFRenderer(renderer.document).renderImage(index, scale, ImageType.RGB);
            int width = Math.min(image.getWidth(), destination.getWidth());
            int height = Math.min(image.getHeight(), destination.getHeight());
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            destination.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void close() {
        }
    }
}
