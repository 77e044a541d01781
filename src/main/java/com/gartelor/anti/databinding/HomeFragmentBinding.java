/*
 * Declares the views and the MainViewModel variable of the home_fragment layout, and offers static
 * inflate and bind factories that produce a binding for that layout. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.home_fragment and every bind overload in
 * ViewDataBinding.bind, while the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass stores the view model through setMainViewModel
 * and refreshes the views from it.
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

import com.gartelor.anti.MainViewModel;
import com.gartelor.anti.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.gartelor.anti.widget.BatteryView batteryView;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat connectSwitch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout connectedLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView connectedTv;
    @NonNull
    public final android.widget.TextView deviceAddressTv;
    @NonNull
    public final android.widget.TextView deviceNameTv;
    @NonNull
    public final android.widget.TextView levelTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageButton scanBtn;
    @NonNull
    public final android.widget.ImageButton searchBtn;
    /**
     * Null until setMainViewModel stores a view model; getMainViewModel returns it as is.
     */
    @Bindable
    protected MainViewModel mMainViewModel;

    /**
     * The views arrive already located and cast by the subclass; _localFieldCount is the number of
     * observable slots the base class tracks for this binding.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.gartelor.anti.widget.BatteryView batteryView, androidx.appcompat.widget.SwitchCompat connectSwitch
        , androidx.constraintlayout.widget.ConstraintLayout connectedLayout, androidx.appcompat.widget.AppCompatImageView connectedTv
        , android.widget.TextView deviceAddressTv, android.widget.TextView deviceNameTv, android.widget.TextView levelTv
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageButton scanBtn
        , android.widget.ImageButton searchBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryView = batteryView;
        this.connectSwitch = connectSwitch;
        this.connectedLayout = connectedLayout;
        this.connectedTv = connectedTv;
        this.deviceAddressTv = deviceAddressTv;
        this.deviceNameTv = deviceNameTv;
        this.levelTv = levelTv;
        this.recyclerView = recyclerView;
        this.scanBtn = scanBtn;
        this.searchBtn = searchBtn;
    }
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so a parent's layout params are not
        // applied to the root view.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
    }
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a home_fragment layout.
        return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
    }
}
