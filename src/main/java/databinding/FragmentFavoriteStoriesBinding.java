/*
 * Gives typed access to the five child views of the fragment_favorite_stories layout, one of them
 * the app's FavoriteStoriesGridList. Callers either inflate, which creates the tree with a
 * LinearLayout root and then binds it, or call bind on a tree they already hold. bind resolves the
 * IDs one by one and, at the first miss, throws a NullPointerException naming that ID. As a
 * result, no binding exists with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.main.stories.FavoriteStoriesGridList;

/**
 * Holds the views of the fragment_favorite_stories layout. bind throws rather than build a partial binding.
 */
public final class FragmentFavoriteStoriesBinding implements ViewBinding {
  /**
   * Returned by getRoot; a non-LinearLayout root makes the cast in bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the custom grid type, so bind's lookup fails with ClassCastException if the layout
   * holds a plain view under this ID.
   */
  @NonNull
  public final FavoriteStoriesGridList list;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button buttonShadow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private FragmentFavoriteStoriesBinding(@NonNull LinearLayout rootView, @NonNull FavoriteStoriesGridList list, @NonNull TextView title, @NonNull Button deleteButton, @NonNull Button buttonShadow, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
    this.deleteButton = deleteButton;
    this.buttonShadow = buttonShadow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own root, which bind needs;
    // attachToParent then adds it by hand, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_favorite_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteStoriesBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // Example: list is looked up first, so a layout lacking it reports list even if other views
    // are missing too.
    missingId: {
      id = R.id.list;
      FavoriteStoriesGridList list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.buttonShadow;
      Button buttonShadow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFavoriteStoriesBinding((LinearLayout) rootView, list, title, deleteButton, buttonShadow, toolbar);
    }
    // Converts the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
