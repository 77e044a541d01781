/*
 * Declares the view fields and factory methods for the fragment_blt_sleep layout, which exposes a
 * detail text view and a Switch and has no bound variables. The inflate and bind methods route to
 * ViewDataBinding with the default or a given component and return the typed binding.
 */
package com.gartelor.anti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.R;

public abstract class FragmentBltSleepBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final Switch sleepSwitch;

  /**
   * The local field count goes to ViewDataBinding, and the subclass passes 0 because it observes
   * nothing.
   */
  protected FragmentBltSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailText, Switch sleepSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.sleepSwitch = sleepSwitch;
  }

  @NonNull
  public static FragmentBltSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBltSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_blt_sleep into root, attaching it only when attachToRoot is true, and
    // returns the binding for the new views.
    return ViewDataBinding.<FragmentBltSleepBinding>inflateInternal(inflater, R.layout.fragment_blt_sleep, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBltSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBltSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentBltSleepBinding>inflateInternal(inflater, R.layout.fragment_blt_sleep, null, false, component);
  }

  @NonNull
  public static FragmentBltSleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBltSleepBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_blt_sleep, and the cast assumes the view came
    // from that layout.
    return (FragmentBltSleepBinding)bind(component, view, R.layout.fragment_blt_sleep);
  }
}
