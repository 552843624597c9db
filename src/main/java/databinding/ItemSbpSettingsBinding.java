/*
 * Gives typed access to the item_sbp_settings tree: a LinearLayout root holding two TextViews and
 * three ImageViews. inflate builds the tree and calls bind. bind checks bankName, bankLogo,
 * selectedIcon, participantName and participantIcon in that order and leaves the labeled block
 * with the current ID as soon as one is absent. The fields are final, so a binding keeps pointing
 * at the views it was built with.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the item_sbp_settings layout. bind throws rather than build a partial binding.
 */
public final class ItemSbpSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final ImageView participantIcon;

  private ItemSbpSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView bankName, @NonNull ImageView bankLogo, @NonNull ImageView selectedIcon, @NonNull TextView participantName, @NonNull ImageView participantIcon) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankLogo = bankLogo;
    this.selectedIcon = selectedIcon;
    this.participantName = participantName;
    this.participantIcon = participantIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbpSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent is non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ItemSbpSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sbp_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbpSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can still read the ID
    // that failed.
    int id;
    missingId: {
      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankLogo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.participantName;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.participantIcon;
      // Each lookup's result is cast to the field's type, so an ID that belongs to a different
      // view class in the layout fails with ClassCastException instead of the missing-view
      // message.
      ImageView participantIcon = ViewBindings.findChildViewById(rootView, id);
      if (participantIcon == null) {
        break missingId;
      }

      return new ItemSbpSettingsBinding((LinearLayout) rootView, bankName, bankLogo, selectedIcon, participantName, participantIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since every successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
