/*
 * Gives callers a typed handle on item_devices_fragment: the connect switch and the Device
 * variable, whose setter a subclass implements. Both inflate and bind resolve through the default
 * component and R.layout.item_devices_fragment, so the object returned is the subclass chosen for
 * this layout. getDevice returns the last device stored, or null before any.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;

/**
 * Base binding for item_devices_fragment: one scanned Device a row, with its connect switch.
 */
public abstract class ItemDevicesFragmentBinding extends ViewDataBinding {
    /**
     * Handed in from slot 3 of the subclass's bindings array; nothing in these bindings writes its
     * checked state.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat connectSwitch;
    @Bindable
    protected com.gartelor.anti.database.entity.Device mDevice;

    protected ItemDevicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat connectSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectSwitch = connectSwitch;
    }

    public abstract void setDevice(@Nullable com.gartelor.anti.database.entity.Device device);

    @Nullable
    public com.gartelor.anti.database.entity.Device getDevice() {
        return mDevice;
    }

    @NonNull
    public static ItemDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemDevicesFragmentBinding>inflateInternal(inflater, R.layout.item_devices_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDevicesFragmentBinding bind(@NonNull View view) {
        return (ItemDevicesFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_devices_fragment);
    }
}
