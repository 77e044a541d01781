/*
 * Declares the three views of the item_details_info_fragment layout, an image and two text views,
 * together with a bindable BatteryState.Cell variable, and provides static inflate and bind
 * factories for that layout. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads in ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used where no
 * component is passed. A subclass supplies setCell, which stores the cell that getCell returns.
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

public abstract class ItemDetailsInfoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView batteryIm;
    @NonNull
    public final android.widget.TextView cellNameTv;
    @NonNull
    public final android.widget.TextView voltageTv;
    /**
     * Null until setCell stores a cell; getCell returns it unchanged.
     */
    @Bindable
    protected com.gartelor.anti.protocol.BatteryState.Cell mCell;

    /**
     * The three views arrive already located and cast; _localFieldCount tells the base class how
     * many observable slots to track.
     */
    protected ItemDetailsInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView batteryIm, android.widget.TextView cellNameTv, android.widget.TextView voltageTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryIm = batteryIm;
        this.cellNameTv = cellNameTv;
        this.voltageTv = voltageTv;
    }
    public abstract void setCell(@Nullable com.gartelor.anti.protocol.BatteryState.Cell cell);
    @Nullable
    public com.gartelor.anti.protocol.BatteryState.Cell getCell() {
        return mCell;
    }

    @NonNull
    public static ItemDetailsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailsInfoFragmentBinding>inflateInternal(inflater, R.layout.item_details_info_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDetailsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view is not attached and a parent's layout params
        // are not applied.
        return ViewDataBinding.<ItemDetailsInfoFragmentBinding>inflateInternal(inflater, R.layout.item_details_info_fragment, null, false, component);
    }
    @NonNull
    public static ItemDetailsInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailsInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDetailsInfoFragmentBinding)bind(component, view, R.layout.item_details_info_fragment);
    }
}
