package com.gartelor.anti.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.expansion.MyCaptureManager
import com.gartelor.anti.expansion.toast
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.tencent.mmkv.MMKV
import android.widget.ImageButton

class ScanCodeFragment : BaseFragment(), DecoratedBarcodeView.TorchListener {

	private lateinit var capture: CaptureManager
	private val switchFlashlightButton get() = requireView().findViewById<ImageButton>(R.id.switchFlashlightButton)
	private val barcodeScannerView get() = requireView().findViewById<DecoratedBarcodeView>(R.id.barcodeScannerView)
	private var flashState = false
	private val mmkv by lazy {
		MMKV.defaultMMKV()
	}
	private val mainViewModel by lazy {
		ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java)
	}

	// Splits the scanned text on "/" and takes the second segment as the card uid, so "A/B"
	// navigates with "B" while text with no "/" has no second segment and falls through to
	// rescanning.
	private val decodeCallback: (String) -> Unit = {
		toast(it)
		val split = it.split("/")
		val thisCardUid = split.getOrNull(1)
		if (thisCardUid != null) {
			findNavController().navigate(ScanCodeFragmentDirections.actionScanCodeFragmentToDevicesFragment(
					thisCardUid
			))

		} else {
			// No card id in the scanned code: keep scanning
			barcodeScannerView.resume()
			// Re-running setup makes a fresh capture manager and starts a new decode, since this
			// callback handles one result per decode; the spent one is released first.
			capture.onDestroy()
			initialView()
		}


	}

	override fun getLayoutId(): Int = R.layout.fragment_scan_code

	override fun initialView() {
		val hasFlash = requireActivity().application.packageManager
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
		if (!hasFlash) {
			switchFlashlightButton.run {
				visibility = View.GONE

			}
		} else {
			switchFlashlightButton.run {
				setOnClickListener {
					// The torch state is read from flashState, which only the torch listener
					// updates, so the button icon and the next toggle follow the real torch state.
					if (flashState) {
						barcodeScannerView.setTorchOff()
					} else {
						barcodeScannerView.setTorchOn()
					}
				}

			}


		}
		// The torch listener must be set before the first torch toggle, or onTorchOn and
		// onTorchOff never fire and flashState stays false.
		barcodeScannerView.setTorchListener(this)

		capture =
				MyCaptureManager(this.requireActivity(), barcodeScannerView, decodeCallback)
		capture.decode()


	}

	override fun onTorchOn() {
		flashState = true
		switchFlashlightButton.setImageResource(R.drawable.ic_flash_off)
	}

	override fun onTorchOff() {
		flashState = false
		switchFlashlightButton.setImageResource(R.drawable.ic_flash_on)
	}

	// Capture state is saved with the fragment so that it can be restored when the fragment is
	// recreated.
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		capture.onSaveInstanceState(outState)
	}

	override fun onResume() {
		super.onResume()
		capture.onResume()
	}

	override fun onPause() {
		super.onPause()
		capture.onPause()
	}

	// capture is lateinit and set in initialView, so these lifecycle calls assume initialView has
	// already run.
	override fun onDestroy() {
		super.onDestroy()
		capture.onDestroy()
	}

}
