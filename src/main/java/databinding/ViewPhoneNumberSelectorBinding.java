/*
 * Wraps a phone number selector under a LinearLayout root: a TextInputLayout, a TextInputEditText,
 * two text views and a button. bind looks up the five children by id in turn and throws a
 * NullPointerException naming the first it cannot find. Both inflate forms inflate detached, add
 * the root to parent only on request, then bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the view_phone_number_selector layout. bind throws rather than build a partial binding.
 */
public final class ViewPhoneNumberSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView contactName;

  /**
   * The generic lookup result is cast on assignment, so a view with this id that is not a Button
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  private ViewPhoneNumberSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText phoneEditText, @NonNull TextView nameLabel, @NonNull TextView contactName, @NonNull Button searchButton, @NonNull TextInputLayout phoneInputLayout) {
    this.rootView = rootView;
    this.phoneEditText = phoneEditText;
    this.nameLabel = nameLabel;
    this.contactName = contactName;
    this.searchButton = searchButton;
    this.phoneInputLayout = phoneInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneNumberSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneNumberSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the inflater does not attach the root, which is
    // returned and attached below when asked.
    View root = inflater.inflate(R.layout.view_phone_number_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneNumberSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order phoneEditText, nameLabel, contactName, searchButton,
    // phoneInputLayout, and each failure leaves id at the view just tried. With only searchButton
    // missing, the message names the searchButton resource.
    missingId: {
      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      // All five children were found, but the cast still needs the given root to be a
      // LinearLayout.
      return new ViewPhoneNumberSelectorBinding((LinearLayout) rootView, phoneEditText, nameLabel, contactName, searchButton, phoneInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
