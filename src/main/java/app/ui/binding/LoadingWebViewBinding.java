/*
 * Binds a web-view screen layout: bind looks up five required child views by id under a root view
 * and wraps them, with the root, in an immutable holder whose public fields give callers direct
 * access. The root must itself be a CoordinatorLayout, because it is cast once and stored both as
 * the root and as contentLayout. Lookup stops at the first absent view and throws a
 * NullPointerException naming that view's resource.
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

import app.resources.ViewIds;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.widget.ModuleWebView;

public final class LoadingWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final LoadingView loadingView;
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ModuleWebView webView;

  @NonNull
  public final FrameLayout webViewContainer;

  private LoadingWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton back, @NonNull CoordinatorLayout contentLayout,
      @NonNull LoadingView loadingView, @NonNull Toolbar toolbar, @NonNull ModuleWebView webView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.back = back;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingWebViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    missingId: {
      id = ViewIds.webLoadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that lacks the loading view fails with
      // the missing-id error before a root that is not a CoordinatorLayout could raise
      // ClassCastException.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
      id = ViewIds.webBack;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.webToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.webView;
      ModuleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new LoadingWebViewBinding(contentLayout, back, contentLayout, loadingView, toolbar, webView, webViewContainer);
    }
    // id still holds the lookup that failed. For example, if the toolbar is absent it is
    // ViewIds.webToolbar, and getResourceName turns it into the readable package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
