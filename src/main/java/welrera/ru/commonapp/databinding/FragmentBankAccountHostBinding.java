/*
 * Gives typed access to the two views of a host screen rooted in a LinearLayout: a fragment
 * container and a bottom navigation bar. inflate builds the tree and passes it to bind. bind finds
 * both views by id and only then calls the private constructor, so no instance is created with
 * either view absent.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_bank_account_host layout. bind throws rather than build a partial binding.
 */
public final class FragmentBankAccountHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found here. This class places nothing into the container.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  private FragmentBankAccountHostBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankAccountHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankAccountHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is this layout rather than parent. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_bank_account_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankAccountHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names navHostFragment.
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navView;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or this throws ClassCastException after both lookups have
      // passed.
      return new FragmentBankAccountHostBinding((LinearLayout) rootView, navHostFragment, navView);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
