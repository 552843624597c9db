/*
 * Binds four wave views of the nfcanimated layout. The layout's content is inflated straight into
 * a caller-supplied parent rather than as a standalone tree. inflate attaches the content to
 * parent and then binds against parent itself, so parent becomes the binding's root and the waves
 * are searched for among all of its children. There is no overload without a parent, and the root
 * is kept as a plain View with no cast.
 */
package app.ui.swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the nfcanimated layout. bind throws rather than build a partial binding.
 */
public final class NFCAnimatedBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, not a root of the
   * inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View firstWave;

  @NonNull
  public final View secondWave;

  @NonNull
  public final View thirdWave;

  @NonNull
  public final View forthWave;

  private NFCAnimatedBinding(@NonNull View rootView, @NonNull View firstWave, @NonNull View secondWave, @NonNull View thirdWave, @NonNull View forthWave) {
    this.rootView = rootView;
    this.firstWave = firstWave;
    this.secondWave = secondWave;
    this.thirdWave = thirdWave;
    this.forthWave = forthWave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NFCAnimatedBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once with the message parent, because NonNull annotations are not enforced at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate overload attaches the content and returns parent, so the
    // result is ignored and parent is what gets bound.
    inflater.inflate(R.layout.nfcanimated, parent);
    return bind(parent);
  }

  @NonNull
  public static NFCAnimatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstWave;
      View firstWave = ViewBindings.findChildViewById(rootView, id);
      if (firstWave == null) {
        break missingId;
      }

      id = R.id.secondWave;
      View secondWave = ViewBindings.findChildViewById(rootView, id);
      if (secondWave == null) {
        break missingId;
      }

      id = R.id.thirdWave;
      View thirdWave = ViewBindings.findChildViewById(rootView, id);
      if (thirdWave == null) {
        break missingId;
      }

      id = R.id.forthWave;
      View forthWave = ViewBindings.findChildViewById(rootView, id);
      if (forthWave == null) {
        break missingId;
      }

      // No cast is applied, so any ViewGroup that holds the four IDs can serve as the root.
      return new NFCAnimatedBinding(rootView, firstWave, secondWave, thirdWave, forthWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
