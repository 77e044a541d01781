/*
 * Binds a Device to its row by writing getName() into the first text view and getAddress() into
 * the second; the switch is only looked up and is never written here. setDevice and invalidateAll
 * both set dirty flags and request a rebind. executeBindings then takes and clears the flags under
 * the object lock and, when 0x1 or 0x2 is set, rewrites both texts together.
 */
package com.gartelor.anti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

/**
 * Binds one scanned Device to a row: name and address; the connect switch is set by DevicesFragment.
 */
public class ItemDevicesFragmentBindingImpl extends ItemDevicesFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the switch is found by id, at slot 3; the two text views reach slots 1 and 2
        // through their layout tags, and the root is slot 0, which gives the 4 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.connectSwitch, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemDevicesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDevicesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // setTag(null) on each mapped view removes the tag that was used to find it, so the tag
        // does not stay on the view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs, writing null to both texts if no device has been set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the "device" binding variable
        if (BR.device == variableId) {
            setDevice((com.gartelor.anti.database.entity.Device) variable);
        }
        else {
            // Any id other than BR.device is refused with false, so a caller that sets variables
            // by id can tell this layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.gartelor.anti.database.entity.Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding see the change under BR.device at once, but the texts change
        // only when the scheduled pass runs.
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartelor.anti.database.entity.Device device = mDevice;
        java.lang.String deviceName = null;
        java.lang.String deviceAddress = null;
        // A null device leaves both strings null, and both text views are still written with null;
        // a device with a null name affects only the first view.
        if (device != null) {
            // read device.name
            deviceName = device.getName();
            // read device.address
            deviceAddress = device.getAddress();
        }
        // Either flag triggers the write: 0x1 from setDevice or 0x2 from invalidateAll, e.g. flags
        // 0x2 & 0x3 = 2, which is not 0.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
}
