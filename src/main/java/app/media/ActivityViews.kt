/*
 * Holds an optional activity and any number of views; with the no-argument constructor both fields
 * stay null.
 */
package app.media

import android.app.Activity
import android.view.View

class ActivityViews() {
    private var activity: Activity? = null
    private var views: Array<out View>? = null

    constructor(activity: Activity?, vararg views: View) : this() {
        this.activity = activity
        this.views = views
    }
}
