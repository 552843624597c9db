/*
 * Binds the alva_lix layout: inflate builds the view tree and hands it to bind. bind finds
 * thirteen child views by id and wraps them with the root in one object. It tries the ids in a
 * fixed order and stops at the first that is not found, throwing NullPointerException with that
 * id's resource name. A caller therefore gets either every view or no binding at all. The root
 * must be a LinearLayout.
 */
package app.ui.binding;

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
 * Holds the views of the alva_lix layout. bind throws rather than build a partial binding.
 */
public final class AlvaLixBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * viewChecking and viewValues are held as plain View, so a caller that needs a narrower type
   * must cast them itself.
   */
  @NonNull
  public final View viewChecking;

  @NonNull
  public final View viewValues;

  @NonNull
  public final TextView tvLeftTop;

  @NonNull
  public final TextView tvLeftBottom;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View viewLargeChecking;

  @NonNull
  public final View viewSmallChecking;

  @NonNull
  public final ImageView checkingSmallIcon;

  @NonNull
  public final TextView tvSmallCheckingTitle;

  @NonNull
  public final TextView tvSmallCheckingSubtitle;

  @NonNull
  public final TextView tvLargeCheckingTitle;

  @NonNull
  public final TextView tvLargeCheckingSubtitle;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after every
   * lookup has found its view.
   */
  private AlvaLixBinding(@NonNull LinearLayout rootView, @NonNull View viewChecking, @NonNull View viewValues, @NonNull TextView tvLeftTop, @NonNull TextView tvLeftBottom, @NonNull TextView tvMiddle, @NonNull ImageView icon, @NonNull View viewLargeChecking, @NonNull View viewSmallChecking, @NonNull ImageView checkingSmallIcon, @NonNull TextView tvSmallCheckingTitle, @NonNull TextView tvSmallCheckingSubtitle, @NonNull TextView tvLargeCheckingTitle, @NonNull TextView tvLargeCheckingSubtitle) {
    this.rootView = rootView;
    this.viewChecking = viewChecking;
    this.viewValues = viewValues;
    this.tvLeftTop = tvLeftTop;
    this.tvLeftBottom = tvLeftBottom;
    this.tvMiddle = tvMiddle;
    this.icon = icon;
    this.viewLargeChecking = viewLargeChecking;
    this.viewSmallChecking = viewSmallChecking;
    this.checkingSmallIcon = checkingSmallIcon;
    this.tvSmallCheckingTitle = tvSmallCheckingTitle;
    this.tvSmallCheckingSubtitle = tvSmallCheckingSubtitle;
    this.tvLargeCheckingTitle = tvLargeCheckingTitle;
    this.tvLargeCheckingSubtitle = tvLargeCheckingSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not applied against any
   * container.
   */
  @NonNull
  public static AlvaLixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters even when
   * attachToParent is false.
   */
  @NonNull
  public static AlvaLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alva_lix, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlvaLixBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the block below, it still
    // names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw after it. The return
    // inside is reached only if all thirteen views are found.
    missingId: {
      // Lookups run in the order the fields are declared, so with two views missing the message
      // names the earlier one. For example, if tvMiddle and icon are both absent, it names
      // tvMiddle, which is checked fifth.
      id = R.id.viewChecking;
      View viewChecking = ViewBindings.findChildViewById(rootView, id);
      if (viewChecking == null) {
        break missingId;
      }

      id = R.id.viewValues;
      View viewValues = ViewBindings.findChildViewById(rootView, id);
      if (viewValues == null) {
        break missingId;
      }

      id = R.id.tvLeftTop;
      TextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tvLeftBottom;
      TextView tvLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBottom == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.viewLargeChecking;
      View viewLargeChecking = ViewBindings.findChildViewById(rootView, id);
      if (viewLargeChecking == null) {
        break missingId;
      }

      id = R.id.viewSmallChecking;
      View viewSmallChecking = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallChecking == null) {
        break missingId;
      }

      id = R.id.checkingSmallIcon;
      ImageView checkingSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkingSmallIcon == null) {
        break missingId;
      }

      id = R.id.tvSmallCheckingTitle;
      TextView tvSmallCheckingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallCheckingTitle == null) {
        break missingId;
      }

      id = R.id.tvSmallCheckingSubtitle;
      TextView tvSmallCheckingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallCheckingSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLargeCheckingTitle;
      TextView tvLargeCheckingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeCheckingTitle == null) {
        break missingId;
      }

      id = R.id.tvLargeCheckingSubtitle;
      TextView tvLargeCheckingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeCheckingSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child view was found.
      return new AlvaLixBinding((LinearLayout) rootView, viewChecking, viewValues, tvLeftTop, tvLeftBottom, tvMiddle, icon, viewLargeChecking, viewSmallChecking, checkingSmallIcon, tvSmallCheckingTitle, tvSmallCheckingSubtitle, tvLargeCheckingTitle, tvLargeCheckingSubtitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
