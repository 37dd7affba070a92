// Stand-in for ImagePreview (cc.shinichi.library, BigImageViewPager): shows one image full screen.
package cc.shinichi.library

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

class ImagePreview private constructor() {

    /** How to choose between a thumbnail and the original; with one image and no thumbnail, every strategy loads that image. */
    enum class LoadStrategy {
        Default
    }

    private var context: Context? = null
    private var image: String? = null

    fun setContext(context: Context) = apply { this.context = context }

    @Suppress("UNUSED_PARAMETER")
    fun setLoadStrategy(loadStrategy: LoadStrategy) = this

    fun setImage(image: String) = apply { this.image = image }

    /** Opens the image in a full-screen dialog over the (activity) context; a tap closes it. */
    fun start() {
        val context = checkNotNull(context) { "setContext() must be called before start()" }
        val image = checkNotNull(image) { "setImage() must be called before start()" }
        // the preview holds no context once shown
        this.context = null
        this.image = null
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(imageView)
        Glide.with(context).load(image).into(imageView)
        dialog.show()
    }

    companion object {
        val instance: ImagePreview by lazy { ImagePreview() }
    }
}
