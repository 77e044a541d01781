package com.gartelor.anti.expansion

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Fragment.alert(config: DialogConfig.() -> Unit): AlertDialog {
    val temp = DialogConfig().apply(config)
    AlertDialog.Builder(requireActivity()).run {
        temp.titleId?.apply { setTitle(this) }
        // Only the Fragment variant applies layoutId; the Activity variant below ignores it.
        temp.layoutId?.apply { setView(this) }
        temp.messageId?.apply { setMessage(this) }
        // Runs after messageId, so a literal message replaces a resource message.
        temp.message?.apply { setMessage(this) }
        temp.positiveTextId?.apply {
            setPositiveButton(temp.positiveTextId!!, DialogInterface.OnClickListener { _, _ ->
                temp.mPositive?.invoke()
            })
        }
        temp.negativeTextId?.apply {
            setNegativeButton(temp.negativeTextId!!, DialogInterface.OnClickListener { _, _ ->
                temp.mNegative?.invoke()
            })
        }
        // Back press or touching outside also runs the negative callback, so code there must
        // accept both paths.
        setOnCancelListener {
            temp.mNegative?.invoke()
        }
        // The dialog is already shown when returned; callers only dismiss or keep it.
        return this.show()
    }
}

fun Activity.alert(config: DialogConfig.() -> Unit): AlertDialog {
    val temp = DialogConfig().apply(config)

    // No cancel listener here: cancelling an Activity dialog does not call mNegative.
    AlertDialog.Builder(this).run {
        temp.titleId?.apply { setTitle(this) }
        temp.messageId?.apply { setMessage(this) }
        temp.message?.apply { setMessage(this) }
        temp.positiveTextId?.apply {
            setPositiveButton(temp.positiveTextId!!, DialogInterface.OnClickListener { _, _ ->
                temp.mPositive?.invoke()
            })
        }
        temp.negativeTextId?.apply {
            setNegativeButton(temp.negativeTextId!!, DialogInterface.OnClickListener { _, _ ->
                temp.mNegative?.invoke()
            })
        }
        return this.show()
    }
}
