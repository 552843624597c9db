/*
 * Binds the currency_details layout: a LinearLayout root with seventeen required children, six
 * LinearLayouts and eleven TextViews. inflate builds the tree, and bind resolves the children one
 * by one in field order, from sumLayout to rubTotalText, recording each id in a shared local
 * before its lookup. The first lookup that returns null breaks out of the labeled block, so the
 * code after it throws a NullPointerException naming that child, and the views already found are
 * discarded. Only when all seventeen are found is the root cast and the binding constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the currency_details layout. bind throws rather than build a partial binding.
 */
public final class CurrencyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LinearLayout fields and the TextView fields are each looked up from the root on their own.
   * bind does not check that sumTV sits inside sumLayout, so moving a view to another container
   * still binds.
   */
  @NonNull
  public final LinearLayout sumLayout;

  @NonNull
  public final TextView sumTV;

  @NonNull
  public final LinearLayout accountFromLayout;

  @NonNull
  public final TextView accountFromTV;

  @NonNull
  public final TextView accountFromValue;

  @NonNull
  public final LinearLayout accountToLayout;

  @NonNull
  public final TextView accountToTV;

  @NonNull
  public final TextView accountToValue;

  @NonNull
  public final LinearLayout rubSumLayout;

  @NonNull
  public final TextView rubSumTV;

  @NonNull
  public final LinearLayout transitAccountFromLayout;

  @NonNull
  public final TextView transitAccountFromTV;

  @NonNull
  public final TextView transitAccountFromValue;

  @NonNull
  public final LinearLayout rubAccountToLayout;

  @NonNull
  public final TextView rubAccountToTV;

  @NonNull
  public final TextView rubAccountToValue;

  @NonNull
  public final TextView rubTotalText;

  /**
   * The eighteen parameters are positional and many share a type. The eleven TextViews could be
   * reordered and still compile, so any change to this list must be mirrored exactly in the
   * constructor call at the end of bind.
   */
  private CurrencyDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sumLayout, @NonNull TextView sumTV, @NonNull LinearLayout accountFromLayout, @NonNull TextView accountFromTV, @NonNull TextView accountFromValue, @NonNull LinearLayout accountToLayout, @NonNull TextView accountToTV, @NonNull TextView accountToValue, @NonNull LinearLayout rubSumLayout, @NonNull TextView rubSumTV, @NonNull LinearLayout transitAccountFromLayout, @NonNull TextView transitAccountFromTV, @NonNull TextView transitAccountFromValue, @NonNull LinearLayout rubAccountToLayout, @NonNull TextView rubAccountToTV, @NonNull TextView rubAccountToValue, @NonNull TextView rubTotalText) {
    this.rootView = rootView;
    this.sumLayout = sumLayout;
    this.sumTV = sumTV;
    this.accountFromLayout = accountFromLayout;
    this.accountFromTV = accountFromTV;
    this.accountFromValue = accountFromValue;
    this.accountToLayout = accountToLayout;
    this.accountToTV = accountToTV;
    this.accountToValue = accountToValue;
    this.rubSumLayout = rubSumLayout;
    this.rubSumTV = rubSumTV;
    this.transitAccountFromLayout = transitAccountFromLayout;
    this.transitAccountFromTV = transitAccountFromTV;
    this.transitAccountFromValue = transitAccountFromValue;
    this.rubAccountToLayout = rubAccountToLayout;
    this.rubAccountToTV = rubAccountToTV;
    this.rubAccountToValue = rubAccountToValue;
    this.rubTotalText = rubTotalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. Attaching is done afterwards
    // by addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.currency_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It must be assigned before each findChildViewById
    // call, or a failure would report the previous child's name.
    int id;
    missingId: {
      id = R.id.sumLayout;
      LinearLayout sumLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumLayout == null) {
        break missingId;
      }

      id = R.id.sumTV;
      TextView sumTV = ViewBindings.findChildViewById(rootView, id);
      if (sumTV == null) {
        break missingId;
      }

      id = R.id.accountFromLayout;
      LinearLayout accountFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountFromLayout == null) {
        break missingId;
      }

      id = R.id.accountFromTV;
      TextView accountFromTV = ViewBindings.findChildViewById(rootView, id);
      if (accountFromTV == null) {
        break missingId;
      }

      id = R.id.accountFromValue;
      TextView accountFromValue = ViewBindings.findChildViewById(rootView, id);
      if (accountFromValue == null) {
        break missingId;
      }

      id = R.id.accountToLayout;
      LinearLayout accountToLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountToLayout == null) {
        break missingId;
      }

      id = R.id.accountToTV;
      TextView accountToTV = ViewBindings.findChildViewById(rootView, id);
      if (accountToTV == null) {
        break missingId;
      }

      id = R.id.accountToValue;
      TextView accountToValue = ViewBindings.findChildViewById(rootView, id);
      if (accountToValue == null) {
        break missingId;
      }

      // Example: if the first eight lookups succeed and rubSumLayout is missing, id holds
      // R.id.rubSumLayout at the break, the remaining eight ids are never searched, and the
      // message ends in id/rubSumLayout.
      id = R.id.rubSumLayout;
      LinearLayout rubSumLayout = ViewBindings.findChildViewById(rootView, id);
      if (rubSumLayout == null) {
        break missingId;
      }

      id = R.id.rubSumTV;
      TextView rubSumTV = ViewBindings.findChildViewById(rootView, id);
      if (rubSumTV == null) {
        break missingId;
      }

      id = R.id.transitAccountFromLayout;
      LinearLayout transitAccountFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitAccountFromLayout == null) {
        break missingId;
      }

      id = R.id.transitAccountFromTV;
      TextView transitAccountFromTV = ViewBindings.findChildViewById(rootView, id);
      if (transitAccountFromTV == null) {
        break missingId;
      }

      id = R.id.transitAccountFromValue;
      TextView transitAccountFromValue = ViewBindings.findChildViewById(rootView, id);
      if (transitAccountFromValue == null) {
        break missingId;
      }

      id = R.id.rubAccountToLayout;
      LinearLayout rubAccountToLayout = ViewBindings.findChildViewById(rootView, id);
      if (rubAccountToLayout == null) {
        break missingId;
      }

      id = R.id.rubAccountToTV;
      TextView rubAccountToTV = ViewBindings.findChildViewById(rootView, id);
      if (rubAccountToTV == null) {
        break missingId;
      }

      id = R.id.rubAccountToValue;
      TextView rubAccountToValue = ViewBindings.findChildViewById(rootView, id);
      if (rubAccountToValue == null) {
        break missingId;
      }

      // Last of the seventeen lookups; a missing rubTotalText still fails the whole bind even
      // though sixteen views were found.
      id = R.id.rubTotalText;
      TextView rubTotalText = ViewBindings.findChildViewById(rootView, id);
      if (rubTotalText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, after every lookup, so a root of another type
      // passes all seventeen checks and then fails with ClassCastException.
      return new CurrencyDetailsBinding((LinearLayout) rootView, sumLayout, sumTV, accountFromLayout, accountFromTV, accountFromValue, accountToLayout, accountToTV, accountToValue, rubSumLayout, rubSumTV, transitAccountFromLayout, transitAccountFromTV, transitAccountFromValue, rubAccountToLayout, rubAccountToTV, rubAccountToValue, rubTotalText);
    }
    // getResourceName turns the numeric id into its package:type/entry form. It runs only on the
    // failure path, so a successful bind does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
