/*
 * Binds the fragment_change_scheduled_statement layout: ten required child views are looked up by
 * id under a LinearLayout root. These are two rows, two SwitchCompat toggles, a
 * StatementFormatView, a progress bar, a button, a toolbar and two text views. Both inflate
 * overloads inflate the layout and delegate to bind, so every route to an instance passes the same
 * checks. bind looks the views up one by one in a fixed order and stops at the first one missing,
 * throwing with that id's resource name; otherwise every field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import welrera.ru.commonapp.customView.StatementFormatView;

/**
 * Holds the views of the fragment_change_scheduled_statement layout. bind throws rather than build a partial binding.
 */
public final class FragmentChangeScheduledStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final StatementFormatView statementView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView balanceView;

  private FragmentChangeScheduledStatementBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull Toolbar toolbar, @NonNull SwitchCompat secondSwitch, @NonNull StatementFormatView statementView, @NonNull ProgressBar progress, @NonNull SwitchCompat firstSwitch, @NonNull TextView subtitleView, @NonNull TextView balanceView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.toolbar = toolbar;
    this.secondSwitch = secondSwitch;
    this.statementView = statementView;
    this.progress = progress;
    this.firstSwitch = firstSwitch;
    this.subtitleView = subtitleView;
    this.balanceView = balanceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeScheduledStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeScheduledStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment false returns the layout's own root rather than the parent, which
    // is what bind must receive; attaching happens afterward only when asked.
    View root = inflater.inflate(R.layout.fragment_change_scheduled_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeScheduledStatementBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id identifies exactly the view that
    // was missing, and views after it in this order are never looked up.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.secondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.statementView;
      StatementFormatView statementView = ViewBindings.findChildViewById(rootView, id);
      if (statementView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.firstSwitch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.balanceView;
      TextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast to LinearLayout, so a layout
      // with another root type fails here with ClassCastException.
      return new FragmentChangeScheduledStatementBinding((LinearLayout) rootView, actionButton, firstRow, secondRow, toolbar, secondSwitch, statementView, progress, firstSwitch, subtitleView, balanceView);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception
    // message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
