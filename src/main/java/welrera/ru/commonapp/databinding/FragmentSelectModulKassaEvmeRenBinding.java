/*
 * Binds the fragment_select_modul_kassa_evme_ren layout: a LinearLayout root holding a toolbar and
 * a RecyclerView. inflate builds the tree and calls bind, which requires both ids and otherwise
 * throws with the missing one's resource name.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_select_modul_kassa_evme_ren layout. bind throws rather than build a partial binding.
 */
public final class FragmentSelectModulKassaEvmeRenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView list;

  /**
   * Reached only from bind once both lookups are non-null.
   */
  private FragmentSelectModulKassaEvmeRenBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectModulKassaEvmeRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does so when attachToParent is true, which then requires
   * a non-null parent.
   */
  @NonNull
  public static FragmentSelectModulKassaEvmeRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_modul_kassa_evme_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectModulKassaEvmeRenBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the reported id: if both toolbar and list are absent, the break happens
    // at toolbar and only R.id.toolbar is named.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the child checks, so a root of another type that has
      // both ids fails with ClassCastException.
      return new FragmentSelectModulKassaEvmeRenBinding((LinearLayout) rootView, toolbar, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
