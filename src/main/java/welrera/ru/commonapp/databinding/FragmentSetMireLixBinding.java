/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes four of its children as final
 * fields. Both inflate overloads end in bind, which looks the children up by id in a fixed order.
 * bind either returns a binding with every field set or throws, naming the first id it could not
 * find.
 */
package welrera.ru.commonapp.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_set_mire_lix layout. bind throws rather than build a partial binding.
 */
public final class FragmentSetMireLixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final RecyclerView limitSettingsRecyclerView;

  @NonNull
  public final ProgressBar loader;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private FragmentSetMireLixBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button helpButton, @NonNull RecyclerView limitSettingsRecyclerView, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.helpButton = helpButton;
    this.limitSettingsRecyclerView = limitSettingsRecyclerView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetMireLixBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetMireLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take its layout params from
    // parent and still be the returned view. Passing true would make inflate return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_set_mire_lix, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetMireLixBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id still holding the id that failed. Only the return at
    // the end of the block succeeds.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.helpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.limitSettingsRecyclerView;
      RecyclerView limitSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (limitSettingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSetMireLixBinding((LinearLayout) rootView, toolbar, helpButton, limitSettingsRecyclerView, loader);
    }
    // For example, if the toolbar is found but no child has R.id.helpButton, id still equals
    // R.id.helpButton and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
