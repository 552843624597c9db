/*
 * Glide RequestManager subclass whose overrides return TypedRequestBuilder and TypedRequestManager
 * instead of the base types, so chained calls keep the typed API. as(...) is the one place that
 * constructs builders; every other builder method calls the superclass and casts its result, which
 * relies on the superclass routing through the overridden as(...). Manager-returning methods cast
 * the superclass result back to this class, and setRequestOptions stores options as a
 * TypedRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class TypedRequestManager extends RequestManager {
	
	public TypedRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
	}
	
	@Override
	@NonNull
	public TypedRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
		// The superclass returns the manager it was called on, so the cast only narrows the type
		// for chaining.
		return (TypedRequestManager) super.addDefaultRequestListener(listener);
	}
	
	@NonNull
	@Override
	public synchronized TypedRequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
		return (TypedRequestManager) super.applyDefaultRequestOptions(options);
	}
	
	@Override
	@NonNull
	@CheckResult
	public <ResourceType> TypedRequestBuilder<ResourceType> as(
			@NonNull Class<ResourceType> resourceClass) {
		// glide and context are the superclass's protected fields, and passing this ties the
		// builder to this manager. A superclass method that built its builder some other way would
		// make the casts below throw ClassCastException.
		return new TypedRequestBuilder<>(glide, this, resourceClass, context);
	}
	
	@Override
	@NonNull
	@CheckResult
	public TypedRequestBuilder<Bitmap> asBitmap() {
		return (TypedRequestBuilder<Bitmap>) super.asBitmap();
	}
	
	@Override
	@NonNull
	@CheckResult
	public TypedRequestBuilder<Drawable> asDrawable() {
		return (TypedRequestBuilder<Drawable>) super.asDrawable();
	}
	
	@Override
	@NonNull
	@CheckResult
	public TypedRequestBuilder<File> asFile() {
		return (TypedRequestBuilder<File>) super.asFile();
	}
	
	@NonNull
	@Override
	@CheckResult
	public TypedRequestBuilder<GifDrawable> asGif() {
		return (TypedRequestBuilder<GifDrawable>) super.asGif();
	}
	
	@Override
	@NonNull
	@CheckResult
	public TypedRequestBuilder<File> download(@Nullable Object model) {
		return (TypedRequestBuilder<File>) super.download(model);
	}
	
	@Override
	@NonNull
	@CheckResult
	public TypedRequestBuilder<File> downloadOnly() {
		return (TypedRequestBuilder<File>) super.downloadOnly();
	}
	
	@Override
	@NonNull
	@CheckResult
	public TypedRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
		// Every load overload goes through the superclass, which returns a Drawable builder; the
		// cast holds for the same reason as in asDrawable.
		return (TypedRequestBuilder<Drawable>) super.load(bitmap);
	}
	
	@Override
	@NonNull
	@CheckResult
	public TypedRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
		return (TypedRequestBuilder<Drawable>) super.load(drawable);
	}
	
	@Override
	@NonNull
	@CheckResult
	public TypedRequestBuilder<Drawable> load(@Nullable String string) {
		return (TypedRequestBuilder<Drawable>) super.load(string);
	}
	
	@NonNull
	@Override
	@CheckResult
	public TypedRequestBuilder<Drawable> load(@Nullable Uri uri) {
		return (TypedRequestBuilder<Drawable>)super.load(uri);
	}
	
	@NonNull
	@Override
	@CheckResult
	public TypedRequestBuilder<Drawable> load(@Nullable File file) {
		return (TypedRequestBuilder<Drawable>) super.load(file);
	}
	
	@NonNull
	@Override
	@CheckResult
	public TypedRequestBuilder<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
		return (TypedRequestBuilder<Drawable>) super.load(resourceId);
	}
	
	@Override
	@CheckResult
	@Deprecated
	public TypedRequestBuilder<Drawable> load(@Nullable URL url) {
		return (TypedRequestBuilder<Drawable>) super.load(url);
	}
	
	@NonNull
	@Override
	@CheckResult
	public TypedRequestBuilder<Drawable> load(@Nullable byte[] model) {
		return (TypedRequestBuilder<Drawable>)super.load(model);
	}
	
	@NonNull
	@Override
	@CheckResult
	public TypedRequestBuilder<Drawable> load(@Nullable Object model) {
		return (TypedRequestBuilder<Drawable>)super.load(model);
	}
	
	@NonNull
	@Override
	public synchronized TypedRequestManager setDefaultRequestOptions(
			@NonNull RequestOptions requestOptions) {
		return (TypedRequestManager) super.setDefaultRequestOptions(requestOptions);
	}
	
	@Override
	protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
		// An options object that is already a TypedRequestOptions is stored as it is; any other is
		// applied onto a fresh TypedRequestOptions, so the manager keeps options of the typed
		// class even when a plain RequestOptions is passed in.
		if(requestOptions instanceof TypedRequestOptions){
			super.setRequestOptions(requestOptions);
		} else {
			super.setRequestOptions(new TypedRequestOptions().apply(requestOptions));
		}
	}
}
