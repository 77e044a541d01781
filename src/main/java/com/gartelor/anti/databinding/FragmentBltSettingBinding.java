/*
 * Declares the public view fields and the factory methods for the fragment_blt_setting layout,
 * with a BltSettingViewModel variable whose setter is left to the subclass. The factories inflate
 * or bind that layout through ViewDataBinding and return the typed binding, using the default
 * DataBindingComponent unless one is passed.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;
import com.gartelor.anti.viewmodel.BltSettingViewModel;

public abstract class FragmentBltSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ConstraintLayout bltLayout;

  @NonNull
  public final Button bltSleepBtn;

  @NonNull
  public final ImageView blueIm;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView renameBtn;

  @NonNull
  public final ContentLoadingProgressBar renameProgressBar;

  /**
   * Read by getViewModel. The subclass's setViewModel assigns it and schedules a rebind.
   */
  @Bindable
  protected BltSettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already cast from the mapped views array.
   */
  protected FragmentBltSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, ConstraintLayout bltLayout, Button bltSleepBtn, ImageView blueIm,
      TextView nameTv, TextView renameBtn, ContentLoadingProgressBar renameProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.bltLayout = bltLayout;
    this.bltSleepBtn = bltSleepBtn;
    this.blueIm = blueIm;
    this.nameTv = nameTv;
    this.renameBtn = renameBtn;
    this.renameProgressBar = renameProgressBar;
  }

  public abstract void setViewModel(@Nullable BltSettingViewModel viewModel);

  @Nullable
  public BltSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBltSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBltSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBltSettingBinding>inflateInternal(inflater, R.layout.fragment_blt_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBltSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBltSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentBltSettingBinding>inflateInternal(inflater, R.layout.fragment_blt_setting, null, false, component);
  }

  @NonNull
  public static FragmentBltSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBltSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_blt_setting, and the cast assumes the view came
    // from that layout.
    return (FragmentBltSettingBinding)bind(component, view, R.layout.fragment_blt_setting);
  }
}
