/*
 * Declares the view references and view-model slot for the fragment_basic_info layout, together
 * with static entry points that either inflate the layout or wrap a view that already holds it.
 * Every inflate and bind overload passes R.layout.fragment_basic_info to ViewDataBinding, using
 * either the default component or one the caller supplies. A concrete subclass supplies
 * setViewModel and the logic that applies the model to the views. The constructor only stores the
 * views it is handed, so callers read them as public final fields once the binding exists.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;
import com.gartelor.anti.viewmodel.BasicInfoViewModel;

import me.itangqi.waveloadingview.WaveLoadingView;

public abstract class FragmentBasicInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView alarmBt;

  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final TextView capacityDe;

  @NonNull
  public final ImageView capacityIm;

  @NonNull
  public final ConstraintLayout capacityLayout;

  @NonNull
  public final TextView capacityTv;

  @NonNull
  public final TextView perfectDe;

  @NonNull
  public final ImageView perfectIm;

  @NonNull
  public final ConstraintLayout perfectLayout;

  @NonNull
  public final TextView perfectTv;

  @NonNull
  public final TextView statusDe;

  @NonNull
  public final ImageView statusIm;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewVertical;

  @NonNull
  public final TextView voltageDe;

  @NonNull
  public final ImageView voltageIm;

  @NonNull
  public final ConstraintLayout voltageLayout;

  @NonNull
  public final TextView voltageTv;

  /**
   * A wave-style progress view from the waveloadingview library; it is the only field typed
   * outside the platform and ConstraintLayout.
   */
  @NonNull
  public final WaveLoadingView waveLoadingView;

  @Bindable
  protected BasicInfoViewModel mViewModel;

  /**
   * _localFieldCount goes to the superclass, which sizes its observer slots with it. The views
   * arrive already looked up, in the same order as the fields, and are stored without checks.
   */
  protected FragmentBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmBt, ConstraintLayout backView, TextView capacityDe, ImageView capacityIm,
      ConstraintLayout capacityLayout, TextView capacityTv, TextView perfectDe,
      ImageView perfectIm, ConstraintLayout perfectLayout, TextView perfectTv, TextView statusDe,
      ImageView statusIm, ConstraintLayout statusLayout, TextView statusTv, View viewHorizontal,
      View viewVertical, TextView voltageDe, ImageView voltageIm, ConstraintLayout voltageLayout,
      TextView voltageTv, WaveLoadingView waveLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmBt = alarmBt;
    this.backView = backView;
    this.capacityDe = capacityDe;
    this.capacityIm = capacityIm;
    this.capacityLayout = capacityLayout;
    this.capacityTv = capacityTv;
    this.perfectDe = perfectDe;
    this.perfectIm = perfectIm;
    this.perfectLayout = perfectLayout;
    this.perfectTv = perfectTv;
    this.statusDe = statusDe;
    this.statusIm = statusIm;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
    this.voltageDe = voltageDe;
    this.voltageIm = voltageIm;
    this.voltageLayout = voltageLayout;
    this.voltageTv = voltageTv;
    this.waveLoadingView = waveLoadingView;
  }

  /**
   * The subclass implementing this decides how a new model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable BasicInfoViewModel ViewModel);

  @Nullable
  public BasicInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_basic_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot set to false, so the caller must add the returned
   * root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_basic_info, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component.
   */
  public static FragmentBasicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, and the cast assumes the result belongs to
    // this layout.
    return (FragmentBasicInfoBinding)bind(component, view, R.layout.fragment_basic_info);
  }
}
