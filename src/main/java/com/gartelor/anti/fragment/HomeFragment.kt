/*
 * The home screen shows the list of saved Bluetooth devices and controls for the connected device,
 * built on a data-binding layout that reads MainViewModel. The initialView method wires the
 * buttons and the list, and it needs the view from onCreateView to exist because every lookup goes
 * through requireView. The initialSub method fills the list from HomeViewModel's devicesLiveData,
 * leaving out the address shown as connected. MainViewModel's bleStateLiveData then edits the list
 * in place, removing a device when it connects and putting it back at the top when it disconnects.
 * The search and scan buttons ask for their permissions through EasyPermissions, and callbacks
 * keyed by request code handle the result.
 */
package com.gartelor.anti.fragment

import android.Manifest
import android.bluetooth.BluetoothProfile
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gartelor.anti.BR
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.app.HOMEPAGE_ACCESS_FINE_LOCATION_REQUEST_CODE
import com.gartelor.anti.app.HOMEPAGE_CAMERA_REQUEST_CODE
import com.gartelor.anti.app.TIPS_SCAN
import com.gartelor.anti.app.TIPS_SEARCH
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.databinding.HomeFragmentBinding
import com.gartelor.anti.expansion.alert
import com.gartelor.anti.expansion.showGuidance
import com.gartelor.anti.expansion.showPopup
import com.gartelor.anti.expansion.toast
import com.gartelor.anti.recycler.RecyclerAdapter
import com.gartelor.anti.recycler.deployAdapter
import com.gartelor.anti.viewmodel.HomeViewModel
import com.tencent.mmkv.MMKV
import mu.KLogging
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class HomeFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {
    private val mmkv by lazy { MMKV.defaultMMKV() }
    /**
     * The view model is created with the activity-scoped MainViewModel as its parameter, so the
     * first access to it also resolves mainViewModel.
     */
    private val mViewModel by viewModel<HomeViewModel> { parametersOf(mainViewModel) }
    internal val mainViewModel by sharedViewModel<MainViewModel>()
    private lateinit var fragmentBinding: HomeFragmentBinding
    private lateinit var recyclerAdapter: RecyclerAdapter<Device>
    override fun getLayoutId(): Int = R.layout.home_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The layout is inflated through data binding so its expressions can read mainViewModel,
        // and binding to viewLifecycleOwner makes its LiveData bindings follow the view's lifetime
        // rather than the fragment's.
        fragmentBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        fragmentBinding.mainViewModel = mainViewModel
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentBinding.root
    }

    override fun initialView() {
        requireView().findViewById<ImageButton>(R.id.searchBtn).setOnClickListener {
            if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToDevicesFragment(""))
            } else {
                // If location is not yet granted, the request goes through EasyPermissions, and
                // its answer comes back through onRequestPermissionsResult below.
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, HOMEPAGE_ACCESS_FINE_LOCATION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION)
                        .setRationale(R.string.location_permissions_rationale)
                        .setNegativeButtonText(R.string.cancel)
                        .setPositiveButtonText(R.string.allow)
                        .build()
                )
            }
        }
        requireView().findViewById<ImageButton>(R.id.scanBtn).setOnClickListener {
            if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA)) {
                findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToScanCodeFragment())
            } else {
                // The camera request uses HOMEPAGE_CAMERA_REQUEST_CODE, which is the code that
                // onPermissionsGranted and onPermissionsDenied check.
                EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, HOMEPAGE_CAMERA_REQUEST_CODE, Manifest.permission.CAMERA)
                        .setRationale(R.string.camera_permissions_rationale)
                        .setNegativeButtonText(R.string.cancel)
                        .setPositiveButtonText(R.string.allow)
                        .build()
                )
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.connectedLayout).apply {
            setOnClickListener { findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToInfoFragment()) }
            setOnLongClickListener {
                toast("onLongClick")
                true
            }
        }
        requireView().findViewById<SwitchCompat>(R.id.connectSwitch).setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // Turning the switch off does not disconnect directly; it opens a confirmation
                // dialog, and only the positive button calls disconnectDevice.
                alert {
                    titleId = R.string.disconnect
                    negativeTextId = R.string.cancel
                    positiveButton(R.string.disconnect) {
                        mainViewModel.disconnectDevice()
                    }
                }.setOnDismissListener {
                    // Any dismissal, whether confirmed or cancelled, sets the switch back on, and
                    // the listener above ignores that change because isChecked is then true.
                    requireView().findViewById<SwitchCompat>(R.id.connectSwitch).isChecked = true
                }
            }
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Tapping a row asks for confirmation before connecting, and a long press opens the delete
        // menu.
        recyclerAdapter = recyclerView.deployAdapter(R.layout.item_home_fragment, BR.device) {
            onItemClick { _, item, _ -> showDialog(item) }
            onItemLongClick { view, item, _ -> showPopupMenu(view, item) }
        }
    }
    override fun initialSub() {
        mainViewModel.tipShowWithIdLiveData.observe(this, Observer {
            when (it) {
                TIPS_SEARCH -> showGuidance(requireActivity(), requireView().findViewById<ImageButton>(R.id.searchBtn), TIPS_SEARCH, R.string.search_device_tip) {
                    mainViewModel.showGuidanceWithId(TIPS_SCAN)
                }
                TIPS_SCAN -> showGuidance(requireActivity(), requireView().findViewById<ImageButton>(R.id.scanBtn), TIPS_SCAN, R.string.scan_code_tip)
            }
        })
        // Each emission rebuilds the list: the stored order is reversed and the address in
        // deviceAddressTv is dropped, so [A, B, C] with B connected is shown as [C, A].
        mViewModel.devicesLiveData.observe(this, Observer {
            // Newest first, without the device shown as connected
            it.toMutableList().reversed().filter { device ->
                device.address != requireView().findViewById<TextView>(R.id.deviceAddressTv).text.toString()
            }.also { list ->
                recyclerAdapter.getDataList().clear()
                // The adapter's own backing list is replaced in place, so the full refresh below
                // is needed for the rows to redraw.
                recyclerAdapter.getDataList().addAll(list)
                recyclerAdapter.notifyDataSetChanged()
            }
        })
        mainViewModel.bleStateLiveData.observe(viewLifecycleOwner, Observer { device ->
            Log.v("bleStateLiveData", device.toString())
            when (device.connectState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    // When a device connects, its row is removed by address; indexOfFirst returns
                    // -1 when no row matches, and the list is then left alone.
                    recyclerAdapter.getDataList().indexOfFirst {
                        it.address == device.address
                    }.also {
                        if (it > -1) {
                            recyclerAdapter.getDataList().removeAt(it)
                            recyclerAdapter.notifyItemRemoved(it)
                        }
                    }
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // When a device disconnects, it is re-added unless its address is blank or a
                    // row with that address already exists, so repeated disconnect events do not
                    // create duplicates.
                    if (device.address.isNotBlank() && recyclerAdapter.getDataList().none { it.address == device.address }) {
                        // The shown name is read from MMKV under the device address and falls back
                        // to the event's own name when nothing is stored.
                        device.name = mmkv.decodeString(device.address, device.name)
                        // The device is inserted at index 0 so it appears first, in line with the
                        // newest-first order of the full rebuild.
                        recyclerAdapter.getDataList().add(0, device)
                        recyclerAdapter.notifyItemInserted(0)
                    }
                }
            }
        })
    }

    private fun showDialog(device: Device) {
        // The dialog's positive button passes both the name and the address to MainViewModel,
        // which opens the connection.
        alert {
            titleId = R.string.connect
            messageId = R.string.connect_tip
            negativeButton(R.string.cancel)
            positiveButton(R.string.connect) {
                mainViewModel.connectDevice(device.name, device.address)
            }
        }
    }

    private fun showPopupMenu(view: View, device: Device) {
        showPopup(view, R.menu.rename_delete_menu) {
            // Only the delete item is handled here; choosing any other menu item does nothing.
            when (it.itemId) {
                R.id.delete -> mViewModel.deleteDevice(device)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied being called with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            // A camera grant goes on to the scanner, as if the scan button had been pressed with
            // the permission already held.
            HOMEPAGE_CAMERA_REQUEST_CODE -> if(perms.contains(Manifest.permission.CAMERA)) findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToScanCodeFragment())
        }
    }
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            HOMEPAGE_CAMERA_REQUEST_CODE -> if(perms.contains(Manifest.permission.CAMERA)) {
                // The settings dialog appears only when the camera permission has been permanently
                // denied, because the system prompt can no longer be shown in that state; an
                // ordinary denial does nothing further.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, mutableListOf(Manifest.permission.CAMERA))) {
                    AppSettingsDialog.Builder(this)
                        .setRationale(R.string.camera_permissions_rejected)
                        .build()
                        .show()
                }
            }
        }
    }

    companion object : KLogging()
}
