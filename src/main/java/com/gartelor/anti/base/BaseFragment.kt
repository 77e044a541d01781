package com.gartelor.anti.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutId() unless a screen inflates its own binding, then runs initialView,
 * initialSub and initialData in that order once the view exists.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    /**
     * Order matters. Views exist before observers use them, and observers are registered before
     * initialData starts loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialView()
        initialSub()
        initialData()
    }

    /** Looks up views and sets their listeners. */
    open fun initialView() {}

    /** Observes the view models. */
    open fun initialSub() {}

    /** Starts loading, once views and observers exist. */
    open fun initialData() {}
}
