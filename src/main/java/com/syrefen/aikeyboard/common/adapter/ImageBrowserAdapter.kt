/*
 * Feeds a ViewPager of full-screen images inside ShowImageActivity, one page per URL. Each page
 * first loads its image as a Bitmap only to read its size. It then loads the image again, either
 * into a PhotoView, which can play GIFs, or as a downloaded file into a SubsamplingScaleImageView
 * for very tall or very elongated images. picIsGifList is sized to the URL list at construction
 * and is filled in per position as PhotoView loads finish, so an entry reads false until its page
 * has loaded. Tapping either view closes the activity, long presses report the page position to
 * the listener from setLongClickListener, and setPrimaryItem records the visible page for
 * getPrimaryItem.
 */
package com.syrefen.aikeyboard.common.adapter

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.chrisbanes.photoview.PhotoView
import com.ralrivo.zl.framwork.wrapper.GlideApp
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.utils.ImageUtils
import com.syrefen.aikeyboard.base.widgets.RotationLoadingView
import com.syrefen.aikeyboard.common.ui.ShowImageActivity
import java.io.File

class ImageBrowserAdapter(context: ShowImageActivity, picUrls: ArrayList<String>) :
    PagerAdapter() {

    private val context: ShowImageActivity
    private val picUrls: List<String>
    /**
     * Height limit in pixels; a height at or above it sends the page to the subsampling view.
     */
    private val MAX_SIZE = 4096
    /**
     * Largest whole-number side ratio that is still shown in the PhotoView.
     */
    private val MAX_SCALE = 5

    private var mCurrentView: View? = null

    private var listener: OnLongClickListener? = null

    var picIsGifList: MutableList<Boolean> = ArrayList()

    init {
        this.context = context
        this.picUrls = picUrls

        // One false entry per URL keeps the later set(position, ...) calls within bounds.
        for (i in picUrls) picIsGifList.add(false)
    }

    override fun getCount(): Int {
        return picUrls.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val view = View.inflate(context, R.layout.item_image_browser, null)
        val imageView = view.findViewById<SubsamplingScaleImageView>(R.id.iv_item_image)
        val gifImageView = view.findViewById<PhotoView>(R.id.iv_item_image_gif)
        val loadingView = view.findViewById<RotationLoadingView>(R.id.loading_view)


        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        //最小放缩度
        imageView.setMinScale(1f)
        //最大放缩度
        imageView.setMaxScale(10f)

        try {
            //先以Bitmap加载，根据尺寸决定使用哪个控件显示
            loadingView.startRotationAnimation()
            // This Bitmap is only used to measure the image; it is requested a second time below
            // for display, and the spinner keeps running until one of those inner loads ends.
            GlideApp.with(context)
                .asBitmap()
                .load(picUrls.get(position))
                .dontAnimate()
                .dontTransform()
                .into(object : SimpleTarget<Bitmap?>() {
                    // If the measuring load fails, the default logo goes into the PhotoView and no
                    // second load is started.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        loadingView.stopRotationAnimation()
                        loadingView.visibility = View.GONE
                        gifImageView.setImageResource(R.mipmap.common_default_logo)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        val height = resource.height
                        val width = resource.width
                        // Ratios use integer division, so fractions are dropped: 500x2900 gives
                        // 2900/500 = 5 and stays in PhotoView, while 500x3000 gives 6 and goes to
                        // the subsampling branch; width is never compared with MAX_SIZE.
                        if (height < MAX_SIZE && height / width <= MAX_SCALE && width / height <= MAX_SCALE) {
                            //尺寸和宽高比在限制内，用PhotoView显示（支持gif）
                            imageView.visibility = View.GONE
                            gifImageView.visibility = View.VISIBLE

                            // Loading without asBitmap lets Glide return a GifDrawable for
                            // animated images; RESOURCE caches the decoded result on disk.
                            GlideApp.with(imageView.context)
                                .load(picUrls.get(position))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .error(R.mipmap.common_default_logo)
                                .listener(object : RequestListener<Drawable?> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable?>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        loadingView.stopRotationAnimation()
                                        loadingView.visibility = View.GONE
                                        // Returning false lets Glide still apply the error
                                        // drawable to the target.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable?>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        loadingView.stopRotationAnimation()
                                        loadingView.visibility = View.GONE
                                        // Marks whether this page decoded as an animated GIF, so
                                        // callers can tell GIF pages apart.
                                        picIsGifList.set(position, resource is GifDrawable)
                                        // Returning false lets Glide set the drawable on
                                        // gifImageView itself.
                                        return false
                                    }
                                })
                                .into(gifImageView)
                        } else {
                            //超大或超长图，下载文件后用SubsamplingScaleImageView显示
                            imageView.visibility = View.VISIBLE
                            gifImageView.visibility = View.GONE
                            picIsGifList.set(position, false)
                            // downloadOnly hands back the cached source file, so the subsampling
                            // view can decode it in tiles rather than as one full Bitmap.
                            GlideApp.with(context)
                                .load(picUrls.get(position))
                                .downloadOnly(object : SimpleTarget<File?>() {
                                    override fun onResourceReady(
                                        resource: File,
                                        transition: Transition<in File?>?
                                    ) {
                                        loadingView.stopRotationAnimation()
                                        loadingView.visibility = View.GONE
                                        //计算scale
                                        val scale = ImageUtils.getImageScale(
                                            context,
                                            resource.absolutePath
                                        )
                                        // Opens at the scale from ImageUtils.getImageScale, with
                                        // the state's center point at (0,0).
                                        imageView.setImage(
                                            ImageSource.uri(Uri.fromFile(resource)),
                                            ImageViewState(scale, PointF(0f, 0f), 1)
                                        )
                                    }
                                })
                        }
                    }
                })
        } catch (e: Exception) {
            // Only catches errors thrown while building and starting the request; exceptions
            // inside the async callbacks do not reach here.
            e.printStackTrace()
        }

        // A tap on either view closes the whole browser activity.
        imageView.setOnClickListener {
            context.finish()
        }
        imageView.setOnLongClickListener {
            // Reports the page position; returning false leaves the long press unconsumed.
            if (listener != null) listener!!.onLongClick(position)
            false
        }
        gifImageView.setOnClickListener {
            context.finish()
        }
        gifImageView.setOnLongClickListener {
            if (listener != null) listener!!.onLongClick(position)
            false
        }

        // The pager removes this view again through destroyItem.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view === `object`
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        container.removeView(`object` as View)
    }

    override fun setPrimaryItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        super.setPrimaryItem(container, position, `object`)
        // Remembers the page the pager currently shows.
        mCurrentView = `object` as View
    }

    /**
     * Throws NullPointerException if called before the pager has set a primary item.
     */
    fun getPrimaryItem(): View {
        return mCurrentView!!
    }

    fun setLongClickListener(listener: OnLongClickListener) {
        this.listener = listener
    }

    interface OnLongClickListener {
        fun onLongClick(position: Int)
    }
}
