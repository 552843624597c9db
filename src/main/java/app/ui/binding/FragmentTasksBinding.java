/*
 * Binds the fragment_tasks layout: a LinearLayout root holding a RecyclerView, two views bound
 * only as plain View, and an included error layout exposed as a nested ErrorLayoutBinding. inflate
 * delegates to bind, which resolves the four ids in order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.ErrorLayoutBinding;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_tasks layout. bind throws rather than build a partial binding.
 */
public final class FragmentTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The raw view under retryLayout is not kept; only the ErrorLayoutBinding built from it is.
   */
  @NonNull
  public final ErrorLayoutBinding retryLayout;

  @NonNull
  public final RecyclerView tsTasksRecyclerView;

  /**
   * Plain View type: bind accepts any widget class here, and the same holds for tsLoadingView.
   */
  @NonNull
  public final View emptyChatsListView;

  @NonNull
  public final View tsLoadingView;

  private FragmentTasksBinding(@NonNull LinearLayout rootView, @NonNull ErrorLayoutBinding retryLayout, @NonNull RecyclerView tsTasksRecyclerView, @NonNull View emptyChatsListView, @NonNull View tsLoadingView) {
    this.rootView = rootView;
    this.retryLayout = retryLayout;
    this.tsTasksRecyclerView = tsTasksRecyclerView;
    this.emptyChatsListView = emptyChatsListView;
    this.tsLoadingView = tsLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // The nested bind runs before tsTasksRecyclerView is looked up, so any exception it raises
      // comes ahead of this class's own missing-id checks.
      ErrorLayoutBinding binding_retryLayout = ErrorLayoutBinding.bind(retryLayout);

      id = R.id.tsTasksRecyclerView;
      RecyclerView tsTasksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tsTasksRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyChatsListView;
      View emptyChatsListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatsListView == null) {
        break missingId;
      }

      id = R.id.tsLoadingView;
      View tsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (tsLoadingView == null) {
        break missingId;
      }

      return new FragmentTasksBinding((LinearLayout) rootView, binding_retryLayout, tsTasksRecyclerView, emptyChatsListView, tsLoadingView);
    }
    // Reached only via break, when id holds the first absent id, for example R.id.tsLoadingView if
    // just that view is missing; its name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
