/*
 * Builds Glide 3 bitmap requests from a URL or resource id. The URL request takes its placeholder,
 * error image, disk caching, optional circle crop and optional listener from a Config, then hands
 * the finished request to the view. The shorter load overloads fall back to defaultConfig and no
 * listener. loadBitmap runs the same URL request without a view and reports only to its listener.
 * CircleTransformation is the private crop applied when Config.circle is set.
 */
package com.norrerix.ixmerex.baselib.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.ixmerex.norrerix.R;
import com.norrerix.ixmerex.baselib.net.image.listener.LoaderListener;

/**
 * Loads images into views through Glide 3.
 */
public class ImageLoader {

    /**
     * How an image is shown: placeholder while loading, image on error, and whether it is cut to
     * a circle (avatars, pay icons).
     */
    public static class Config {
        final int placeholder;
        final int error;
        final boolean circle;

        Config(int placeholder, int error, boolean circle) {
            this.placeholder = placeholder;
            this.error = error;
            this.circle = circle;
        }
    }

    public static final Config defaultConfig = new Config(R.mipmap.image_loading, R.mipmap.image_error, false);
    /**
     * circleConfig uses one mipmap for both the loading and the error state, so a failed avatar
     * looks the same as one still loading.
     */
    public static final Config circleConfig = new Config(R.mipmap.icon_default, R.mipmap.icon_default, true);

    public static void load(ImageView imageView, String url) {
        load(imageView, url, defaultConfig);
    }

    /**
     * Resource loads skip Config entirely, so they get no placeholder, no error image and no
     * circle crop.
     */
    public static void load(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    public static void load(ImageView imageView, String url, Config config) {
        load(imageView, url, config, null);
    }

    /**
     * The listener, if any, hears of the loaded bitmap or of the failure.
     */
    public static void load(ImageView imageView, String url, Config config, final LoaderListener listener) {
        Context context = imageView.getContext();
        // SOURCE keeps only the downloaded original on disk, so a circle request is cropped again
        // from those bytes whenever the result is not in memory.
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(config.placeholder)
                .error(config.error)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
        if (config.circle) {
            request = request.transform(new CircleTransformation(context));
        }
        if (listener != null) {
            request = request.listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    listener.onError(e);
                    // Returning false leaves the failure to Glide, which still puts the error
                    // image into the view after the listener has run.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    listener.onSuccess(resource);
                    // Returning false again means Glide still sets the bitmap into the view; the
                    // listener only observes it.
                    return false;
                }
            });
        }
        request.into(imageView);
    }

    /**
     * Fetches an image without a view, e.g. to have it cached for a later screen.
     */
    public static void loadBitmap(Context context, String url, final LoaderListener listener) {
        // The application context ties the request to the app's lifecycle rather than to a screen,
        // so closing an activity does not cancel it.
        Glide.with(context.getApplicationContext())
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // With a null listener the image is only fetched and cached on disk.
                        if (listener != null) {
                            listener.onSuccess(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                });
    }

    /**
     * Crops the centre square of the image to a circle.
     */
    private static class CircleTransformation extends BitmapTransformation {

        CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The shorter side sets the square. A 200×100 image gives size 100, x 50 and y 0,
            // which is the middle 100×100 block.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // The pool may have no free bitmap of this size and return null, and then a new one is
            // created.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint();
            // The shader paints the square's pixels. Drawing a disc of radius size/2 at the centre
            // keeps only the circle and leaves the corners undrawn.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, paint);
            // outWidth and outHeight play no part in this: the result is always size by size.
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached transformed results by this id, so every CircleTransformation
            // counts as the same transformation.
            return "CircleTransformation()";
        }
    }
}
