/*
 * Gives item_manual_fragment a typed binding: pageIm and a nullable Integer page variable, whose
 * setter a subclass implements. Both inflate and bind reach the concrete binding through the
 * default component keyed on R.layout.item_manual_fragment, and getPage returns the value last
 * stored, or null before any.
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
 * Base binding for item_manual_fragment: one manual page thumbnail, a drawable id.
 */
public abstract class ItemManualFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView pageIm;
    /**
     * Boxed so that it can be null; the subclass turns null into 0 before using it.
     */
    @Bindable
    protected java.lang.Integer mPage;

    protected ItemManualFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView pageIm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // pageIm comes from slot 1 of the subclass's bindings array.
        this.pageIm = pageIm;
    }

    public abstract void setPage(@Nullable java.lang.Integer page);

    @Nullable
    public java.lang.Integer getPage() {
        return mPage;
    }

    @NonNull
    public static ItemManualFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemManualFragmentBinding>inflateInternal(inflater, R.layout.item_manual_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemManualFragmentBinding bind(@NonNull View view) {
        return (ItemManualFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_manual_fragment);
    }
}
