/*
 * Shows the Bluetooth LE devices found by a scan and lets the user connect to or disconnect from
 * each one after confirming in a dialog. initialData starts the scan through startScanning, which
 * first asks for Bluetooth to be turned on and then for coarse location permission; the answers
 * come back through onActivityResult or onPermissionsGranted, which call startScanning again. The
 * scan callback adds each new address to the adapter's list, copies the saved name and last
 * connection time from conDevices onto matching rows, and sorts the list. Connect and disconnect
 * requests go to the activity-scoped MainViewModel, and its LiveData observers update the rows and
 * move to the info screen.
 */
package com.gartelor.anti.fragment

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gartelor.anti.BR
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.app.App
import com.gartelor.anti.app.BLUETOOTH_REQUEST_CODE
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.database.entity.Device
import com.gartelor.anti.expansion.alert
import com.gartelor.anti.recycler.RecyclerAdapter
import com.gartelor.anti.recycler.deployAdapter
import com.gartelor.anti.viewmodel.DevicesViewModel
import com.gartelor.anti.viewmodel.factory.DevicesViewModelFactory
import com.tencent.mmkv.MMKV
import mu.KLogging
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class DevicesFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in initialView; the scan callback and the observers read it, so they must not run
     * before initialView, or the lateinit access throws.
     */
    private lateinit var recyclerAdapter: RecyclerAdapter<Device>

    /**
     * 点击连接标志；
     */
    var isClickToConnect = false

    /**
     * Created on the first connect request; only the deviceStateLiveData observer dismisses it,
     * and only while isClickToConnect is set.
     */
    private val progressDialog by lazy {
        ProgressDialog(activity).apply { setMessage("Connecting...") }
    }

    /**
     * Scoped to the host activity rather than this fragment, so the connection state it holds
     * outlives this screen.
     */
    internal val mainViewModel by lazy { ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java) }
    /**
     * Scoped to this fragment and built through a factory that receives App.instance.
     */
    private val viewModel by lazy {
        val factory = DevicesViewModelFactory(App.instance)
        ViewModelProviders.of(this, factory).get(DevicesViewModel::class.java)
    }
    private val bluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    /**
     * Request code that onActivityResult matches to recognise the answer to the enable-Bluetooth
     * prompt.
     */
    private val requestBtEnable = 1
    private val mmkv by lazy { MMKV.defaultMMKV() }
    /**
     * Read from the navigation arguments on first use, so the fragment must have been opened with
     * an arguments bundle.
     */
    private val bleName by lazy {
        val args = DevicesFragmentArgs.fromBundle(requireArguments())
        args.bleName
    }
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = Device.fromBluetoothDevice(result.device)
            // A device whose name matches the bleName argument is connected automatically, once:
            // the scan stops there. A blank bleName turns this off.
            if (bleName.isNotBlank() && bleName == device.name) {
                bluetoothAdapter.bluetoothLeScanner?.stopScan(this)
                mainViewModel.connectDevice(device.name, device.address)
                findNavController().navigateUp()
                return
            }
            // Scans report the same device many times, so a device whose address is already listed
            // is ignored and the list grows only for new addresses.
            if (recyclerAdapter.getDataList().any { it.address == device.address }) return
            recyclerAdapter.getDataList().add(device)
            // Stays null until devicesLiveData first emits, and then nothing is merged; each time
            // a device is added, every stored device is matched against the whole list again.
            conDevices?.forEach { dv ->
                recyclerAdapter.getDataList().indexOfFirst { it.address == dv.address }.let { index ->
                    if (index == -1) return@let
                    recyclerAdapter.getDataList()[index].lastConnectionTime = dv.lastConnectionTime
                    recyclerAdapter.getDataList()[index].name = dv.name
                }
            }
            // Puts the most recently connected devices first: last connection times 5, 9 and 2
            // become 9, 5, 2.
            if (recyclerAdapter.getDataList().size > 1) {
                recyclerAdapter.getDataList().sortByDescending { it.lastConnectionTime }
            }
            // The sort can move any row, so the whole list is refreshed rather than one inserted
            // item.
            recyclerAdapter.notifyDataSetChanged()
        }
    }
    /**
     * The stored devices that devicesLiveData delivers; they supply the names and last connection
     * times shown for scanned rows.
     */
    private var conDevices: List<Device>? = null

    override fun initialView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // 去除局部更新时显示的动画
            itemAnimator?.changeDuration = 0
        }
        recyclerAdapter = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                .deployAdapter(R.layout.item_devices_fragment, BR.device) {
                    onConvert { holder, device, position ->
                        holder.itemView.run {
                            // Removing the listener before setting isChecked stops a recycled row
                            // from opening the confirm dialog while it is being bound; the
                            // listener is attached again afterwards with this row's device and
                            // position.
                            findViewById<SwitchCompat>(R.id.connectSwitch).setOnCheckedChangeListener(null)
                            findViewById<SwitchCompat>(R.id.connectSwitch).run {
                                isChecked = device.connectState == BluetoothProfile.STATE_CONNECTED
                            }
                            findViewById<SwitchCompat>(R.id.connectSwitch).run {
                                setOnChangeListener(this, device, position)
                            }
                            // Tapping a row works only when its device is connected: the back
                            // stack is popped to homeFragment, keeping it, and then infoFragment
                            // is opened on top.
                            setOnClickListener {
                                if (device.connectState == BluetoothProfile.STATE_CONNECTED) {
                                    findNavController().popBackStack(R.id.homeFragment, false)
                                    findNavController().navigate(R.id.infoFragment)
                                }
                            }
                        }
                    }
                }
    }

    /**
     * 设计弹框，防止开关手误；
     * 判断是否连接，点击的是否是连接设备，提示文案区分；
     */
    internal fun setOnChangeListener(compat: SwitchCompat, device: Device, position: Int) {
        compat.setOnCheckedChangeListener { buttonView, isChecked ->
            val connection = device.connectState == BluetoothProfile.STATE_DISCONNECTED
            alert {
                titleId = if (connection) R.string.connection else R.string.disconnect
                messageId = if (connection) R.string.connect_tip else R.string.disconnect_tip
                negativeButton(R.string.cancel) {
                    // Cancelling flips the switch back; the listener is removed first so the flip
                    // does not open another dialog, and is then attached again.
                    compat.setOnCheckedChangeListener(null)
                    buttonView.isChecked = !isChecked
                    setOnChangeListener(compat, device, position)
                }
                positiveButton(if (connection) R.string.connect else R.string.disconnect) {
                    if (connection) {
                        // Marking the row as connecting and redrawing it updates the switch before
                        // the connection result arrives; isClickToConnect then lets the
                        // deviceStateLiveData observer navigate.
                        device.connectState = BluetoothProfile.STATE_CONNECTING
                        recyclerAdapter.notifyItemChanged(position)
                        connectDevice(device)
                        isClickToConnect = true
                    } else mainViewModel.disconnectDevice()
                }
            }
        }
    }

    override fun initialSub() {
        mainViewModel.bleStateLiveData.observe(this, Observer {
            // A connected device that is not in the list, for example one connected before this
            // screen opened, is inserted at the top.
            if (recyclerAdapter.getDataList().none { device -> device.address == it.address }
                    && it.connectState == BluetoothProfile.STATE_CONNECTED) {
                recyclerAdapter.getDataList().add(0, it)
                recyclerAdapter.notifyItemInserted(0)
                return@Observer
            }
            recyclerAdapter.getDataList().forEachIndexed { index, device ->
                if (device.address == it.address) {
                    device.connectState = it.connectState
                    // A connected device not yet at index 0 is swapped there and the device it
                    // displaces is marked 0, so at most one row shows as connected at the top.
                    if (device.connectState == BluetoothProfile.STATE_CONNECTED && index != 0) {
                        val temp = recyclerAdapter.getDataList()[0]
                        recyclerAdapter.getDataList()[0] = device
                        recyclerAdapter.getDataList()[index] = temp.apply { connectState = BluetoothProfile.STATE_DISCONNECTED }
                        recyclerAdapter.notifyItemChanged(0)
                    }
                    recyclerAdapter.notifyItemChanged(index)
                }
            }
        })
        mainViewModel.deviceStateLiveData.observe(this, Observer {
            // Only a connection the user started on this screen closes the dialog and moves to the
            // info screen.
            if (isClickToConnect) {
                progressDialog.dismiss()
                findNavController().popBackStack(R.id.homeFragment, false)
                findNavController().navigate(R.id.infoFragment)
            }
        })
        viewModel.devicesLiveData.observe(this, Observer { conDevices = it })
    }

    override fun initialData() {
        startScanning()
    }

    /**
     * Scanning stops before connecting, and the spinner is hidden, so no more results change the
     * list while the connection is made.
     */
    internal fun connectDevice(device: Device) {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.scanProgress).hide()
        bluetoothAdapter.bluetoothLeScanner?.stopScan(scanCallback)
        mainViewModel.connectDevice(device.name, device.address)
        progressDialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Once coarse location is granted, startScanning runs again and passes its permission
        // check.
        if (requestCode == BLUETOOTH_REQUEST_CODE && perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
            startScanning()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == BLUETOOTH_REQUEST_CODE && perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Only a permanent denial leads to the app settings dialog; after an ordinary denial
            // nothing further happens.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, mutableListOf(Manifest.permission.ACCESS_COARSE_LOCATION)))
                AppSettingsDialog.Builder(this)
                        .setRationale(getString(R.string.bluetooth_scan_permissions_rejected)).build().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the user declines to turn on Bluetooth, no scan starts and the list stays empty.
        if (requestCode == requestBtEnable && resultCode == Activity.RESULT_OK)
            startScanning()
    }

    /**
     * Checks run in order: Bluetooth on, then location permission, then the scan; each unmet step
     * asks the user and returns, and the reply calls this method again.
     */
    private fun startScanning() {
        if (!bluetoothAdapter.isEnabled)
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestBtEnable)
        else if (!EasyPermissions.hasPermissions(requireActivity(), ACCESS_COARSE_LOCATION))
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_request_blue_permission), BLUETOOTH_REQUEST_CODE, ACCESS_COARSE_LOCATION)
        else {
            requireView().findViewById<ContentLoadingProgressBar>(R.id.scanProgress).show()
            bluetoothAdapter.bluetoothLeScanner.startScan(scanCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the scan here ends the callbacks, which would otherwise keep touching the
        // adapter and the nav controller after the fragment is destroyed.
        bluetoothAdapter.bluetoothLeScanner?.stopScan(scanCallback)
    }

    /**
     * KLogging gives the class a logger through its companion object.
     */
    companion object : KLogging()

    override fun getLayoutId(): Int = R.layout.fragment_devices
}
