/*
 * Gives typed access to the switch, option labels, progress bar and container of the
 * fragment_general_sbp_settings layout. Either inflate overload leads to bind, which looks up
 * eight ids in order and only then calls the private constructor. Because a break out of the
 * labeled block is the only way to skip the constructor, every returned instance has all eight
 * fields set. The root is cast to LinearLayout and exposed through getRoot.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_general_sbp_settings layout. bind throws rather than build a partial binding.
 */
public final class FragmentGeneralSbpSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingInProgress;

  @NonNull
  public final TextView infoText;

  /**
   * Declared as AppCompat's SwitchCompat, so a view under connectSBPSwitch that is not a
   * SwitchCompat or subclass fails with ClassCastException in bind.
   */
  @NonNull
  public final SwitchCompat connectSBPSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView optionDefaultBank;

  @NonNull
  public final TextView optionDeleteDefaultBank;

  @NonNull
  public final TextView optionOtherBank;

  @NonNull
  public final FrameLayout linkingAccountContainer;

  private FragmentGeneralSbpSettingsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingInProgress, @NonNull TextView infoText, @NonNull SwitchCompat connectSBPSwitch, @NonNull Toolbar toolbar, @NonNull TextView optionDefaultBank, @NonNull TextView optionDeleteDefaultBank, @NonNull TextView optionOtherBank, @NonNull FrameLayout linkingAccountContainer) {
    this.rootView = rootView;
    this.loadingInProgress = loadingInProgress;
    this.infoText = infoText;
    this.connectSBPSwitch = connectSBPSwitch;
    this.toolbar = toolbar;
    this.optionDefaultBank = optionDefaultBank;
    this.optionDeleteDefaultBank = optionDeleteDefaultBank;
    this.optionOtherBank = optionOtherBank;
    this.linkingAccountContainer = linkingAccountContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSbpSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSbpSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split out so the inflater always returns the layout's own root, which bind
    // needs; with attach true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_general_sbp_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSbpSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup sets id before any break can happen, so id is always assigned when the
      // code after the block reads it.
      id = R.id.loadingInProgress;
      ProgressBar loadingInProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingInProgress == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.connectSBPSwitch;
      SwitchCompat connectSBPSwitch = ViewBindings.findChildViewById(rootView, id);
      if (connectSBPSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.optionDefaultBank;
      TextView optionDefaultBank = ViewBindings.findChildViewById(rootView, id);
      if (optionDefaultBank == null) {
        break missingId;
      }

      id = R.id.optionDeleteDefaultBank;
      TextView optionDeleteDefaultBank = ViewBindings.findChildViewById(rootView, id);
      if (optionDeleteDefaultBank == null) {
        break missingId;
      }

      // Example: with optionOtherBank absent, six lookups pass, id ends as R.id.optionOtherBank,
      // and linkingAccountContainer is never searched for.
      id = R.id.optionOtherBank;
      TextView optionOtherBank = ViewBindings.findChildViewById(rootView, id);
      if (optionOtherBank == null) {
        break missingId;
      }

      id = R.id.linkingAccountContainer;
      FrameLayout linkingAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkingAccountContainer == null) {
        break missingId;
      }

      return new FragmentGeneralSbpSettingsBinding((LinearLayout) rootView, loadingInProgress, infoText, connectSBPSwitch, toolbar, optionDefaultBank, optionDeleteDefaultBank, optionOtherBank, linkingAccountContainer);
    }
    // getResourceName turns the int id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
