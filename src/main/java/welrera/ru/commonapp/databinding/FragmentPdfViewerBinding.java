/*
 * Ties the fragment_pdf_viewer layout to typed fields, including a PDFView from the barteksc
 * pdfviewer library and an errorOpenFile view. inflate builds the tree and passes its root to
 * bind. bind finds five children by id in field order and throws on the first one absent;
 * otherwise it builds the binding, so every instance has each field set.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.barteksc.pdfviewer.PDFView;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_pdf_viewer layout. bind throws rather than build a partial binding.
 */
public final class FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createInvoiceButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final PDFView pdfView;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View errorOpenFile;

  /**
   * createInvoiceButton and shareButton are both Button and positional, so swapping them compiles
   * but stores each in the other's field.
   */
  private FragmentPdfViewerBinding(@NonNull LinearLayout rootView, @NonNull Button createInvoiceButton, @NonNull Toolbar toolbar, @NonNull Button shareButton, @NonNull PDFView pdfView, @NonNull View errorOpenFile) {
    this.rootView = rootView;
    this.createInvoiceButton = createInvoiceButton;
    this.toolbar = toolbar;
    this.shareButton = shareButton;
    this.pdfView = pdfView;
    this.errorOpenFile = errorOpenFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the code below adds the root and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it naming the absent view. With pdfView and
    // errorOpenFile both gone, pdfView is reported because it is checked first.
    missingId: {
      id = R.id.createInvoiceButton;
      Button createInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (createInvoiceButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.errorOpenFile;
      View errorOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (errorOpenFile == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentPdfViewerBinding((LinearLayout) rootView, createInvoiceButton, toolbar, shareButton, pdfView, errorOpenFile);
    }
    // Only a break reaches here; getResourceName makes the id readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
