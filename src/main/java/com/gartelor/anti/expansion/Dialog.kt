/*
 * Gives Fragments and Activities a small builder for AlertDialogs. The caller fills a DialogConfig
 * through a lambda, each field that was set is copied onto an AlertDialog.Builder, and the dialog
 * is shown and returned. Unset fields leave that part of the dialog out.
 */
package com.gartelor.anti.expansion

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Fragment.alert(config: DialogConfig.() -> Unit): AlertDialog {
    val dialogConfig = DialogConfig().apply(config)
    AlertDialog.Builder(requireActivity()).run {
        dialogConfig.titleId?.apply { setTitle(this) }
        // Inflates the given layout resource as the dialog's content view.
        dialogConfig.layoutId?.apply { setView(this) }
        dialogConfig.messageId?.apply { setMessage(this) }
        // When both messageId and message are set, the literal string is applied second and
        // replaces the resource message.
        dialogConfig.message?.apply { setMessage(this) }
        dialogConfig.positiveTextId?.apply {
            setPositiveButton(dialogConfig.positiveTextId!!, DialogInterface.OnClickListener { _, _ ->
                dialogConfig.mPositive?.invoke()
            })
        }
        dialogConfig.negativeTextId?.apply {
            setNegativeButton(dialogConfig.negativeTextId!!, DialogInterface.OnClickListener { _, _ ->
                dialogConfig.mNegative?.invoke()
            })
        }
        // Cancelling by back press or an outside touch runs the negative action, so callers see
        // one outcome for both kinds of dismissal.
        setOnCancelListener {
            dialogConfig.mNegative?.invoke()
        }
        return this.show()
    }
}

/**
 * Works like the Fragment version, but it ignores layoutId and sets no cancel listener, so
 * cancelling the dialog runs no callback.
 */
fun Activity.alert(config: DialogConfig.() -> Unit): AlertDialog {
    val dialogConfig = DialogConfig().apply(config)

    AlertDialog.Builder(this).run {
        dialogConfig.titleId?.apply { setTitle(this) }
        dialogConfig.messageId?.apply { setMessage(this) }
        dialogConfig.message?.apply { setMessage(this) }
        dialogConfig.positiveTextId?.apply {
            setPositiveButton(dialogConfig.positiveTextId!!, DialogInterface.OnClickListener { _, _ ->
                dialogConfig.mPositive?.invoke()
            })
        }
        dialogConfig.negativeTextId?.apply {
            setNegativeButton(dialogConfig.negativeTextId!!, DialogInterface.OnClickListener { _, _ ->
                dialogConfig.mNegative?.invoke()
            })
        }
        return this.show()
    }
}
