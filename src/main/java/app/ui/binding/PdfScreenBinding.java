/*
 * Binds a PDF viewer screen whose root is a ConstraintLayout. The bound views are a toolbar,
 * header and footer rows, title, subtitle, status and page labels, a logo, a scroll container, a
 * PDFView and a LoadingView. Only bind is offered, so the layout must already be inflated before
 * its root is passed in. bind checks twelve children in a fixed order and returns one instance
 * holding all of them, with mainLayout set to the root itself. The first missing child aborts
 * binding with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import app.resources.ResourceIds;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class PdfScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private PdfScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull PDFView pdfView,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout headerLayout,
      @NonNull ImageView logoImage, @NonNull LoadingView loadingView, @NonNull TextView pageText,
      @NonNull NestedScrollView scrollView, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.mainLayout = mainLayout;
    this.pdfView = pdfView;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.loadingView = loadingView;
    this.pageText = pageText;
    this.scrollView = scrollView;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it holds the failing id; if every view
    // through pdfView resolves but buttonLayout does not, the message names pdfButtonLayout's
    // resource.
    missingId: {
      id = ResourceIds.pdfTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only at the
      // root's descendants; a root of another type throws ClassCastException here, after only the
      // title lookup has run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = ResourceIds.pdfSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.pdfStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.pdfScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.pdfView;
      // The target type is inferred from the assignment, so a view with this id that is not a
      // PDFView throws ClassCastException instead of the missing-view exception.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = ResourceIds.pdfButtonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ResourceIds.pdfFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.pdfPageText;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = ResourceIds.pdfLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.pdfToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.pdfHeaderLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which differs from the lookup order; several are
      // TextViews, so swapping two of them would still compile.
      return new PdfScreenBinding((ConstraintLayout) rootView, buttonLayout, mainLayout, pdfView,
          footerLayout, headerLayout, logoImage, loadingView, pageText, scrollView, statusText,
          subtitleText, titleText, toolbar);
    }
    // getResourceName converts the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
