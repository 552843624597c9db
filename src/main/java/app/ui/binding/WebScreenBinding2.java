/*
 * Binds a screen whose CoordinatorLayout root holds a loading view, a toolbar, a web view, a
 * content frame and a close button. bind finds the loading view, casts the root, then finds the
 * other four children in order. The binding is built only when all of them are present. The first
 * child not found causes a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appresources.ViewIds;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.widget.ModuleWebView;

public final class WebScreenBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Same object as the root: bind casts rootView and assigns it here rather than searching for a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ModuleWebView webView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageButton closeButton;

  private WebScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull LoadingView loadingView,
      @NonNull CoordinatorLayout coordinator, @NonNull Toolbar toolbar,
      @NonNull ModuleWebView webView, @NonNull FrameLayout contentFrame,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.webView = webView;
    this.contentFrame = contentFrame;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebScreenBinding2 bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps past the return to the error code, carrying the id of
    // that lookup in id.
    missingId: {
      id = ViewIds.loadingViewId;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException after the loading view was found, but before the toolbar is searched
      // for.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ViewIds.toolbarId;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.webViewId;
      ModuleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.contentFrameId;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.closeButtonId;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. This cast cannot fail, because the same
      // cast at the coordinator step already succeeded.
      return new WebScreenBinding2((CoordinatorLayout) rootView, loadingView, coordinator, toolbar,
          webView, contentFrame, closeButton);
    }
    // For example, if the toolbar, web view and close button are all absent, id still equals
    // ViewIds.toolbarId, because the search stopped at the toolbar. So only the toolbar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
