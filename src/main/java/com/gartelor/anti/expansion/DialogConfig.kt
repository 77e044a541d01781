package com.gartelor.anti.expansion

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * Holds the settings gathered by the alert lambdas: optional title, layout and message resources,
 * a literal message, and button labels with their click actions. positiveButton and negativeButton
 * set a label and its action together, and any null field leaves that part off the dialog.
 */
class DialogConfig {
    @StringRes
    var titleId: Int? = null

    @LayoutRes
    var layoutId: Int? = null

    @StringRes
    var messageId: Int? = null
    var message: String? = null

    @StringRes
    var positiveTextId: Int? = null
    var mPositive: (() -> Unit)? = null

    @StringRes
    var negativeTextId: Int? = null
    var mNegative: (() -> Unit)? = null

    fun positiveButton(@StringRes textId: Int, positive: (() -> Unit)? = null) {
        positiveTextId = textId
        mPositive = positive
    }

    fun negativeButton(@StringRes textId: Int, negative: (() -> Unit)? = null) {
        negativeTextId = textId
        mNegative = negative
    }
}
