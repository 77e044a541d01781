/*
 * Declares the typed view holder for the fragment_details_info layout. Its public final fields
 * hold the views found in the inflated hierarchy, and mViewModel holds a DetailsInfoViewModel that
 * a concrete subclass pushes into those views. The static inflate methods inflate
 * R.layout.fragment_details_info through ViewDataBinding.inflateInternal, and the bind methods
 * wrap a root view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so
 * the subclass decides which found view lands in which field.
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
import com.gartelor.anti.viewmodel.DetailsInfoViewModel;
import com.gartelor.anti.widget.PointerRingView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class FragmentDetailsInfoBinding extends ViewDataBinding {
  /**
   * Shows the current percentage: FragmentDetailsInfoBindingImpl passes it the float from
   * currentPercentLiveData through setPointerRingViewProgress.
   */
  @NonNull
  public final PointerRingView aRingProgress;

  /**
   * Each cellNIm shows the image id taken from the first element of the pair at list index N, and
   * cellVoltageNTv shows that pair's second element. The cellNameNTv views get no bound value.
   */
  @NonNull
  public final ImageView cell0Im;

  @NonNull
  public final ImageView cell1Im;

  @NonNull
  public final ImageView cell2Im;

  @NonNull
  public final ImageView cell3Im;

  @NonNull
  public final ConstraintLayout cellLayout;

  @NonNull
  public final TextView cellName0Tv;

  @NonNull
  public final TextView cellName1Tv;

  @NonNull
  public final TextView cellName2Tv;

  @NonNull
  public final TextView cellName3Tv;

  @NonNull
  public final TextView cellVoltage0Tv;

  @NonNull
  public final TextView cellVoltage1Tv;

  @NonNull
  public final TextView cellVoltage2Tv;

  @NonNull
  public final TextView cellVoltage3Tv;

  @NonNull
  public final TextView currentTv;

  @NonNull
  public final ImageView cycleIm;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView tempIm;

  @NonNull
  public final TextView tempTv;

  /**
   * timeDes, timeIc and the text color of timeTv all follow remainingState, while the text of
   * timeTv comes separately from timeLiveData.
   */
  @NonNull
  public final TextView timeDes;

  @NonNull
  public final ImageView timeIc;

  @NonNull
  public final TextView timeTv;

  /**
   * Gets the voltage percentage as an int, which is 0 when the model, the LiveData or its value is
   * null.
   */
  @NonNull
  public final CircularProgressBar vRingProgress;

  @NonNull
  public final View view;

  @NonNull
  public final TextView voltageTv;

  /**
   * Last model passed to setViewModel; it stays null until then and is read by the subclass on
   * each rebind.
   */
  @Bindable
  protected DetailsInfoViewModel mViewModel;

  /**
   * Only stores the views it is handed; _localFieldCount is how many observable slots the subclass
   * tracks, which is 9 in FragmentDetailsInfoBindingImpl.
   */
  protected FragmentDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PointerRingView aRingProgress, ImageView cell0Im, ImageView cell1Im, ImageView cell2Im,
      ImageView cell3Im, ConstraintLayout cellLayout, TextView cellName0Tv, TextView cellName1Tv,
      TextView cellName2Tv, TextView cellName3Tv, TextView cellVoltage0Tv, TextView cellVoltage1Tv,
      TextView cellVoltage2Tv, TextView cellVoltage3Tv, TextView currentTv, ImageView cycleIm,
      ConstraintLayout headLayout, ImageView tempIm, TextView tempTv, TextView timeDes,
      ImageView timeIc, TextView timeTv, CircularProgressBar vRingProgress, View view,
      TextView voltageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aRingProgress = aRingProgress;
    this.cell0Im = cell0Im;
    this.cell1Im = cell1Im;
    this.cell2Im = cell2Im;
    this.cell3Im = cell3Im;
    this.cellLayout = cellLayout;
    this.cellName0Tv = cellName0Tv;
    this.cellName1Tv = cellName1Tv;
    this.cellName2Tv = cellName2Tv;
    this.cellName3Tv = cellName3Tv;
    this.cellVoltage0Tv = cellVoltage0Tv;
    this.cellVoltage1Tv = cellVoltage1Tv;
    this.cellVoltage2Tv = cellVoltage2Tv;
    this.cellVoltage3Tv = cellVoltage3Tv;
    this.currentTv = currentTv;
    this.cycleIm = cycleIm;
    this.headLayout = headLayout;
    this.tempIm = tempIm;
    this.tempTv = tempTv;
    this.timeDes = timeDes;
    this.timeIc = timeIc;
    this.timeTv = timeTv;
    this.vRingProgress = vRingProgress;
    this.view = view;
    this.voltageTv = voltageTv;
  }

  public abstract void setViewModel(@Nullable DetailsInfoViewModel viewModel);

  @Nullable
  public DetailsInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_details_info under the given parent with the default binding component;
   * attachToRoot keeps its usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsInfoBinding>inflateInternal(inflater, R.layout.fragment_details_info, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a hierarchy itself.
   */
  @NonNull
  public static FragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsInfoBinding>inflateInternal(inflater, R.layout.fragment_details_info, null, false, component);
  }

  /**
   * Wraps a fragment_details_info root view that is already inflated instead of inflating a new
   * one; the base result is cast to this type.
   */
  public static FragmentDetailsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailsInfoBinding)bind(component, view, R.layout.fragment_details_info);
  }
}
