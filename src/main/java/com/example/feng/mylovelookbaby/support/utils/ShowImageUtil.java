/*
 * Wraps Glide 3 requests that load any source Glide accepts into an ImageView with fixed options:
 * gray or white placeholders, an error image, disk caching, and either centerCrop or a circle or
 * rounded transform from uilibrary. Overloads differ by what the request is bound to: the Fapp
 * application, an Activity, or a support Fragment. Binding to an Activity or Fragment lets Glide
 * pause or clear the load with that screen's lifecycle. The showImage family builds the request
 * step by step, so callers choose circle versus centerCrop, the error resource and caching. All
 * methods are static and keep no state.
 */
package com.example.feng.mylovelookbaby.support.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.glide.GlideCircleTransform;
import com.example.uilibrary.glide.GlideRoundTransform;

public class ShowImageUtil {
    /**
     * Bound to the application, so the load does not follow any screen's lifecycle;
     * DiskCacheStrategy.ALL keeps both the source and the cropped result on disk.
     */
    public static void showNomalImage(Object res, ImageView target){
        Glide.with(Fapp.application)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(target);
    }
    /**
     * Turns off both the disk cache and the memory cache, so every call loads the source again.
     */
    public static void showNomalImageWithoutCache(Object res, ImageView target){
        Glide.with(Fapp.application)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .into(target);
    }
    /**
     * Uses the same options as showNomalImage(Object, ImageView): application context, full disk
     * caching and centerCrop, with no transform.
     */
    public static void showCircleImage(Object res, ImageView target){
        Glide.with(Fapp.application)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(target);
    }
    /**
     * Sets no placeholder and no centerCrop, so the view keeps its current drawable until the load
     * ends, and the result is scaled by the view's own scaleType.
     */
    public static void showNomalImage(Activity activity, Object res, ImageView target){
		Glide.with(activity)
                .load(res)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }
    public static void showNomalImage(Fragment fragment, Object res, ImageView target){
		Glide.with(fragment)
                .load(res)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }
    public static void showCircleImage(Activity activity,Object res, ImageView target){
        Glide.with(activity)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(activity)})
                .into(target);
    }
    /**
     * fragment.getActivity() is null when the fragment is not attached, so call this only while it
     * is attached.
     */
    public static void showCircleImage(Fragment fragment,Object res, ImageView target){
        Glide.with(fragment)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(fragment.getActivity())})
                .into(target);
    }

    /**
     * The head-image variants differ from the circle ones only in their error drawable, which is
     * ic_parent_head instead of gray.
     */
    public static void showHeadImage(Activity activity,Object res, ImageView target){
        Glide.with(activity)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.mipmap.ic_parent_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(activity)})
                .into(target);
    }
    public static void showHeadImage(Fragment fragment,Object res, ImageView target){
        Glide.with(fragment)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.mipmap.ic_parent_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(fragment.getActivity())})
                .into(target);
    }
    public static void showNomalHeadImage(Activity activity,Object res, ImageView target){
        Glide.with(activity)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.mipmap.ic_parent_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(target);
    }
    public static void showNomalHeadImage(Fragment fragment,Object res, ImageView target){
        Glide.with(fragment)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.mipmap.ic_parent_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(target);
    }
    /**
     * px is passed unchanged to GlideRoundTransform together with the activity.
     */
    public static void showRoundTransImage(Activity activity,int px, Object res, ImageView target){
        Glide.with(activity)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(activity,px)})
                .into(target);
    }
    public static void showRoundTransImage(Fragment fragment,int px, Object res, ImageView target){
        Glide.with(fragment)
                .load(res)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(fragment.getActivity(),px)})
                .into(target);
    }
    /**
     * Uses a white placeholder and error color instead of gray, and passes a fixed 10 to
     * GlideRoundTransform.
     */
    public static void showVideoImage(Fragment fragment, Object res, ImageView target){
        Glide.with(fragment)
                .load(res)
                .placeholder(R.color.white)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(fragment.getActivity(),10)})
                .into(target);
    }

    /**
     * @param isCache 是否需要缓存到磁盘
     * @param errorResId 错误时显示图片，传入该参数可支持自定义
     */
    public static void showImage(Activity activity,boolean isCircle,Object res, ImageView target, int errorResId, boolean isCache){
        // Glide 3 builder methods change the builder itself, so the following calls take effect
        // even though their return values are discarded.
        DrawableRequestBuilder drawableTypeRequest = Glide.with(activity).load(res).placeholder(R.color.gray).error(errorResId);
        drawableTypeRequest.diskCacheStrategy(isCache?DiskCacheStrategy.ALL:DiskCacheStrategy.NONE);
        // Either the circle transform or centerCrop is applied, never both.
        if (isCircle){
            drawableTypeRequest.transform(new BitmapTransformation[]{new GlideCircleTransform(activity)});
        }else {
            drawableTypeRequest.centerCrop();
        }
        drawableTypeRequest.into(target);
    }

    /**
     * Unlike the Activity overload, isCache false here also skips the memory cache, so the image
     * is loaded fresh each time.
     */
    public static void showImage(Fragment fragment,boolean isCircle,Object res, ImageView target, int errorResId, boolean isCache){
        DrawableRequestBuilder drawableTypeRequest = Glide.with(fragment).load(res).placeholder(R.color.gray).error(errorResId);
        drawableTypeRequest.diskCacheStrategy(isCache?DiskCacheStrategy.ALL:DiskCacheStrategy.NONE);
        drawableTypeRequest.skipMemoryCache(!isCache);
        if (isCircle){
            // Takes the context from getContext(), which is null while the fragment is detached.
            drawableTypeRequest.transform(new BitmapTransformation[]{new GlideCircleTransform(fragment.getContext())});
        }else {
            drawableTypeRequest.centerCrop();
        }
        drawableTypeRequest.into(target);
    }
    /**
     * Behaves like the overload above with isCache true: disk caching is ALL and the memory cache
     * stays in use.
     */
    public static void showImage(Activity activity,boolean isCircle,Object res, ImageView target, int errorResId){
        DrawableRequestBuilder drawableTypeRequest = Glide.with(activity).load(res).placeholder(R.color.gray).error(errorResId);
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (isCircle){
            drawableTypeRequest.transform(new BitmapTransformation[]{new GlideCircleTransform(activity)});
        }else {
            drawableTypeRequest.centerCrop();
        }
        drawableTypeRequest.into(target);
    }
    /**
     * @param errorResId 错误时显示图片，传入该参数可支持自定义
     */
    public static void showImage(Fragment fragment,boolean isCircle,Object res, ImageView target, int errorResId){
        DrawableRequestBuilder drawableTypeRequest = Glide.with(fragment).load(res).placeholder(R.color.gray).error(errorResId);
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (isCircle){
            drawableTypeRequest.transform(new BitmapTransformation[]{new GlideCircleTransform(fragment.getContext())});
        }else {
            drawableTypeRequest.centerCrop();
        }
        drawableTypeRequest.into(target);
    }
}
