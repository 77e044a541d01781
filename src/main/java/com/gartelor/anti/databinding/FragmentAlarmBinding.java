/*
 * Holds the typed view references of the fragment_alarm layout and its AlarmViewModel variable,
 * and is the type callers use while a concrete subclass, picked when the layout is inflated or
 * bound, does the binding work. Both inflate and bind resolve the binding through
 * DataBindingUtil's default component and R.layout.fragment_alarm, so a caller gets a
 * FragmentAlarmBinding whose view fields were already filled by the constructor. The view model
 * goes in through the abstract setViewModel, which the subclass implements, and getViewModel only
 * returns what was last stored.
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
 * Base binding for fragment_alarm: nine error views coloured by an AlarmViewModel, with their rows.
 */
public abstract class FragmentAlarmBinding extends ViewDataBinding {
    /**
     * The nine numbered error views, like the numbered images, layouts and texts below, are handed
     * in once through the constructor and never reassigned; they are marked non-null, so dropping
     * one of these views from the layout also means changing the constructor call that supplies
     * it.
     */
    @NonNull
    public final android.view.View errorView1;
    @NonNull
    public final android.view.View errorView2;
    @NonNull
    public final android.view.View errorView3;
    @NonNull
    public final android.view.View errorView4;
    @NonNull
    public final android.view.View errorView5;
    @NonNull
    public final android.view.View errorView6;
    @NonNull
    public final android.view.View errorView7;
    @NonNull
    public final android.view.View errorView8;
    @NonNull
    public final android.view.View errorView9;
    @NonNull
    public final android.view.View goodView;
    @NonNull
    public final android.widget.ImageView image1;
    @NonNull
    public final android.widget.ImageView image2;
    @NonNull
    public final android.widget.ImageView image3;
    @NonNull
    public final android.widget.ImageView image4;
    @NonNull
    public final android.widget.ImageView image5;
    @NonNull
    public final android.widget.ImageView image6;
    @NonNull
    public final android.widget.ImageView image7;
    @NonNull
    public final android.widget.ImageView image8;
    @NonNull
    public final android.widget.ImageView image9;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout5;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout7;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout8;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout9;
    /**
     * Filled from the argument between layout9 and text1; the views arrive by position only, so
     * swapping two arguments of the same type would still compile and bind the wrong view.
     */
    @NonNull
    public final android.view.View protectionView;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final android.widget.TextView text3;
    @NonNull
    public final android.widget.TextView text4;
    @NonNull
    public final android.widget.TextView text5;
    @NonNull
    public final android.widget.TextView text6;
    @NonNull
    public final android.widget.TextView text7;
    @NonNull
    public final android.widget.TextView text8;
    @NonNull
    public final android.widget.TextView text9;
    @Bindable
    protected com.gartelor.anti.viewmodel.AlarmViewModel mViewModel;

    /**
     * Takes the base-class arguments first (binding component, root view, and the count of local
     * observable fields the subclass tracks), then the 38 views in the same order as the fields
     * above.
     */
    protected FragmentAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View errorView1
        , android.view.View errorView2
        , android.view.View errorView3
        , android.view.View errorView4
        , android.view.View errorView5
        , android.view.View errorView6
        , android.view.View errorView7
        , android.view.View errorView8
        , android.view.View errorView9
        , android.view.View goodView
        , android.widget.ImageView image1
        , android.widget.ImageView image2
        , android.widget.ImageView image3
        , android.widget.ImageView image4
        , android.widget.ImageView image5
        , android.widget.ImageView image6
        , android.widget.ImageView image7
        , android.widget.ImageView image8
        , android.widget.ImageView image9
        , androidx.constraintlayout.widget.ConstraintLayout layout1
        , androidx.constraintlayout.widget.ConstraintLayout layout2
        , androidx.constraintlayout.widget.ConstraintLayout layout3
        , androidx.constraintlayout.widget.ConstraintLayout layout4
        , androidx.constraintlayout.widget.ConstraintLayout layout5
        , androidx.constraintlayout.widget.ConstraintLayout layout6
        , androidx.constraintlayout.widget.ConstraintLayout layout7
        , androidx.constraintlayout.widget.ConstraintLayout layout8
        , androidx.constraintlayout.widget.ConstraintLayout layout9
        , android.view.View protectionView
        , android.widget.TextView text1
        , android.widget.TextView text2
        , android.widget.TextView text3
        , android.widget.TextView text4
        , android.widget.TextView text5
        , android.widget.TextView text6
        , android.widget.TextView text7
        , android.widget.TextView text8
        , android.widget.TextView text9
    ) {
        // ViewDataBinding keeps the component, root and field count; each assignment after it only
        // copies a reference into its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView1 = errorView1;
        this.errorView2 = errorView2;
        this.errorView3 = errorView3;
        this.errorView4 = errorView4;
        this.errorView5 = errorView5;
        this.errorView6 = errorView6;
        this.errorView7 = errorView7;
        this.errorView8 = errorView8;
        this.errorView9 = errorView9;
        this.goodView = goodView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.layout8 = layout8;
        this.layout9 = layout9;
        this.protectionView = protectionView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
    }

    /**
     * Implemented by the subclass; null is allowed, as the annotation states.
     */
    public abstract void setViewModel(@Nullable com.gartelor.anti.viewmodel.AlarmViewModel viewModel);

    @Nullable
    public com.gartelor.anti.viewmodel.AlarmViewModel getViewModel() {
        // Returns the stored field without starting a rebind, so it is null until the first
        // setViewModel call.
        return mViewModel;
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.fragment_alarm into root, attaching it only when attachToRoot is true,
        // and returns the binding the mapper creates for that layout, typed by the explicit type
        // argument.
        return ViewDataBinding.<FragmentAlarmBinding>inflateInternal(inflater, R.layout.fragment_alarm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlarmBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the cast narrows the general binding that the
        // lookup keyed on R.layout.fragment_alarm returns.
        return (FragmentAlarmBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_alarm);
    }
}
