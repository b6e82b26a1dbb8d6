package api

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image, from a URL or a drawable, into an ImageView through Glide. */
object ImageLoader {

    fun load(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    fun load(view: ImageView, drawableRes: Int) {
        Glide.with(view).load(drawableRes).into(view)
    }

    fun loadImage(view: ImageView, url: String?) = load(view, url)

    fun loadUrl(view: ImageView, url: String?) = load(view, url)

    fun loadDrawable(view: ImageView, drawableRes: Int) = load(view, drawableRes)
}
