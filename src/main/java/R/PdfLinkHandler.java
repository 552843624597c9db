package R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Обработчик ссылок в PDF-документе.
 * Класс осуществляет переход на указанную страницу PDF-документа или открывает URI
 * из ссылки. Если для URI не нашлось активити, он записывает
 * предупреждение в логи.
 */
public class PdfLinkHandler implements LinkHandler {


    private static final String TAG = "a";
    private PDFView pdfView;

    public PdfLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    private void goToPage(int page) {
        pdfView.jumpTo(page);
    }

    private void openUri(String uri) {
        Uri parsedUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
        Context context = pdfView.getContext();
        // Starting an intent that no activity can handle would throw, so an unresolvable URI is
        // only logged.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w(TAG, "No activity found for URI: " + uri);
        }
    }

    @Override
    public void handleLink(pdfevent.Link link) {
        // A link may carry a URI, a page, or neither; page is a boxed Integer where null means no
        // page target.
        String uri = link.getTarget().getUri();
        Integer page = link.getTarget().getPage();

        // A non-empty URI takes priority over a page number; a link with neither is ignored.
        if (uri != null && !uri.isEmpty()) {
            openUri(uri);
        } else if (page != null) {
            goToPage(page);
        }
    }
}
