/*
 * Links the fragment_checking_obdator layout to typed references for its root LinearLayout and 15
 * child views. These include a text input with its TextInputLayout, several labels and result
 * texts, a notification banner, a toolbar and a few plain views. inflate builds the tree and
 * passes its root to bind. bind resolves every id in field order and returns a fully populated
 * instance, or throws naming the first id not found.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;
import welrera.ru.design.views.NotificationBannerView;

/**
 * Holds the views of the fragment_checking_obdator layout. bind throws rather than build a partial binding.
 */
public final class FragmentCheckingObdatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like resultOfChecking and searchObdator, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View jalsaLia;

  @NonNull
  public final TextInputLayout tilObdator;

  @NonNull
  public final FrameLayout checkingObdatorErrorContainer;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView obdatorInn;

  @NonNull
  public final TextView obdatorOgrn;

  @NonNull
  public final View resultOfChecking;

  @NonNull
  public final View searchObdator;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView fieldLabel;

  @NonNull
  public final TextView checkResultTitle;

  @NonNull
  public final NotificationBannerView notificationBanner;

  @NonNull
  public final TextView checkResultDescriptionText;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final LinearLayout obdatorData;

  /**
   * Arguments are matched by position, and six of them are TextView. Reordering them here without
   * the same change in bind's call would compile yet put text views in the wrong fields.
   */
  private FragmentCheckingObdatorBinding(@NonNull LinearLayout rootView, @NonNull View jalsaLia, @NonNull TextInputLayout tilObdator, @NonNull FrameLayout checkingObdatorErrorContainer, @NonNull EditText inputField, @NonNull TextView obdatorInn, @NonNull TextView obdatorOgrn, @NonNull View resultOfChecking, @NonNull View searchObdator, @NonNull TextView helperText, @NonNull TextView fieldLabel, @NonNull TextView checkResultTitle, @NonNull NotificationBannerView notificationBanner, @NonNull TextView checkResultDescriptionText, @NonNull Toolbar appToolbar, @NonNull LinearLayout obdatorData) {
    this.rootView = rootView;
    this.jalsaLia = jalsaLia;
    this.tilObdator = tilObdator;
    this.checkingObdatorErrorContainer = checkingObdatorErrorContainer;
    this.inputField = inputField;
    this.obdatorInn = obdatorInn;
    this.obdatorOgrn = obdatorOgrn;
    this.resultOfChecking = resultOfChecking;
    this.searchObdator = searchObdator;
    this.helperText = helperText;
    this.fieldLabel = fieldLabel;
    this.checkResultTitle = checkResultTitle;
    this.notificationBanner = notificationBanner;
    this.checkResultDescriptionText = checkResultDescriptionText;
    this.appToolbar = appToolbar;
    this.obdatorData = obdatorData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckingObdatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckingObdatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching is done by the addView step, if
    // at all.
    View root = inflater.inflate(R.layout.fragment_checking_obdator, parent, false);
    // A true attachToParent needs a non-null parent, as addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a failed lookup throws after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckingObdatorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves id on the missing view, and the code
    // after the block uses it to build the message.
    missingId: {
      // If jalsaLia is absent, the exception names it and the other 14 lookups never run.
      id = R.id.jalsaLia;
      View jalsaLia = ViewBindings.findChildViewById(rootView, id);
      if (jalsaLia == null) {
        break missingId;
      }

      id = R.id.tilObdator;
      // tilObdator and inputField are each found by their own id under rootView. bind does not
      // check that inputField sits inside tilObdator.
      TextInputLayout tilObdator = ViewBindings.findChildViewById(rootView, id);
      if (tilObdator == null) {
        break missingId;
      }

      id = R.id.checkingObdatorErrorContainer;
      FrameLayout checkingObdatorErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkingObdatorErrorContainer == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.obdatorInn;
      TextView obdatorInn = ViewBindings.findChildViewById(rootView, id);
      if (obdatorInn == null) {
        break missingId;
      }

      id = R.id.obdatorOgrn;
      TextView obdatorOgrn = ViewBindings.findChildViewById(rootView, id);
      if (obdatorOgrn == null) {
        break missingId;
      }

      id = R.id.resultOfChecking;
      View resultOfChecking = ViewBindings.findChildViewById(rootView, id);
      if (resultOfChecking == null) {
        break missingId;
      }

      id = R.id.searchObdator;
      View searchObdator = ViewBindings.findChildViewById(rootView, id);
      if (searchObdator == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.fieldLabel;
      TextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.checkResultTitle;
      TextView checkResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkResultTitle == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      NotificationBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.checkResultDescriptionText;
      TextView checkResultDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (checkResultDescriptionText == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.obdatorData;
      LinearLayout obdatorData = ViewBindings.findChildViewById(rootView, id);
      if (obdatorData == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here instead of
      // returning.
      return new FragmentCheckingObdatorBinding((LinearLayout) rootView, jalsaLia, tilObdator, checkingObdatorErrorContainer, inputField, obdatorInn, obdatorOgrn, resultOfChecking, searchObdator, helperText, fieldLabel, checkResultTitle, notificationBanner, checkResultDescriptionText, appToolbar, obdatorData);
    }
    // The resource name comes in package:type/entry form, so the message ends with something like
    // id/obdatorInn after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
