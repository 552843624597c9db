/*
 * Binds the views of a screen rooted in a CoordinatorLayout that combines a toolbar, a web view, a
 * loading view, a custom bottom sheet view and an overlay with a button. bind resolves each child
 * id in order, throws on the first one missing, and hands the found views to the private
 * constructor. The coordinator field is the root itself, so it and getRoot return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessBottomSheetView;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.widget.ModuleWebView;

public final class ConnectSelteViaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConnectWhiteBussinessBottomSheetView connectBottomSheet;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Not a child lookup: bind fills this with the root view, so coordinator == getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ModuleWebView webView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ImageButton overlayButton;

  private ConnectSelteViaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConnectWhiteBussinessBottomSheetView connectBottomSheet,
      @NonNull RelativeLayout contentLayout, @NonNull LoadingView loadingView,
      @NonNull CoordinatorLayout coordinator, @NonNull Toolbar toolbar,
      @NonNull ModuleWebView webView, @NonNull FrameLayout overlayLayout,
      @NonNull ImageButton overlayButton) {
    this.rootView = rootView;
    this.connectBottomSheet = connectBottomSheet;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.webView = webView;
    this.overlayLayout = overlayLayout;
    this.overlayButton = overlayButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectSelteViaBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.connectBottomSheet;
      // The generic lookup casts the found view to the bottom sheet class on assignment, so a
      // different view type under this id throws ClassCastException rather than breaking out.
      ConnectWhiteBussinessBottomSheetView connectBottomSheet =
          ViewBindings.findChildViewById(rootView, id);
      if (connectBottomSheet == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root needs no id check because it is the view passed in; the cast sits between
      // lookups, so if the root is not a CoordinatorLayout the ClassCastException comes before
      // toolbar, webView and the overlay views are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      ModuleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.overlayButton;
      ImageButton overlayButton = ViewBindings.findChildViewById(rootView, id);
      if (overlayButton == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same instance that coordinator
      // already holds, passed once for the private root and once for the public field.
      return new ConnectSelteViaBinding((CoordinatorLayout) rootView, connectBottomSheet,
          contentLayout, loadingView, coordinator, toolbar, webView, overlayLayout, overlayButton);
    }
    // Only reached via break; id still holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
