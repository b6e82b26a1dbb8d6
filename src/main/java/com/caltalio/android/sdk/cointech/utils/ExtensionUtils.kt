/*
 * Extension helpers for an Android SDK's views, images, banners and background calls. View helpers
 * convert dp to pixels through Context.dpToPx, and the setBannerRatio variants express a ratio as
 * a ConstraintLayout dimension ratio. The Glide loaders share one request chain; loadBanner also
 * reports a campaign impression after each successful load. Banners auto-scroll in one of two
 * ways: a suspend loop that rotates the adapter list, or one Timer per RecyclerView kept in a weak
 * map. The two apiCall overloads both catch exceptions, but only the public one checks
 * connectivity first and does not wait for the work to finish.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.ScrollingItemAdapter
import com.caltalio.android.sdk.cointech.network.ExecuteApiCall
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.WeakHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

/**
 * Runs [execute] in a child coroutine and passes any thrown exception to [onException].
 */
private suspend fun apiCall(execute: suspend () -> Unit, onException: (Exception) -> Unit) {
    // coroutineScope does not return until the launched child finishes, so this overload suspends
    // its caller until execute completes or fails. Catching inside launch keeps a failure from
    // cancelling the scope.
    coroutineScope {
        launch {
            try {
                execute()
            } catch (e: Exception) {
                onException(e)
            }
        }
    }
}
/**
 * Turns the first occurrence of atText into an inline image of width by height pixels. For text
 * "Earn 10 coins" and atText "coins", index is 8 and end is 13. If the drawable cannot be
 * resolved, the text is left unchanged.
 */
internal fun TextView.addImage(atText: String, @DrawableRes drawableRes: Int, width: Int, height: Int) {
    val ssb = SpannableStringBuilder(text)
    ContextCompat.getDrawable(context, drawableRes)?.apply {
        // mutate() detaches this drawable from the shared resource state, so later changes to it
        // don't reach other drawables loaded from the same resource.
        mutate()
        setBounds(0, 0, width, height)
        val index = text.indexOf(atText)
        val end = index + atText.length
        // INCLUSIVE_EXCLUSIVE widens the span when text is inserted at its start but not at its
        // end.
        ssb.setSpan(VerticalImageSpan(this), index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        setText(ssb, TextView.BufferType.SPANNABLE)
    }
}

internal fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

/**
 * Resolves and returns the color int for colorRes; nothing is set on the Context.
 */
internal fun Context.setColor(colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * Puts the drawable at its intrinsic size on the start side and clears the other three compound
 * drawables.
 */
internal fun TextView.setLeftDrawable(drawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(
            context,
            drawableRes
        ),
        null,
        null,
        null
    )
}

/**
 * Arguments are in dp. A null argument leaves that margin as it is. The params object is changed
 * in place and is not reassigned.
 */
internal fun View.setMargin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    // If the layout params carry no margins, the call does nothing.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { p.leftMargin = dpToPx(it) }
        top?.let { p.topMargin = dpToPx(it) }
        right?.let { p.rightMargin = dpToPx(it) }
        bottom?.let { p.bottomMargin = dpToPx(it) }
    }
}

internal fun View.visible() {
    visibility = View.VISIBLE
}

internal fun View.invisible() {
    visibility = View.INVISIBLE
}

internal fun View.gone() {
    visibility = View.GONE
}

/**
 * Multiplies dp by the display density and truncates to an Int. For example, 10dp at density 2.625
 * gives 26.25, which becomes 26.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
).toInt()

fun ImageView.loadAsset(
    url: String?,
    transitionOptions: TransitionOptions<*, in Drawable>? = null,
    onGifReady: ((GifDrawable) -> Unit)? = null,
    onAnimationFinished: (() -> Unit)? = null,
    onDrawableReady: ((Drawable) -> Unit)? = null,
    onFailed: ((GlideException?) -> Unit)? = null
) {
    // Glide.with(view) ties the request to the lifecycle of the view's host.
    Glide.with(this)
        .load(url)
        .listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                onFailed?.invoke(e)
                // Returning false lets Glide continue with its normal failure handling on the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable?>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // GIFs get onGifReady plus an end-of-animation callback. Every other drawable only
                // reaches onDrawableReady.
                when (resource) {
                    is GifDrawable -> {
                        onGifReady?.invoke(resource)
                        resource.registerAnimationCallback(
                            object : Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable) {
                                    super.onAnimationEnd(drawable)
                                    onAnimationFinished?.invoke()
                                }
                            }
                        )
                    }
                    else -> onDrawableReady?.invoke(resource)
                }
                // Returning false lets Glide still place the resource into this ImageView.
                return false
            }

        }).let {
            // let keeps the chain intact while adding a transition only when one was given.
            if (transitionOptions != null) {
                it.transition(transitionOptions)
            } else {
                it
            }
        }
        .into(this)
}

/**
 * The timeout of 180000 ms is three minutes. Failed loads show ic_no_image. DiskCacheStrategy.ALL
 * caches both the source data and the transformed result. An IllegalArgumentException thrown while
 * building or starting the request is dropped, and the view keeps what it showed before.
 */
internal fun ImageView.loadImage(
    obj: Any?,
    placeHolder: Drawable? = null,
    listener: RequestListener<Drawable>? = null,
    useAnimationPool: Boolean = true
) {
    try {
        Glide.with(context)
            .load(obj)
            //Image load Timeout 3min
            .timeout(180000)
            .placeholder(placeHolder)
            .error(R.drawable.ic_no_image)
            .addListener(listener)
            .useAnimationPool(useAnimationPool)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    } catch (e: IllegalArgumentException) {
    }
}

internal fun ImageView.loadBanner(
    url: String,
    placeHolder: Drawable? = null,
    listener: RequestListener<Drawable>? = null,
    campaignChannel: BaseCampaignChannel,
) {
    // listener() replaces any earlier listeners, while addListener() appends. This order keeps
    // both the impression listener and the caller's listener.
    try {
        Glide.with(context)
            .load(url)
            .placeholder(placeHolder)
            //Image load Timeout 3min
            .timeout(180000)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Runs on every successful load of this request, cache hits included, so
                    // reloading the same banner reports another impression.
                    ExecuteApiCall.sendCampaignImpressions(campaignChannel)
                    return false
                }
            })
            .addListener(listener)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    } catch (e: Exception) {
    }
}

/**
 * Gson parses a JSON array into Array<T>, which is wrapped as a list view of that array. The !!
 * throws NullPointerException when Gson returns null.
 */
internal fun <T> String.toArray(clazz: Class<Array<T>>): List<T> = Gson().fromJson(this, clazz)!!.asList()

/**
 * This Functions adds a listener to the DatabaseReference. The Listener will give the DataSnapshot as soon as there's
 * value in the db. This Function calls the parameter function passed two parameters; 1. DataSnapshot if the task is
 * successful, else null, 2. DatabaseError if the task is failed.
 */
fun DatabaseReference.addValueListener(valueListener: (DataSnapshot?, error: DatabaseError?) -> Unit): ValueEventListener {
    // The listener fires once with the current value and again on every change. The returned
    // instance is what a caller needs to detach it later.
    return this.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            valueListener.invoke(snapshot, null)
        }

        override fun onCancelled(error: DatabaseError) {
            valueListener.invoke(null, error)
        }
    })
}

/**
 * Builds a filtered list and reports whether it has at least one element of klass.
 */
internal fun <R> Iterable<*>.containsInstanceOf(klass: Class<R>) = filterIsInstance(klass).isNotEmpty()

/**
 * Prefixing "H," makes ConstraintLayout compute height from width. For "16:9" and a width of
 * 320px, the height becomes 180px. The params must be ConstraintLayout.LayoutParams, or the cast
 * throws. Reassigning them makes the view lay out again.
 */
internal fun VideoView.setBannerRatio(bannerRatio: String) {
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    params.dimensionRatio = "H,$bannerRatio"
    this.layoutParams = params
}

/**
 * Hides the view before pausing, so a paused animation is never left on screen.
 */
internal fun LottieAnimationView.pause() {
    gone()
    pauseAnimation()
}

internal fun LottieAnimationView.play() {
    visible()
    playAnimation()
}

/**
 * Same ratio rule as the VideoView version, applied to an ImageView.
 */
internal fun ImageView.setBannerRatio(bannerRatio: String) {
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    params.dimensionRatio = "H,$bannerRatio"
    this.layoutParams = params
}

/**
 * This function is used to compute Id of Resources which are added Programmatically to set to resource
 * like [View],[String],[Color],[Drawable] etc.
 */
fun <T :Class<*>> T.getId(resourceName: String): Int {
    return try {
        // Looks up the static field named resourceName on this class, for example a generated R
        // class. Any failure, such as a missing or non-int field, returns -1.
        val idField = this.getDeclaredField(resourceName)
        // The field is static, so the object passed to getInt is ignored.
        idField.getInt(idField)
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    }
}

/**
 * The block runs only when the current params are of type T. It edits them in place without
 * reassigning them.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) block(layoutParams as T)
}

internal fun YouTubePlayerView.setBannerRatio(bannerRatio: String) {
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    params.dimensionRatio = "H,$bannerRatio"
    this.layoutParams = params
}

/**
 * Clicks only when the stored count for this campaign equals autoOpenCount and the auto-popup flag
 * is false. For example, autoOpenCount 3 with a stored count of 3 and flag false triggers the
 * click.
 */
internal fun View.performAutoClick(campaignChannel: BaseCampaignChannel) {
    if (SdkPreferenceUtil.getCampaignCount(campaignChannel.campaignId) == campaignChannel.autoOpenCount
        && !SdkPreferenceUtil.getAutoPopupCampaignCount(campaignChannel.campaignId)) {
        performClick()
    }
}


/**
 * Loops until the calling coroutine is cancelled, since delay is its only cancellation point. It
 * touches views, so it must run on the main thread.
 */
internal suspend fun autoScrollBannerListCircular(view: RecyclerView, scrollAmount: Int, adapter :ScrollingItemAdapter, scrollSpeed: Long = 2000L) {
    while (true) {
        if (view.canScrollHorizontally(1)) {
            view.smoothScrollBy(scrollAmount, 0)
        } else {
            // At the right end, rotates the list so the first visible item moves to the front. For
            // example, [A,B,C,D] with first visible 2 becomes [C,D,A,B], letting scrolling
            // continue.
            val layoutManager = view.layoutManager as LinearLayoutManager
            val firstItem = layoutManager.findFirstVisibleItemPosition()
            if (firstItem != RecyclerView.NO_POSITION) {
                val itemList = adapter.currentList
                val tempList: List<BaseCampaignChannel> =
                    itemList.subList(0, firstItem)
                val newList = itemList.subList(firstItem, itemList.size) + tempList
                adapter.submitList(newList)
            }
        }
        // The default 2000 is treated as milliseconds; any other value is treated as seconds, so 5
        // waits 5000 ms.
        if (scrollSpeed != 2000L) delay(scrollSpeed * 1000) else delay(scrollSpeed)
    }
}


/**
 * Weak keys let a discarded RecyclerView be collected together with its map entry. Each view has
 * at most one timer in the map.
 */
private val bannerScrollTimers = WeakHashMap<RecyclerView, Timer>()

internal fun autoScrollBannerList(recyclerView: RecyclerView, delay: Long = 2000L) {
    val DELAY_MS: Long
    val PERIOD_MS: Long
    // Same unit rule as scrollSpeed above: 2000 means a 2000 ms period, and 4 means 4000 ms. The
    // first run is immediate.
    if(delay!=2000L){
       DELAY_MS =0
     PERIOD_MS =delay * 1000
    }else{
         DELAY_MS =0
        PERIOD_MS =delay
    }
    LinearSnapHelper().attachToRecyclerView(recyclerView)
    val lManager = recyclerView.layoutManager as  LinearLayoutManager;
    // The last index is read once, when scheduling. With 5 items it is 4.
    val recyclerViewItemCount = recyclerView.adapter!!.itemCount -1
    val timer: Timer? = Timer() // This will create a new Thread
    // put returns the timer previously stored for this view, and cancelling it keeps one timer
    // running per RecyclerView.
    timer?.let { bannerScrollTimers.put(recyclerView, it)?.cancel() }
    recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        // Detaching stops the timer and removes this listener; the map entry stays until the view
        // is collected.
        override fun onViewDetachedFromWindow(v: View) {
            timer?.cancel()
            v.removeOnAttachStateChangeListener(this)
        }
    })
    timer?.schedule(object : TimerTask() {
        override fun run() {
            // TimerTask runs on the timer's own thread, so the scroll is posted to the view's UI
            // thread.
            recyclerView.post {
                // With last index 4, a last fully visible position of 2 scrolls to 3, and position
                // 4 wraps to 0. The value -1 (no position) also falls into this first branch.
                if(lManager.findLastCompletelyVisibleItemPosition() < recyclerViewItemCount){
                    lManager.smoothScrollToPosition(recyclerView,RecyclerView.State(),lManager.findLastCompletelyVisibleItemPosition()+1)
                }else if(lManager.findLastCompletelyVisibleItemPosition() == recyclerViewItemCount){
                    lManager.smoothScrollToPosition(recyclerView,RecyclerView.State(),0)
                }
            }
        }
    }, DELAY_MS, PERIOD_MS)
}

/**
 * inline allows the lambda's return to exit this function. When nothing matches, the result is 0,
 * the same as a match at index 0.
 */
inline fun <R> Iterable<*>.indexOfInstance(klass: Class<R>): Int {
    forEachIndexed { index, item ->
        if (klass.isInstance(item))
            return index
    }
    return 0
}

internal fun Bundle.toMap(): Map<String, String> {
    val map = HashMap<String, String>()
    for (key in keySet()) {
        // getString gives null for keys whose value is not a String, so only string entries are
        // copied.
        getString(key)?.let { map[key] = it }
    }
    return map
}

internal fun ImageView.bannerSize(bannerType: String) {
    // The sizes are 70, 130 and 194 dp, converted through ViewUtils.dpToPixel. Any other type
    // keeps the current height.
    val height = when (bannerType) {
        "small_banner" -> ViewUtils.dpToPixel(context, 70f)
        "medium_banner" -> ViewUtils.dpToPixel(context, 130f)
        "large_banner" -> ViewUtils.dpToPixel(context, 194f)
        else -> layoutParams.height
    }
    // Replaces the params with new LinearLayout params, so margins and other fields from the old
    // params are not carried over.
    layoutParams = LinearLayout.LayoutParams(layoutParams.width, height)
}

/**
 * Unlike the private overload, this one checks connectivity first. It launches in GlobalScope and
 * does not wait, so the work outlives the caller and is not cancelled with it.
 */
suspend fun apiCall(execute: suspend () -> Unit, onNoInternet: () -> Unit, onException: (Exception) -> Unit) {
    NetworkUtils.isInternetAvailable {
        if (it) {
            GlobalScope.launch {
                try {
                    execute.invoke()
                } catch (exception: Exception) {
                    onException.invoke(exception)
                }
            }
        } else {
            onNoInternet.invoke()
        }
    }
}
