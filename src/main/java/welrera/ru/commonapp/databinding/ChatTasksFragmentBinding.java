/*
 * Gives typed access to a loading view, an included error layout and the tasks RecyclerView under
 * the LinearLayout root of chat_tasks_fragment. The included layout is found as a plain view and
 * wrapped in its own ErrorLayoutBinding, so callers reach its children through includeError.
 */
package welrera.ru.commonapp.databinding;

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
 * Holds the views of the chat_tasks_fragment layout. bind throws rather than build a partial binding.
 */
public final class ChatTasksFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tsLoadingView;

  /**
   * A nested binding rather than a view; the included layout's root is reached through it.
   */
  @NonNull
  public final ErrorLayoutBinding includeError;

  @NonNull
  public final RecyclerView tsTasksRecyclerView;

  private ChatTasksFragmentBinding(@NonNull LinearLayout rootView, @NonNull View tsLoadingView, @NonNull ErrorLayoutBinding includeError, @NonNull RecyclerView tsTasksRecyclerView) {
    this.rootView = rootView;
    this.tsLoadingView = tsLoadingView;
    this.includeError = includeError;
    this.tsTasksRecyclerView = tsTasksRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTasksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTasksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent supplies layout params, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_tasks_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTasksFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view in the order
    // tsLoadingView, includeError, tsTasksRecyclerView.
    missingId: {
      id = R.id.tsLoadingView;
      View tsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (tsLoadingView == null) {
        break missingId;
      }

      id = R.id.includeError;
      // The include tag's id is looked up as a plain View because it is wrapped in a binding next.
      View includeError = ViewBindings.findChildViewById(rootView, id);
      if (includeError == null) {
        break missingId;
      }
      // Binding the include happens before the RecyclerView lookup, so ErrorLayoutBinding.bind
      // runs even when tsTasksRecyclerView then turns out to be missing.
      ErrorLayoutBinding binding_includeError = ErrorLayoutBinding.bind(includeError);

      id = R.id.tsTasksRecyclerView;
      RecyclerView tsTasksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tsTasksRecyclerView == null) {
        break missingId;
      }

      return new ChatTasksFragmentBinding((LinearLayout) rootView, tsLoadingView, binding_includeError, tsTasksRecyclerView);
    }
    // The message names the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
