/*
 * Shows a one-time spotlight tip that highlights a view and gives it a title from a string
 * resource. The tip id is passed to showOnce, so the library stops showing that tip after its
 * first display.
 */
package com.gartelor.anti.expansion

import android.app.Activity
import android.view.View
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener

fun showGuidance(
    activity: Activity,
    view: View, tipId: String,
    title: Int,
    listener: ((String) -> Unit)? = null
) {
    val guidance = FancyShowCaseView.Builder(activity)
        .focusOn(view)
        .title(activity.getString(title))
        .showOnce(tipId)
        .fitSystemWindows(true)
        .enableAutoTextPosition()
        .dismissListener(object : DismissListener {
            // Dismissing and skipping both report the id to the same optional listener. A null id
            // reaches it as the text "null" through toString().
            override fun onDismiss(id: String?) {
                listener?.invoke(id.toString())
            }

            override fun onSkipped(id: String?) {
                listener?.invoke(id.toString())
            }
        })
        .build()

    guidance.show()
}
