/*
 * Binds a settings screen rooted in a LinearLayout with six switches, two section titles, a
 * toolbar, a title and subtitle, and two inner LinearLayouts. inflate builds the layout,
 * optionally attaches it to a parent, and calls bind. bind resolves thirteen child ids in a fixed
 * order, throws naming the first that is missing, and otherwise passes everything to the private
 * constructor. settingsLayout is filled from the root itself, so it and getRoot return the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchSettingsBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final SwitchCompat fourthSwitch;

  @NonNull
  public final SwitchCompat fifthSwitch;

  @NonNull
  public final SwitchCompat sixthSwitch;

  @NonNull
  public final TextView firstSectionTitle;

  @NonNull
  public final TextView secondSectionTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout switchesLayout;

  /**
   * Not looked up by id; bind assigns the root view here.
   */
  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout viewReceiveTime;

  /**
   * Private, so bind is the only source of instances. Six arguments share the SwitchCompat type,
   * so only the order bind passes them in ties each switch to its id, and a swapped pair would
   * compile unnoticed.
   */
  private SwitchSettingsBinding2(@NonNull LinearLayout rootView, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch, @NonNull SwitchCompat thirdSwitch,
      @NonNull SwitchCompat fourthSwitch, @NonNull SwitchCompat fifthSwitch,
      @NonNull SwitchCompat sixthSwitch, @NonNull TextView firstSectionTitle,
      @NonNull TextView secondSectionTitle, @NonNull Toolbar toolbar,
      @NonNull LinearLayout switchesLayout, @NonNull LinearLayout settingsLayout, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull LinearLayout viewReceiveTime) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    this.sixthSwitch = sixthSwitch;
    this.firstSectionTitle = firstSectionTitle;
    this.secondSectionTitle = secondSectionTitle;
    this.toolbar = toolbar;
    this.switchesLayout = switchesLayout;
    this.settingsLayout = settingsLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.viewReceiveTime = viewReceiveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from a different R class than the ids bind looks up, so both must
    // describe the same layout for bind to succeed; attachToRoot is false, so the returned view is
    // the layout root while parent still supplies layout params.
    View root = inflater.inflate(welrera.ru.commonapp.R.layout.switch_settings_2, parent, false);
    // Needs a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchSettingsBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set just before its lookup, so the break carries the failing one; if the third
      // and fifth switches are both absent, only thirdSwitch is reported.
      id = R.id.firstSwitch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.secondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.thirdSwitch;
      SwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.fourthSwitch;
      SwitchCompat fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      id = R.id.fifthSwitch;
      SwitchCompat fifthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fifthSwitch == null) {
        break missingId;
      }

      id = R.id.sixthSwitch;
      SwitchCompat sixthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sixthSwitch == null) {
        break missingId;
      }

      id = R.id.firstSectionTitle;
      TextView firstSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionTitle == null) {
        break missingId;
      }

      id = R.id.secondSectionTitle;
      TextView secondSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.switchesLayout;
      LinearLayout switchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchesLayout == null) {
        break missingId;
      }

      // The cast comes after ten lookups; a root that is not a LinearLayout throws
      // ClassCastException here, and titleView, subtitleView and viewReceiveTime are never
      // checked.
      LinearLayout settingsLayout = (LinearLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.viewReceiveTime;
      LinearLayout viewReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (viewReceiveTime == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, through settingsLayout, as the public
      // field; the thirteen looked-up views follow in field order.
      return new SwitchSettingsBinding2((LinearLayout) rootView, firstSwitch, secondSwitch,
          thirdSwitch, fourthSwitch, fifthSwitch, sixthSwitch, firstSectionTitle,
          secondSectionTitle, toolbar, switchesLayout, settingsLayout, titleView, subtitleView, viewReceiveTime);
    }
    // Only reached by break; getResourceName turns id into its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
