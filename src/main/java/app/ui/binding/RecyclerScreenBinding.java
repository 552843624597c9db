/*
 * Binds a list screen whose root is a CoordinatorLayout and whose children include a RecyclerView,
 * a SwipeRefreshLayout, a floating action button, two AppCompat toolbars, an EditText, a button,
 * an image view and two RelativeLayouts. The inflate overloads create the tree from a layout
 * resource and pass it to bind, and bind also accepts a tree inflated elsewhere. bind looks up ten
 * children by id in order and reuses the root itself as coordinatorLayout. It then either builds
 * the instance or throws NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.AppResources;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button listButton;

  @NonNull
  public final RelativeLayout listButtonLayout;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final ImageView listImageView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Same object as the private rootView, exposed publicly under this name while getRoot returns it
   * too.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText toolbarEditText;

  /**
   * One of two toolbar fields; this one and toolbar are found by different ids, so both must exist
   * in the layout.
   */
  @NonNull
  public final Toolbar editTextToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private RecyclerScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull Button listButton, @NonNull RelativeLayout listButtonLayout, @NonNull RelativeLayout listLayout,
      @NonNull ImageView listImageView, @NonNull FloatingActionButton floatingActionButton,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText toolbarEditText, @NonNull Toolbar editTextToolbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.listButton = listButton;
    this.listButtonLayout = listButtonLayout;
    this.listLayout = listLayout;
    this.listImageView = listImageView;
    this.floatingActionButton = floatingActionButton;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarEditText = toolbarEditText;
    this.editTextToolbar = editTextToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below so bind
    // always receives the inflated root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.recyclerScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listButton;
      Button listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listButtonLayout;
      RelativeLayout listButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (listButtonLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listLayout;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.listImageView;
      ImageView listImageView = ViewBindings.findChildViewById(rootView, id);
      if (listImageView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a non-CoordinatorLayout root
      // throws ClassCastException even when a later view is also missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = AppResources.ViewIds.toolbarEditText;
      EditText toolbarEditText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.editTextToolbar;
      Toolbar editTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editTextToolbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RecyclerScreenBinding((CoordinatorLayout) rootView, recyclerView, listButton, listButtonLayout,
          listLayout, listImageView, floatingActionButton, coordinatorLayout, toolbarEditText,
          editTextToolbar, swipeRefreshLayout, toolbar);
    }
    // Example: a missing swipeRefreshLayout reports its own id, since the break skips the toolbar
    // lookup that would have overwritten id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
