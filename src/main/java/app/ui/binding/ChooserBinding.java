/*
 * Binds the chooser layout, a LinearLayout root with seven required children: a Toolbar, two
 * ImageViews, two TextViews, an EditText and a RecyclerView. The inflate overloads create the tree
 * and call bind, which resolves the children in the order toolbar, searchButton, defaultText,
 * searchEditText, recyclerView, imageEmpty, title. Each step writes its id to a shared local
 * before the lookup, and the first null result breaks out of the labeled block so that the code
 * after it can name that id in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the chooser layout. bind throws rather than build a partial binding.
 */
public final class ChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView title;

  /**
   * Parameter order matches the lookups in bind. searchButton and imageEmpty are both ImageViews,
   * and defaultText and title are both TextViews, so a swap there would compile and bind the wrong
   * views.
   */
  private ChooserBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView searchButton, @NonNull TextView defaultText, @NonNull EditText searchEditText, @NonNull RecyclerView recyclerView, @NonNull ImageView imageEmpty, @NonNull TextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchButton = searchButton;
    this.defaultText = defaultText;
    this.searchEditText = searchEditText;
    this.recyclerView = recyclerView;
    this.imageEmpty = imageEmpty;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooserBinding bind(@NonNull View rootView) {
    // Example: a layout without searchEditText passes the first three lookups and breaks with id
    // equal to R.id.searchEditText; recyclerView, imageEmpty and title are never searched.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.defaultText;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // EditText extends TextView, so a layout where this id is a plain TextView fails at this
      // assignment with ClassCastException, not with the missing-view message.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChooserBinding((LinearLayout) rootView, toolbar, searchButton, defaultText, searchEditText, recyclerView, imageEmpty, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
