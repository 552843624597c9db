/*
 * Gives typed access to the views of an inflated search-chats screen rooted in a LinearLayout,
 * including an included error layout that is kept as its own binding. Either inflate overload
 * builds the view tree and passes it to bind. bind finds every view by id and only then calls the
 * private constructor, so an instance exists only when every lookup succeeded. The object's only
 * state is final references to views owned by that tree.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.ErrorLayoutBinding;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_archive_search_chats layout. bind throws rather than build a partial binding.
 */
public final class FragmentArchiveSearchChatsBinding implements ViewBinding {
  /**
   * Private. getRoot returns it typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding, not a View. bind passes the include's root to ErrorLayoutBinding.bind, so
   * the error layout's own views are reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding includedBinding;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentArchiveSearchChatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView secondImageView, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull ErrorLayoutBinding includedBinding, @NonNull LinearLayout linearLayout, @NonNull LinearLayout footerLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.secondImageView = secondImageView;
    this.editText = editText;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.includedBinding = includedBinding;
    this.linearLayout = linearLayout;
    this.footerLayout = footerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveSearchChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no container layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveSearchChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still given to the inflater so it can build the root's layout params, while
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_archive_search_chats, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveSearchChatsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A null lookup breaks out of this labelled block. The block ends in a return, so the code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.secondImageView;
      // Searches beneath rootView, not rootView itself. A view of another class under this id
      // throws ClassCastException at this assignment instead of breaking out.
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_includedBinding = ErrorLayoutBinding.bind(includedBinding);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or this throws ClassCastException after all nine
      // lookups have passed.
      return new FragmentArchiveSearchChatsBinding((LinearLayout) rootView, secondImageView, editText, imageView, frameLayout, binding_includedBinding, linearLayout, footerLayout, swipeRefreshLayout, recyclerView);
    }
    // Turns the int id into its package:type/entry name, so the message names the first missing
    // view. The views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
