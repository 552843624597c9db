/*
 * Holds typed references to the views of a screen whose root is a CoordinatorLayout: a fragment
 * container, a loading view, a toolbar, a FrameLayout and an ImageButton. bind() is the only way
 * to create one, because the constructor is private. It looks up each view under the root by
 * resource ID, and if any is absent it throws a NullPointerException naming the first ID it could
 * not find. getRoot() returns the view that was passed to bind().
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class ContainerScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final FragmentContainerView fragmentContainer;
  @NonNull
  public final LoadingView loadingView;
  /**
   * This is not a child view: bind() fills it with the root itself, so mainContent and getRoot()
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout mainContent;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final FrameLayout toolbarChildView;
  @NonNull
  public final ImageButton toolbarMenu;
  private ContainerScreenBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final FragmentContainerView fragmentContainer,
      @NonNull final LoadingView loadingView, @NonNull final CoordinatorLayout mainContent,
      @NonNull final Toolbar toolbar, @NonNull final FrameLayout toolbarChildView,
      @NonNull final ImageButton toolbarMenu) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
    this.toolbarChildView = toolbarChildView;
    this.toolbarMenu = toolbarMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerScreenBinding bind(@NonNull final View rootView) {
    // Before each lookup, id is set to the ID being looked up, so after a break it names the view
    // that was missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.fragment_container;
      final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.loading_view;
      final LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups, so a root that is not a
      // CoordinatorLayout throws ClassCastException only when both earlier views were found.
      final CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = AppResources.ViewIds.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar_child_view;
      final FrameLayout toolbarChildView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChildView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar_menu;
      final ImageButton toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }

      return new ContainerScreenBinding((CoordinatorLayout) rootView, fragmentContainer, loadingView,
          mainContent, toolbar, toolbarChildView, toolbarMenu);
    }
    // Example: if fragment_container and loading_view are found but toolbar is not, id still holds
    // the toolbar ID, and the message reports that resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
