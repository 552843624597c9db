/*
 * Gives typed access to seventeen children of the fragment_invite_friends layout, including the
 * custom PdbProgressBar alongside stock widgets. The two inflate overloads build the view tree
 * from the layout resource and pass its root to bind; bind can also be called on a tree the caller
 * already holds. bind tries each child id in a fixed order and throws a NullPointerException
 * naming the first id it cannot resolve. Only after all lookups succeed does it build the binding
 * around the root cast to LinearLayout. The finished object keeps just these final references and
 * no other state.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.invitefriend.customview.PdbProgressBar;

/**
 * Holds the views of the fragment_invite_friends layout. bind throws rather than build a partial binding.
 */
public final class FragmentInviteFriendsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind checks its type with the LinearLayout cast when building.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipDescriptionTextView;

  @NonNull
  public final ImageView helpImageView;

  /**
   * Typed as ProgressBar, so bind requires a ProgressBar or subclass under R.id.progressLayout and
   * throws ClassCastException for any other view class; the same holds for
   * progressDescriptionLayout.
   */
  @NonNull
  public final ProgressBar progressLayout;

  /**
   * The custom PdbProgressBar type means the view under R.id.progressBar must be that class or a
   * subclass; a plain ProgressBar there fails the assignment check in bind.
   */
  @NonNull
  public final PdbProgressBar progressBar;

  @NonNull
  public final TextView rowOneText;

  @NonNull
  public final ProgressBar progressDescriptionLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView rowThreeText;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ProgressBar firstLoadingProgressBar;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final FrameLayout inviteButtonWrapper;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button actionButton;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private FragmentInviteFriendsBinding(@NonNull LinearLayout rootView, @NonNull TextView tipDescriptionTextView, @NonNull ImageView helpImageView, @NonNull ProgressBar progressLayout, @NonNull PdbProgressBar progressBar, @NonNull TextView rowOneText, @NonNull ProgressBar progressDescriptionLayout, @NonNull TextView titleView, @NonNull TextView rowThreeText, @NonNull LinearLayout tipLayout, @NonNull ProgressBar firstLoadingProgressBar, @NonNull NestedScrollView contentScrollView, @NonNull FrameLayout inviteButtonWrapper, @NonNull TextView footerText, @NonNull LinearLayout stepsLayout, @NonNull LinearLayout errorLayout, @NonNull ImageView imageView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.tipDescriptionTextView = tipDescriptionTextView;
    this.helpImageView = helpImageView;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.rowOneText = rowOneText;
    this.progressDescriptionLayout = progressDescriptionLayout;
    this.titleView = titleView;
    this.rowThreeText = rowThreeText;
    this.tipLayout = tipLayout;
    this.firstLoadingProgressBar = firstLoadingProgressBar;
    this.contentScrollView = contentScrollView;
    this.inviteButtonWrapper = inviteButtonWrapper;
    this.footerText = footerText;
    this.stepsLayout = stepsLayout;
    this.errorLayout = errorLayout;
    this.imageView = imageView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not parent; the optional
    // attach happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failing lookup is still available after
    // the break.
    int id;
    missingId: {
      id = R.id.tipDescriptionTextView;
      // Each lookup searches the children of rootView and their descendants but not rootView
      // itself, and the first null breaks out. For example, with tipDescriptionTextView present
      // but R.id.helpImageView absent, id stays R.id.helpImageView and the remaining fifteen
      // lookups are skipped.
      TextView tipDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.helpImageView;
      ImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpImageView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      PdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rowOneText;
      TextView rowOneText = ViewBindings.findChildViewById(rootView, id);
      if (rowOneText == null) {
        break missingId;
      }

      id = R.id.progressDescriptionLayout;
      ProgressBar progressDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.rowThreeText;
      TextView rowThreeText = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeText == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.firstLoadingProgressBar;
      ProgressBar firstLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firstLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      // The unchecked generic result meets a class check on assignment: a view under
      // R.id.contentScrollView that is not a NestedScrollView throws ClassCastException rather
      // than the missing-id exception.
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.inviteButtonWrapper;
      FrameLayout inviteButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inviteButtonWrapper == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.stepsLayout;
      LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. Argument order must match the constructor,
      // since several parameters share a type, for example the three ProgressBar ones, and a swap
      // would still compile.
      return new FragmentInviteFriendsBinding((LinearLayout) rootView, tipDescriptionTextView, helpImageView, progressLayout, progressBar, rowOneText, progressDescriptionLayout, titleView, rowThreeText, tipLayout, firstLoadingProgressBar, contentScrollView, inviteButtonWrapper, footerText, stepsLayout, errorLayout, imageView, actionButton);
    }
    // getResourceName gives the id's package:type/entry form for the message and throws
    // Resources.NotFoundException for an id these resources do not hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
