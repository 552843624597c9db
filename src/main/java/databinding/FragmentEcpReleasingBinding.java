/*
 * Binds the fragment_ecp_releasing layout, whose LinearLayout root holds a toolbar, three buttons,
 * a progress bar and two included items. bind resolves the seven children by id in a fixed order.
 * The two includes are found as plain views and wrapped with ItemEcpFileBinding.bind, so firstItem
 * and secondItem expose their own child views. Both inflate overloads end in bind, and the first
 * missing id stops binding with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_ecp_releasing layout. bind throws rather than build a partial binding.
 */
public final class FragmentEcpReleasingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button uploadPassport1Button;

  @NonNull
  public final Button actionButton;

  /**
   * A nested binding for the included item rather than its raw root view; reach the item's
   * children through this object.
   */
  @NonNull
  public final ItemEcpFileBinding firstItem;

  @NonNull
  public final ItemEcpFileBinding secondItem;

  @NonNull
  public final Button uploadPassport2Button;

  @NonNull
  public final ProgressBar loader;

  private FragmentEcpReleasingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button uploadPassport1Button, @NonNull Button actionButton, @NonNull ItemEcpFileBinding firstItem, @NonNull ItemEcpFileBinding secondItem, @NonNull Button uploadPassport2Button, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.uploadPassport1Button = uploadPassport1Button;
    this.actionButton = actionButton;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.uploadPassport2Button = uploadPassport2Button;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcpReleasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcpReleasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root itself; addView handles
    // attachment when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ecp_releasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcpReleasingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadPassport1Button;
      Button uploadPassport1Button = ViewBindings.findChildViewById(rootView, id);
      if (uploadPassport1Button == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstItem;
      // The include is looked up as a plain View first, because only its presence is checked here
      // before it is handed to the nested binding.
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // ItemEcpFileBinding.bind runs before the remaining lookups, so it is invoked on the first
      // item even when a later view such as loader turns out to be missing.
      ItemEcpFileBinding binding_firstItem = ItemEcpFileBinding.bind(firstItem);

      id = R.id.secondItem;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      // The second include gets the same wrapping, with the same binding class as the first.
      ItemEcpFileBinding binding_secondItem = ItemEcpFileBinding.bind(secondItem);

      id = R.id.uploadPassport2Button;
      Button uploadPassport2Button = ViewBindings.findChildViewById(rootView, id);
      if (uploadPassport2Button == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast to LinearLayout, so another
      // root type raises ClassCastException here.
      return new FragmentEcpReleasingBinding((LinearLayout) rootView, toolbar, uploadPassport1Button, actionButton, binding_firstItem, binding_secondItem, uploadPassport2Button, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
