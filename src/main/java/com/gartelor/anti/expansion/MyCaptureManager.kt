/*
 * Adapts the barcode library's CaptureManager so that a decoded result goes to a callback as text,
 * replacing the base class's result handling.
 */
package com.gartelor.anti.expansion

import android.app.Activity
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class MyCaptureManager(
    activity: Activity,
    barcodeView: DecoratedBarcodeView,
    val decodeCallback: ((result: String) -> Unit)
) : CaptureManager(activity, barcodeView) {

    override fun returnResult(rawResult: BarcodeResult?) {
        // BarcodeResult's toString yields the decoded text that the callback receives.
        decodeCallback(rawResult.toString())
    }

    override fun returnResultTimeout() {
        // Timeouts are ignored
    }
}
