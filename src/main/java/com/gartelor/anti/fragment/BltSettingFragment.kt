/*
 * Shows the settings screen for the connected battery's Bluetooth link and turns taps into view
 * model commands. Its view model is scoped to this fragment but is built from the activity's
 * MainViewModel. The rename and sleep buttons open confirmation dialogs: disconnecting calls the
 * view model and then watches for the link to drop, and renaming checks the name's byte length
 * before sending it with the address shown on screen. Reported sleep or disconnection pops back to
 * homeFragment, and rename state drives a progress bar or a failure alert.
 */
package com.gartelor.anti.fragment

import android.bluetooth.BluetoothProfile
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.app.App
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.databinding.FragmentBltSettingBinding
import com.gartelor.anti.expansion.alert
import com.gartelor.anti.viewmodel.BltSettingViewModel
import com.gartelor.anti.viewmodel.factory.BltSettingViewModelFactory
import com.google.android.material.textfield.TextInputEditText

class BltSettingFragment : BaseFragment() {

    /**
     * Created on first use, so it must not be read before the fragment is attached to an activity,
     * or requireActivity throws.
     */
    private val viewModel: BltSettingViewModel by lazy {
        val mainViewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java)
        val factory = BltSettingViewModelFactory(App.instance, mainViewModel)
        ViewModelProviders.of(this, factory).get(BltSettingViewModel::class.java)
    }

    private lateinit var fragmentBinding: FragmentBltSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentBinding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        fragmentBinding.viewModel = viewModel
        // Tying bound LiveData to the view's lifecycle stops updates to the binding once the view
        // is destroyed.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentBinding.root
    }

    override fun getLayoutId(): Int = R.layout.fragment_blt_setting

    override fun initialView() {
        requireView().findViewById<TextView>(R.id.renameBtn).setOnClickListener { showRenameDialog() }
        requireView().findViewById<Button>(R.id.bltSleepBtn).setOnClickListener { showDisconnectDialog() }
    }

    private fun showPopupMenu() {
        val popupMenu = PopupMenu(
            requireActivity(),
            requireView().findViewById<ConstraintLayout>(R.id.bltLayout)
        )
        popupMenu.menuInflater.inflate(R.menu.bltsetting_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when {
                item.itemId == R.id.disconnect -> {
                    showDisconnectDialog()
                }

                item.itemId == R.id.rename -> {
                    showRenameDialog()
                }
            }
            true
        }
        popupMenu.show()
    }

    private fun showDisconnectDialog() {
        alert {
            messageId = R.string.disconnect
            negativeTextId = R.string.cancel
            positiveButton(R.string.ok) {
                viewModel.disconnect()
                // The observer is registered only after the user confirms, and it navigates home
                // once the view model reports true.
                subConnectStateLiveData()
            }
        }
    }

    private fun showRenameDialog() {
        var inputEditText: TextInputEditText? = null
        alert {
            titleId = R.string.rename_title
            layoutId = R.layout.dialog_rename
            negativeButton(R.string.cancel)
            positiveButton(R.string.ok) {
                // If the dialog's edit text was not found, the OK button closes the dialog without
                // renaming.
                val name = inputEditText?.text?.toString() ?: return@positiveButton
                // The name must be 5 to 12 bytes long in UTF-8
                if (name.toByteArray().size in 5..<13) {
                    // For example, "Battery" is 7 bytes and is sent. "abcd" is 4 bytes and a name
                    // of five 3-byte characters is 15 bytes, so both show the tip instead.
                    viewModel.renameBattery(
                        name,
                        requireView().findViewById<TextView>(R.id.addressTv).text.toString()
                    )
                } else {
                    // The receiver is named so the fragment's alert extension opens a new dialog
                    // instead of resolving against the builder receiver.
                    this@BltSettingFragment.alert {
                        messageId = R.string.rename_tip
                        positiveButton(R.string.ok)
                    }
                }
            }
        }.also {
            // This runs once alert has returned the dialog, so the field is set before any click
            // can run the OK lambda. It is prefilled with the current name.
            inputEditText = it.findViewById(R.id.nameInputEdt)
            val editTextView: TextInputEditText = inputEditText ?: return@also
            editTextView.setText(requireView().findViewById<TextView>(R.id.nameTv).text)
        }
    }

    override fun initialSub() {
        viewModel.sleepBltLiveData.observe(this) {
            // Passing false keeps homeFragment on the stack, so that screen is shown rather than
            // removed.
            if (it) findNavController().popBackStack(R.id.homeFragment, false)
        }
        // True means a rename has started, and false means it failed.
        viewModel.renameLiveData.observe(this) {
            if (it) {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.renameProgressBar).show()
            } else {
                alert {
                    titleId = R.string.notice_fragment_label
                    messageId = R.string.rename_failed
                    positiveTextId = R.string.ok
                }
            }
        }
        viewModel.batteryNameLiveData.observe(this) {
            // Only a connected state hides the progress bar; updates with any other state leave it
            // showing.
            if (it.connectState == BluetoothProfile.STATE_CONNECTED) {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.renameProgressBar)
                    .hide()
            }
        }
    }

    private fun subConnectStateLiveData() {
        viewModel.disConnectedLiveData.observe(this) {
            if (it) {
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        }
    }
}
