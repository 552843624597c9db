/*
 * Binds an inflated fragment_statement_list tree to a LinearLayout root and eleven required child
 * views held in final public fields. Both inflate methods end in bind, which checks the children
 * one after another and calls the constructor only when all are present. On the first miss, the ID
 * stored in a local variable is turned into a resource name for the exception. Five of the
 * children are typed only as View, so any subtype behavior they have needs a cast by the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_statement_list layout. bind throws rather than build a partial binding.
 */
public final class FragmentStatementListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Declared as View, so bind accepts any view type with this ID.
   */
  @NonNull
  public final View animateSuccess;

  /**
   * Checked for presence like the others; no refresh listener or state is set up here.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button button;

  @NonNull
  public final View shimmerView;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View successLayout;

  @NonNull
  public final View contentLayout;

  /**
   * Called only at the end of bind's labeled block, so every argument is a found, non-null view.
   */
  private FragmentStatementListBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull View animateSuccess, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull Button button, @NonNull View shimmerView, @NonNull View placeHolderView, @NonNull ImageView imageView, @NonNull View successLayout, @NonNull View contentLayout) {
    this.rootView = rootView;
    this.progress = progress;
    this.animateSuccess = animateSuccess;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.button = button;
    this.shimmerView = shimmerView;
    this.placeHolderView = placeHolderView;
    this.imageView = imageView;
    this.successLayout = successLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attaches nothing, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so it is the layout's LinearLayout even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_statement_list, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it holds the first missing one.
    int id;
    // Breaking out of this block is the only way to reach the throw below.
    missingId: {
      // Order matters for the error message. If progress and contentLayout are both missing,
      // progress is reported and contentLayout is never searched.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.animateSuccess;
      View animateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animateSuccess == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // shimmerView, placeHolderView, successLayout and contentLayout are all kept as plain View,
      // like animateSuccess.
      id = R.id.shimmerView;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.successLayout;
      View successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Requires the top-level view to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentStatementListBinding((LinearLayout) rootView, progress, animateSuccess, refreshLayout, recyclerView, toolbar, button, shimmerView, placeHolderView, imageView, successLayout, contentLayout);
    }
    // Maps the failed ID to its resource name, for example package:id/refreshLayout, for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
