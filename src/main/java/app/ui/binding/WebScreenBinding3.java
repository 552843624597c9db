/*
 * Binds a web screen rooted at a CoordinatorLayout, with a toolbar, a ModuleWebView and a
 * LoadingView. bind takes an already inflated root, finds those three children by id in order and
 * returns them with contentLayout, which is the root view itself. The first child not found aborts
 * binding with an exception naming its resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.widget.ModuleWebView;

public final class WebScreenBinding3 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ModuleWebView webView;

  private WebScreenBinding3(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout, @NonNull LoadingView loadingView,
      @NonNull Toolbar toolbar, @NonNull ModuleWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebScreenBinding3 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress, so if the loading view and toolbar resolve but the web
    // view does not, the message names webView's resource.
    missingId: {
      id = ResourceIds.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cannot be found among its own descendants, so it is cast directly; a root of
      // another type throws ClassCastException here.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = ResourceIds.webToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      ModuleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebScreenBinding3((CoordinatorLayout) rootView, contentLayout, loadingView, toolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
