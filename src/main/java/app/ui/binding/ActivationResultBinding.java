/*
 * Binds the activation_result layout: inflate builds the view tree and passes it to bind. bind
 * looks up five child views by id (one image, two texts and two buttons) and returns them with the
 * root as one object. The lookups are nested, so each runs only if the one before it found its
 * view. The first miss throws NullPointerException naming that id. The root must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the activation_result layout. bind throws rather than build a partial binding.
 */
public final class ActivationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button chatButton;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private ActivationResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView resultImageView, @NonNull TextView resultTextView,
      @NonNull TextView descriptionTextView, @NonNull Button closeButton,
      @NonNull Button chatButton) {
    this.rootView = rootView;
    this.resultImageView = resultImageView;
    this.resultTextView = resultTextView;
    this.descriptionTextView = descriptionTextView;
    this.closeButton = closeButton;
    this.chatButton = chatButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are ignored.
   */
  @NonNull
  public static ActivationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false; the attach, if any, happens on the next lines, so bind sees the same
    // view either way.
    View root = inflater.inflate(R.layout.activation_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationResultBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a Java caller can still pass null; this fails at
    // once with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Each lookup sets id before it runs, so the exception names the first view that was not found.
    int id = R.id.resultImageView;
    ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
    if (resultImageView != null) {
      id = R.id.resultTextView;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView != null) {
        id = R.id.descriptionTextView;
        TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView != null) {
          id = R.id.closeButton;
          Button closeButton = ViewBindings.findChildViewById(rootView, id);
          if (closeButton != null) {
            id = R.id.chatButton;
            Button chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton != null) {
              // Reached only when all five lookups succeeded. The cast throws ClassCastException
              // if the root is not a LinearLayout.
              return new ActivationResultBinding((LinearLayout) rootView, resultImageView,
                  resultTextView, descriptionTextView, closeButton, chatButton);
            }
          }
        }
      }
    }
    // id still holds the lookup that failed; for example, it is closeButton when the first three
    // views were found. getResourceName turns that number into the full resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
