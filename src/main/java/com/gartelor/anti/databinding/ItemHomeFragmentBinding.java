/*
 * Gives the item_home_fragment row a typed binding with one Device variable and no public view
 * fields, so callers reach its text views only through the variable; a subclass implements
 * setDevice. Both inflate and bind look up the binding through the default component keyed on
 * R.layout.item_home_fragment, and getDevice returns the device last stored.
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
 * Base binding for item_home_fragment: one known Device a row.
 */
public abstract class ItemHomeFragmentBinding extends ViewDataBinding {
    @Bindable
    protected com.gartelor.anti.database.entity.Device mDevice;

    protected ItemHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Passes the component, root and local-field count straight to ViewDataBinding; the
        // subclass passes 0, since it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDevice(@Nullable com.gartelor.anti.database.entity.Device device);

    @Nullable
    public com.gartelor.anti.database.entity.Device getDevice() {
        return mDevice;
    }

    @NonNull
    public static ItemHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the inflated row to root only when attachToRoot is true.
        return ViewDataBinding.<ItemHomeFragmentBinding>inflateInternal(inflater, R.layout.item_home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeFragmentBinding bind(@NonNull View view) {
        return (ItemHomeFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_fragment);
    }
}
