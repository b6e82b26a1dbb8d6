/*
 * Data-binding adapters that fill an ImageView with a tractor picture and then play an entrance
 * animation. Both adapters look up a bundled drawable from model and make through
 * HomeActivity.getImageResId, and fall back to the generic tractor when either value is null.
 * loadTractorImage prefers a remote image loaded through Glide when a URL is given. A helper
 * builds a video thumbnail address from an id.
 */
package api

import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.caltalio.lib.traclytics.AnimationResIds
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity

object TractorImageBindings {

    @JvmStatic
    @BindingAdapter("make", "model")
    fun loadMakeModelImage(imageView: ImageView, make: String?, model: String?) {
        val modelResId = if (make == null || model == null) {
            DrawableIds.generic_tractor
        } else {
            HomeActivity.getImageResId(model, make)
        }
        imageView.setImageResource(modelResId)
        imageView.startAnimation(
            AnimationUtils.loadAnimation(imageView.context, AnimationResIds.slide_down)
        )
    }

    @JvmStatic
    @BindingAdapter("make", "model", "tractorImgUrl")
    fun loadTractorImage(
        imageView: ImageView,
        make: String?,
        model: String?,
        tractorImgUrl: String?
    ) {

        val modelResId =
            if (make == null || model == null)
                DrawableIds.generic_tractor
            else
                HomeActivity.getImageResId(model, make)

        // When a URL is present, the drawable looked up from make and model is not used. Glide
        // shows only a generic placeholder until the download completes.
        if (tractorImgUrl.isNullOrEmpty()) {
            imageView.setImageResource(modelResId)
        } else {
            val placeholderRes =
                if (model != null && model.contains("harvester")) {
                    DrawableIds.generic_harvester
                } else {
                    DrawableIds.generic_tractor
                }
            Glide.with(imageView.context)
                .load(tractorImgUrl)
                .placeholder(placeholderRes)
                .into(imageView)
        }
        // The animation starts right away, without waiting for Glide to finish loading.
        imageView.startAnimation(
            AnimationUtils.loadAnimation(imageView.context, AnimationResIds.slide_left)
        )
    }

    fun getYoutubeThumbnailUrl(videoId: String): String {
        return "http://img.youtube.com/vi/$videoId/0.jpg"
    }
}
