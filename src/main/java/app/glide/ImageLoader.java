/*
 * Static helpers that hand out Glide request managers. Each overload picks its Glide.with by the
 * argument's static type, so an Activity held as a Context takes the Context overload.
 */
package app.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point for loading images: the Glide request manager tied to the lifecycle of the given
 * context, activity, fragment or view.
 */
public final class ImageLoader {

	/**
	 * No instances; all access is static.
	 */
	private ImageLoader() {
	}

	@NonNull
	public static RequestManager with(@NonNull Context context) {
		return Glide.with(context);
	}

	@NonNull
	public static RequestManager with(@NonNull Activity activity) {
		return Glide.with(activity);
	}

	@NonNull
	public static RequestManager with(@NonNull FragmentActivity activity) {
		return Glide.with(activity);
	}

	@NonNull
	public static RequestManager with(@NonNull Fragment fragment) {
		return Glide.with(fragment);
	}

	@NonNull
	public static RequestManager with(@NonNull View view) {
		return Glide.with(view);
	}

	/**
	 * Same as with(Context), under another name.
	 */
	@NonNull
	public static RequestManager get(@NonNull Context context) {
		return Glide.with(context);
	}

	/**
	 * Same as with(View), under another name.
	 */
	@NonNull
	public static RequestManager requestFor(@NonNull View view) {
		return Glide.with(view);
	}
}
