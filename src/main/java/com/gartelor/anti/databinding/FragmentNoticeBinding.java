/*
 * Declares the typed view holder for the fragment_notice layout: four Switch fields, one TextView
 * and a NoticeViewModel that a concrete subclass applies to them. The static inflate methods
 * inflate R.layout.fragment_notice through ViewDataBinding.inflateInternal, and the bind methods
 * wrap an existing root view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;
import com.gartelor.anti.viewmodel.NoticeViewModel;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final Switch alarmSwitch;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final Switch lowNoticeSwitch;

  @NonNull
  public final Switch soundSwitch;

  @NonNull
  public final Switch vibrationSwitch;

  /**
   * Last model passed to setViewModel; it stays null until a subclass stores one.
   */
  @Bindable
  protected NoticeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks; the views
   * come from that subclass's lookup of the inflated layout.
   */
  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch alarmSwitch, TextView alarmTv, Switch lowNoticeSwitch, Switch soundSwitch,
      Switch vibrationSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmSwitch = alarmSwitch;
    this.alarmTv = alarmTv;
    this.lowNoticeSwitch = lowNoticeSwitch;
    this.soundSwitch = soundSwitch;
    this.vibrationSwitch = vibrationSwitch;
  }

  public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

  @Nullable
  public NoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view itself.
   */
  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  /**
   * Binds to a fragment_notice root view that already exists instead of inflating one; the base
   * result is cast to this type.
   */
  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
