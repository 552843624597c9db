/*
 * Binds the fragment_credit_statement layout: a LinearLayout root with a check box, a condition
 * description text, two buttons, a NotificationBannerView and a toolbar. Creation always goes
 * through bind, directly or from either inflate overload, which resolves the six children by id
 * one after another. It returns a fully populated instance or throws for the first id it cannot
 * find, so callers never see a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_credit_statement layout. bind throws rather than build a partial binding.
 */
public final class FragmentCreditStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView conditionDescription;

  @NonNull
  public final Button signCreditButton;

  @NonNull
  public final NotificationBannerView notificationView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCreditStatementBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView conditionDescription, @NonNull Button signCreditButton, @NonNull NotificationBannerView notificationView, @NonNull Button primaryButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.conditionDescription = conditionDescription;
    this.signCreditButton = signCreditButton;
    this.notificationView = notificationView;
    this.primaryButton = primaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller is responsible for placing the returned root
    // into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment false lets the inflater size the root for that
    // container without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_credit_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditStatementBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at the error path it holds the id of the first view
    // for which findChildViewById returned null.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.conditionDescription;
      TextView conditionDescription = ViewBindings.findChildViewById(rootView, id);
      if (conditionDescription == null) {
        break missingId;
      }

      id = R.id.signCreditButton;
      Button signCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (signCreditButton == null) {
        break missingId;
      }

      id = R.id.notificationView;
      // The generic lookup result is assigned to NotificationBannerView, so a view of another type
      // under this id fails with ClassCastException rather than being skipped.
      NotificationBannerView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCreditStatementBinding((LinearLayout) rootView, checkBox, conditionDescription, signCreditButton, notificationView, primaryButton, toolbar);
    }
    // The resource name of the missing id, in package:type/entry form, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
