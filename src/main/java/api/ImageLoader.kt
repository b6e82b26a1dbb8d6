package api

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an alert's icon (a URL or a drawable id) into an ImageView through Glide. */
object ImageLoader {

    fun load(imageView: ImageView, source: Any?) {
        Glide.with(imageView.context).load(source).into(imageView)
    }

    fun loadDrawable(imageView: ImageView, drawableId: Int) = load(imageView, drawableId)

    fun loadUrl(imageView: ImageView, url: String?) = load(imageView, url)

    fun loadImage(imageView: ImageView, url: String?) = load(imageView, url)
}
