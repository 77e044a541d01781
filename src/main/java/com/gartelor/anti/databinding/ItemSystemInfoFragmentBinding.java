/*
 * Declares the data binding for the item_system_info_fragment row layout, which holds one record
 * in mRecord and hands it back through getRecord. setRecord is abstract, so a concrete subclass
 * sets the record. Rows come into being in one of two ways: inflate builds a new view, and bind
 * attaches to a view that already exists. Both pass the default binding component.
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
 * Base binding for item_system_info_fragment: one BatteryRecord.Record a row.
 */
public abstract class ItemSystemInfoFragmentBinding extends ViewDataBinding {
    @Bindable
    protected com.gartelor.anti.protocol.BatteryRecord.Record mRecord;

    protected ItemSystemInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRecord(@Nullable com.gartelor.anti.protocol.BatteryRecord.Record record);

    @Nullable
    public com.gartelor.anti.protocol.BatteryRecord.Record getRecord() {
        return mRecord;
    }

    @NonNull
    public static ItemSystemInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed here, so any adapters installed with
        // DataBindingUtil.setDefaultComponent also apply to these rows.
        return ViewDataBinding.<ItemSystemInfoFragmentBinding>inflateInternal(inflater, R.layout.item_system_info_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSystemInfoFragmentBinding bind(@NonNull View view) {
        return (ItemSystemInfoFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_system_info_fragment);
    }
}
