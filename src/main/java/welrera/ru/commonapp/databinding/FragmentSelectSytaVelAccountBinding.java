/*
 * Binds the fragment_select_syta_vel_account layout: a LinearLayout root with a ProgressBar, a
 * toolbar and a RecyclerView. inflate builds the tree from the layout resource and hands it to
 * bind, which requires all three ids and otherwise throws naming the first missing one.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of the fragment_select_syta_vel_account layout. bind throws rather than build a partial binding.
 */
public final class FragmentSelectSytaVelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind constructs instances, after its null checks.
   */
  private FragmentSelectSytaVelAccountBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loader, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loader = loader;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSytaVelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToParent=false and so returns the layout root; addView attaches it
   * only when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentSelectSytaVelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_syta_vel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSytaVelAccountBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: loader is checked first, so a tree missing both loader and
    // recyclerView reports R.id.loader.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast is done only here, after every child lookup succeeded.
      return new FragmentSelectSytaVelAccountBinding((LinearLayout) rootView, loader, toolbar, recyclerView);
    }
    // Turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
