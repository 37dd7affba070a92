/*
 * Wraps the generated GlideApp builder so views can load images with a small set of fixed option
 * combinations. Each function builds one request from the given context and sends it straight into
 * the ImageView. The request gets a placeholder, either passed in or the shared default logo, and
 * an optional transformation: a circle crop, rounded corners, or a center crop followed by a
 * drawable mask. No state is kept between calls. Only the avatarType variants change the URL,
 * adding OSS resize parameters before loading.
 */
package com.ralrivo.zl.framwork.wrapper

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ralrivo.zl.framwork.R
import com.ralrivo.zl.framwork.utils.getDp2px

import jp.wasabeef.glide.transformations.MaskTransformation

/**
 * 基于 GlideApp 的图片加载封装
 */
object ImageLoad {
/**
 * DiskCacheStrategy.RESOURCE keeps only the decoded, transformed result on disk, not the source
 * bytes. With no error drawable set, Glide falls back to the placeholder when a load fails.
 */
fun displayImage(context: Context, url: Any?, emptyImg: Int, iv: ImageView) {
    GlideApp.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(emptyImg)
            .into(iv)
}

/**
 * The listener receives both success and failure callbacks. If it returns true, Glide does not set
 * the result on the view itself.
 */
fun displayImage(context: Context, url: Any?, emptyImg: Int, iv: ImageView, listener: RequestListener<Drawable>) {
    GlideApp.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(emptyImg)
            .listener(listener)
            .into(iv)
}

/**
 * asBitmap decodes to a single Bitmap, so animated sources such as GIFs show one still frame.
 */
fun displayImageAsBitmap(context: Context, url: Any?, emptyImg: Int, iv: ImageView) {
    GlideApp.with(context)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(emptyImg)
            .into(iv)
}

fun displayImage(context: Context, url: Any?, emptyImg: Drawable, iv: ImageView) {
    GlideApp.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(emptyImg)
            .into(iv)
}

/**
 * The shared default logo serves as both placeholder and error image. Priority.HIGH asks Glide to
 * schedule this load ahead of normal-priority requests.
 */
fun displayImage(context: Context, url: Any?, iv: ImageView) {
    GlideApp.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(RequestOptions()
                    .priority(Priority.HIGH)
                    .placeholder(R.mipmap.common_default_logo)
                    .error(R.mipmap.common_default_logo))
            .into(iv)
}

/**
 * Same options as the three-argument displayImage, but decoded as a Bitmap.
 */
fun displayImage2(context: Context, url: Any?, iv: ImageView) {
    GlideApp.with(context)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(RequestOptions()
                    .priority(Priority.HIGH)
                    .placeholder(R.mipmap.common_default_logo)
                    .error(R.mipmap.common_default_logo))
            .into(iv)
}

fun displayImage(context: Context, url: Any?, iv: ImageView, listener: RequestListener<Drawable>) {
    GlideApp.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(RequestOptions()
                    .priority(Priority.HIGH)
                    .placeholder(R.mipmap.common_default_logo)
                    .error(R.mipmap.common_default_logo))
            .listener(listener)
            .into(iv)
}

/**
 * No disk cache strategy is set here, so Glide's default applies. CircleCrop center-crops the
 * image to a square, then clips it to a circle.
 */
fun displayCircleImage(context: Context, url: String?, emptyImg: Int, iv: ImageView) {
    GlideApp.with(context)
            .load(url)
            .placeholder(emptyImg)
            .transform(CircleCrop())
            .into(iv)
}

fun displayCircleImage(context: Context, url: String?, emptyImg: Drawable, iv: ImageView) {
    GlideApp.with(context)
            .load(url)
            .placeholder(emptyImg)
            .transform(CircleCrop())
            .into(iv)
}

/**
 * avatarType picks the mask. Any value other than 1, including the default 0 and null, uses the
 * default mask on the unchanged URL. A value of 1 uses the hexagon mask and a URL sized for a
 * 100dp width.
 */
fun displaySuperElipseImage(context: Context, url: String?, iv: ImageView, avatarType: Int? = 0) {
    when {
        avatarType != 1 -> {
            GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .placeholder(R.mipmap.common_default_logo)
                    .transform(MultiTransformation(CenterCrop(), MaskTransformation(R.drawable.bg_default_mask)))
                    .into(iv)
        }
        else -> {
            //未带 OSS 处理参数时追加缩放参数
            var url = url
            // A null url also enters this branch, because the safe call yields null, which is not
            // true.
            if (url?.contains("x-oss-process") != true) {
                url = "${url}?x-oss-process=image/resize,m_lfit,w_${getDp2px(100)}/quality,q_90"
            }
            GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .placeholder(R.mipmap.common_default_logo)
                    .transform(MultiTransformation(CenterCrop(), MaskTransformation(R.drawable.bg_default_hexagon)))
                    .into(iv)
        }
    }
}

/**
 * Matches the avatarType != 1 branch of displaySuperElipseImage.
 */
fun displaySuperElipseImageAsBitmap(context: Context, url: String?, iv: ImageView) {
    GlideApp.with(context)
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.common_default_logo)
            .transform(MultiTransformation(CenterCrop(), MaskTransformation(R.drawable.bg_default_mask)))
            .into(iv)
}
fun displaySuperElipseImageAsBitmap(context: Context, url: String?,emptyImg:Int, iv: ImageView) {
    GlideApp.with(context)
            .asBitmap()
            .load(url)
            .placeholder(emptyImg)
            .transform(MultiTransformation(CenterCrop(), MaskTransformation(R.drawable.bg_default_mask)))
            .into(iv)
}

/**
 * Same branching as displaySuperElipseImage, but the placeholder is passed in, and for type 1 the
 * resize mode differs.
 */
fun displaySuperElipseImageAsBitmap(context: Context, url: String?,emptyImg:Int, iv: ImageView, avatarType: Int?) {
    when {
        avatarType != 1 -> {
            GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .placeholder(emptyImg)
                    .transform(MultiTransformation(CenterCrop(), MaskTransformation(R.drawable.bg_default_mask)))
                    .into(iv)
        }
        else -> {
            //未带 OSS 处理参数时追加缩放参数
            var url = url
            if (url?.contains("x-oss-process") != true) {
                // Uses m_fixed where displaySuperElipseImage uses m_lfit. The width is still
                // getDp2px(100) pixels.
                url = "${url}?x-oss-process=image/resize,m_fixed,w_${getDp2px(100)}/quality,q_90"
            }
            GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .placeholder(emptyImg)
                    .transform(MultiTransformation(CenterCrop(), MaskTransformation(R.drawable.bg_default_hexagon)))
                    .into(iv)
        }
    }
}

/**
 * CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped,
 * view-sized image.
 */
fun displayRoundRadiusImage(context: Context, url: String?, emptyImg: Int, roundingRadius: Int, iv: ImageView) {
    GlideApp.with(context)
            .load(url)
            .placeholder(emptyImg)
            .transform(CenterCrop(), RoundedCorners(roundingRadius))
            .addListener(object : RequestListener<Drawable> {
                // Returning false from both callbacks keeps Glide's normal handling: the loaded
                // drawable, or the failure fallback, is still set on the view.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) = false

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false
            })
            .into(iv)
}

fun displayRoundRadiusImage(context: Context, url: String?, roundingRadius: Int, iv: ImageView) {
    GlideApp.with(context)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(roundingRadius))
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) = false

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false
            })
            .into(iv)
}

/**
 * With no placeholder, the view is blank until the bitmap arrives.
 */
fun displayRoundRadiusImageAsBitmap(context: Context, url: String?, roundingRadius: Int, iv: ImageView) {
    GlideApp.with(context)
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(roundingRadius))
            .into(iv)
}

/**
 * This overload applies only RoundedCorners, with no CenterCrop first and no listener, so the
 * image is not cropped to the view before its corners are rounded.
 */
fun displayRoundRadiusImage(context: Context, url: String?, emptyImg: Drawable, roundingRadius: Int, iv: ImageView) {
    GlideApp.with(context)
            .load(url)
            .placeholder(emptyImg)
            .transform(RoundedCorners(roundingRadius))
            .into(iv)
}
}
