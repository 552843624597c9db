/*
 * Collects the eighteen child views of the portal_auth_settings screen. These are a toolbar, a
 * loading bar with a retry button, and three option rows (sms, token, mobile), each with a
 * LinearLayout, a RadioButton and a ProgressBar. A code section adds text, timer, progress, retry
 * and resend controls. inflate builds the tree and passes its root to bind, which looks the
 * children up in exactly that order. The first absent id stops the search and throws a
 * NullPointerException naming it, so a returned binding never holds a null field. The binding
 * keeps references only and sets no listeners or state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the portal_auth_settings layout. bind throws rather than build a partial binding.
 */
public final class PortalAuthSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar carrying this id
   * would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * loadingStub and retryStub are read like any other child: they must already be present in the
   * tree when bind runs.
   */
  @NonNull
  public final ProgressBar loadingStub;

  @NonNull
  public final Button retryStub;

  /**
   * Typed LinearLayout, as are tokenButton, mobileGroup and codeGroup. A view of another class
   * with one of these ids fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout smsButton;

  /**
   * The three radio fields are independent references; bind only checks that each exists, not how
   * they relate in the layout.
   */
  @NonNull
  public final RadioButton smsRadio;

  /**
   * smsProgress, tokenProgress, mobileProgress and progressCode are all ProgressBar. The binding
   * leaves their visibility and progress as the layout declares them.
   */
  @NonNull
  public final ProgressBar smsProgress;

  @NonNull
  public final LinearLayout tokenButton;

  @NonNull
  public final RadioButton tokenRadio;

  @NonNull
  public final ProgressBar tokenProgress;

  @NonNull
  public final LinearLayout mobileGroup;

  @NonNull
  public final RadioButton mobileRadio;

  @NonNull
  public final ProgressBar mobileProgress;

  @NonNull
  public final LinearLayout codeGroup;

  /**
   * code and timer are TextView fields whose text the binding never sets.
   */
  @NonNull
  public final TextView code;

  @NonNull
  public final TextView timer;

  @NonNull
  public final ProgressBar progressCode;

  @NonNull
  public final Button retryCode;

  @NonNull
  public final Button resendButton;

  /**
   * Private, so every instance comes from bind with all eighteen arguments already checked for
   * null.
   */
  private PortalAuthSettingsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar loadingStub, @NonNull Button retryStub, @NonNull LinearLayout smsButton, @NonNull RadioButton smsRadio, @NonNull ProgressBar smsProgress, @NonNull LinearLayout tokenButton, @NonNull RadioButton tokenRadio, @NonNull ProgressBar tokenProgress, @NonNull LinearLayout mobileGroup, @NonNull RadioButton mobileRadio, @NonNull ProgressBar mobileProgress, @NonNull LinearLayout codeGroup, @NonNull TextView code, @NonNull TextView timer, @NonNull ProgressBar progressCode, @NonNull Button retryCode, @NonNull Button resendButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loadingStub = loadingStub;
    this.retryStub = retryStub;
    this.smsButton = smsButton;
    this.smsRadio = smsRadio;
    this.smsProgress = smsProgress;
    this.tokenButton = tokenButton;
    this.tokenRadio = tokenRadio;
    this.tokenProgress = tokenProgress;
    this.mobileGroup = mobileGroup;
    this.mobileRadio = mobileRadio;
    this.mobileProgress = mobileProgress;
    this.codeGroup = codeGroup;
    this.code = code;
    this.timer = timer;
    this.progressCode = progressCode;
    this.retryCode = retryCode;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalAuthSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, giving a detached tree the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalAuthSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, so bind receives that root and not the
    // parent.
    View root = inflater.inflate(R.layout.portal_auth_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalAuthSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if tokenRadio is missing, the seven
    // lookups before it have succeeded but are discarded. id is R.id.tokenRadio at the break, and
    // the ten lookups after it never run.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      ProgressBar loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.retryStub;
      Button retryStub = ViewBindings.findChildViewById(rootView, id);
      if (retryStub == null) {
        break missingId;
      }

      id = R.id.smsButton;
      LinearLayout smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      id = R.id.smsRadio;
      RadioButton smsRadio = ViewBindings.findChildViewById(rootView, id);
      if (smsRadio == null) {
        break missingId;
      }

      id = R.id.smsProgress;
      ProgressBar smsProgress = ViewBindings.findChildViewById(rootView, id);
      if (smsProgress == null) {
        break missingId;
      }

      id = R.id.tokenButton;
      LinearLayout tokenButton = ViewBindings.findChildViewById(rootView, id);
      if (tokenButton == null) {
        break missingId;
      }

      id = R.id.tokenRadio;
      RadioButton tokenRadio = ViewBindings.findChildViewById(rootView, id);
      if (tokenRadio == null) {
        break missingId;
      }

      id = R.id.tokenProgress;
      ProgressBar tokenProgress = ViewBindings.findChildViewById(rootView, id);
      if (tokenProgress == null) {
        break missingId;
      }

      id = R.id.mobileGroup;
      LinearLayout mobileGroup = ViewBindings.findChildViewById(rootView, id);
      if (mobileGroup == null) {
        break missingId;
      }

      id = R.id.mobileRadio;
      RadioButton mobileRadio = ViewBindings.findChildViewById(rootView, id);
      if (mobileRadio == null) {
        break missingId;
      }

      id = R.id.mobileProgress;
      ProgressBar mobileProgress = ViewBindings.findChildViewById(rootView, id);
      if (mobileProgress == null) {
        break missingId;
      }

      id = R.id.codeGroup;
      LinearLayout codeGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.progressCode;
      ProgressBar progressCode = ViewBindings.findChildViewById(rootView, id);
      if (progressCode == null) {
        break missingId;
      }

      id = R.id.retryCode;
      Button retryCode = ViewBindings.findChildViewById(rootView, id);
      if (retryCode == null) {
        break missingId;
      }

      id = R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws ClassCastException.
      return new PortalAuthSettingsBinding((LinearLayout) rootView, toolbar, loadingStub, retryStub, smsButton, smsRadio, smsProgress, tokenButton, tokenRadio, tokenProgress, mobileGroup, mobileRadio, mobileProgress, codeGroup, code, timer, progressCode, retryCode, resendButton);
    }
    // Resolves the failing id to its resource name; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
