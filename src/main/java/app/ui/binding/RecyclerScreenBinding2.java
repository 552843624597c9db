/*
 * Binds a list screen rooted in a ConstraintLayout, exposing its RecyclerView, a header, an image,
 * a NestedScrollView, a search field, a footer and a toolbar as typed fields. bind is the only
 * entry point, so the view must already be inflated by the caller. It resolves the seven children
 * in a fixed order. It returns the holder once all are found and otherwise throws, naming the
 * first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class RecyclerScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Toolbar toolbar;

  private RecyclerScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout headerLayout, @NonNull ImageView image,
      @NonNull NestedScrollView scrollView, @NonNull TextInputEditText searchInput,
      @NonNull LinearLayout footerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.headerLayout = headerLayout;
    this.image = image;
    this.scrollView = scrollView;
    this.searchInput = searchInput;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in should be the root of the matching layout. Passing a child makes the
   * searches run under that child instead, and the cast in the return statement expects a
   * ConstraintLayout.
   */
  @NonNull
  public static RecyclerScreenBinding2 bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search keeps the failing ID available after a break, since the
    // error code sits outside the block.
    missingId: {
      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This lookup uses the same toolbar ID as NotificationFormBinding, so both layouts must
      // declare a view under that ID for binding to succeed.
      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are passed in constructor parameter order. headerLayout and footerLayout are
      // both LinearLayouts, so exchanging them would still compile.
      return new RecyclerScreenBinding2((ConstraintLayout) rootView, list, headerLayout, image,
          scrollView, searchInput, footerLayout, toolbar);
    }
    // For example, a layout without the search field leaves id at ResourceIds.searchInput, and the
    // exception message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
