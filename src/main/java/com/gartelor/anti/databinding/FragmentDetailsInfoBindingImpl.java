/*
 * Fills the details-info views from a DetailsInfoViewModel and keeps them current as its nine
 * LiveData values change. Each LiveData owns one observable slot (0 to 8) and one dirty bit. A
 * change in a slot sets its bit, setViewModel sets bit 9 and invalidateAll sets bit 10.
 * executeBindings takes and clears the bits under the object lock. For each group whose mask
 * matches, it reads the LiveData from the model, re-registers that slot, unboxes the value and
 * pushes it into the views. The constructor ends by calling invalidateAll so that the first pass
 * fills every view.
 */
package com.gartelor.anti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

public class FragmentDetailsInfoBindingImpl extends FragmentDetailsInfoBinding {

  /**
   * Null because the layout has no included layouts for mapBindings to resolve.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have an id but no bound expression, mapped to binding-array indices 18 to 26; views
   * with expressions take indices 0 to 17, so the array has 27 slots.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.headLayout, 18);
    sViewsWithIds.put(R.id.cellLayout, 19);
    sViewsWithIds.put(R.id.cellName0Tv, 20);
    sViewsWithIds.put(R.id.cellName1Tv, 21);
    sViewsWithIds.put(R.id.cellName2Tv, 22);
    sViewsWithIds.put(R.id.cellName3Tv, 23);
    sViewsWithIds.put(R.id.view, 24);
    sViewsWithIds.put(R.id.tempIm, 25);
    sViewsWithIds.put(R.id.cycleIm, 26);
  }

  /**
   * Index 0 of the binding array, the layout's root; the base class has no public field for it, so
   * it is kept here.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Index 17, a bound TextView with no id and therefore no public field; it shows the cycle-times
   * string.
   */
  @NonNull
  private final android.widget.TextView mboundView17;

  /**
   * Bit set of pending work, laid out in the flag map at the end of the class; -1 marks everything
   * dirty until invalidateAll replaces it with 0x400.
   */
  private long mDirtyFlags = -1L;

  public FragmentDetailsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view and returns a 27-slot array of the views it finds, placed by
    // their binding tags for bound views and by sViewsWithIds for the rest.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private FragmentDetailsInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 9 is the number of LiveData slots handled in onFieldChange; each array index passed below
    // must match the field order of the base constructor, or a view lands in the wrong field or
    // fails its cast.
    super(bindingComponent, root, 9
        , (com.gartelor.anti.widget.PointerRingView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[1]
        , (android.view.View) bindings[24]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate the bound views, now that those views are
    // held in fields.
    this.aRingProgress.setTag(null);
    this.cell0Im.setTag(null);
    this.cell1Im.setTag(null);
    this.cell2Im.setTag(null);
    this.cell3Im.setTag(null);
    this.cellVoltage0Tv.setTag(null);
    this.cellVoltage1Tv.setTag(null);
    this.cellVoltage2Tv.setTag(null);
    this.cellVoltage3Tv.setTag(null);
    this.currentTv.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView17 = (android.widget.TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.tempTv.setTag(null);
    this.timeDes.setTag(null);
    this.timeIc.setTag(null);
    this.timeTv.setTag(null);
    this.vRingProgress.setTag(null);
    this.voltageTv.setTag(null);
    // Stores this binding on the root view's tag so it can be looked up from the view later.
    setRootTag(root);
    // Schedules the first full pass; without it the views keep their layout defaults until a
    // LiveData or the model changes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: bit 10 alone lies in every group mask (for example 0x400 & 0x601
      // is nonzero), so every group runs on the next pass and no earlier bit is lost.
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit, including the initial -1, means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is recognised; any other id returns false and changes nothing, while a
    // value of the wrong type makes the cast throw ClassCastException.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.gartelor.anti.viewmodel.DetailsInfoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable com.gartelor.anti.viewmodel.DetailsInfoViewModel ViewModel) {
    // The field is written before the dirty bit is set so that the pass requested below reads the
    // new model.
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 9 is part of all nine group masks (0x601 through 0x700), so swapping the model
      // re-reads and re-registers every LiveData, which moves observation off the old model's
      // LiveData.
      mDirtyFlags |= 0x200L;
    }
    // Notifies observers of this binding's viewModel property before asking for the rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings, so
    // these cases must stay in step with those slots; an unknown slot returns false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelCellsInfoLiveData((androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.Integer, java.lang.String>>>) object, fieldId);
      case 1:
        return onChangeViewModelVoltagePercentLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 2:
        return onChangeViewModelCycleTimesLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 3:
        return onChangeViewModelRemainingState((androidx.lifecycle.LiveData<com.gartelor.anti.viewmodel.CurrentState>) object, fieldId);
      case 4:
        return onChangeViewModelCurrentPercentLiveData((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
      case 5:
        return onChangeViewModelVoltageLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 6:
        return onChangeViewModelCurrentLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 7:
        return onChangeViewModelTimeLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 8:
        return onChangeViewModelTempLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCellsInfoLiveData(
      androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.Integer, java.lang.String>>> ViewModelCellsInfoLiveData,
      int fieldId) {
    // Only a whole-value change (BR._all) marks bit 0 and reports a change; any other fieldId is
    // ignored, and the eight handlers below follow the same rule for their own bits.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVoltagePercentLiveData(
      androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVoltagePercentLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCycleTimesLiveData(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelCycleTimesLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRemainingState(
      androidx.lifecycle.LiveData<com.gartelor.anti.viewmodel.CurrentState> ViewModelRemainingState,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCurrentPercentLiveData(
      androidx.lifecycle.LiveData<java.lang.Float> ViewModelCurrentPercentLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVoltageLiveData(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelVoltageLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCurrentLiveData(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTimeLiveData(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTempLiveData(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelTempLiveData, int fieldId) {
    // Slot 8 sets 0x100, the last LiveData bit; bits 9 and 10 are set only by setViewModel and
    // invalidateAll.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the bits under the same lock that the setters use, so a change that
    // arrives mid-pass sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so the whole pass uses one model; a null model leaves every LiveData null and
    // every pushed value at its default.
    com.gartelor.anti.viewmodel.DetailsInfoViewModel viewModel = mViewModel;
    // These locals start at null or 0, and those are the values pushed into the views whenever the
    // model, a LiveData or its value is missing.
    androidx.lifecycle.LiveData<java.lang.String> viewModelTempLiveData = null;
    int viewModelCellsInfoLiveDataViewImage0 = 0;
    int viewModelCellsInfoLiveDataViewImage1 = 0;
    int viewModelCellsInfoLiveDataViewImage2 = 0;
    int viewModelCellsInfoLiveDataViewImage3 = 0;
    androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.Integer, java.lang.String>>> viewModelCellsInfoLiveData = null;
    kotlin.Pair<java.lang.Integer, java.lang.String> viewModelCellsInfoLiveDataViewModelCellsInfo0 = null;
    kotlin.Pair<java.lang.Integer, java.lang.String> viewModelCellsInfoLiveDataViewModelCellsInfo1 = null;
    kotlin.Pair<java.lang.Integer, java.lang.String> viewModelCellsInfoLiveDataViewModelCellsInfo2 = null;
    kotlin.Pair<java.lang.Integer, java.lang.String> viewModelCellsInfoLiveDataViewModelCellsInfo3 = null;
    java.lang.Integer viewModelCellsInfoLiveDataViewModelCellsInfo0First = null;
    java.lang.Integer viewModelCellsInfoLiveDataViewModelCellsInfo1First = null;
    java.lang.Integer viewModelCellsInfoLiveDataViewModelCellsInfo2First = null;
    java.lang.Integer viewModelCellsInfoLiveDataViewModelCellsInfo3First = null;
    java.lang.String viewModelCellsInfoLiveDataViewModelCellsInfo0Second = null;
    java.lang.String viewModelCellsInfoLiveDataViewModelCellsInfo1Second = null;
    java.lang.String viewModelCellsInfoLiveDataViewModelCellsInfo2Second = null;
    java.lang.String viewModelCellsInfoLiveDataViewModelCellsInfo3Second = null;
    java.lang.String viewModelCycleTimesLiveDataViewModelCycleTime = null;
    java.util.List<kotlin.Pair<java.lang.Integer, java.lang.String>> viewModelCellsInfoLiveDataViewModelCellsInfo = null;
    java.lang.String viewModelVoltageLiveDataVoltage = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTimeLiveData = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelCycleTimesLiveData = null;
    java.lang.String viewModelCurrentLiveDataCurrent = null;
    androidx.lifecycle.LiveData<java.lang.Float> viewModelCurrentPercentLiveData = null;
    java.lang.Float viewModelCurrentPercentLiveDataValue = null;
    float viewModelCurrentPercentLiveDataViewProgress = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelVoltagePercentLiveData = null;
    java.lang.Integer viewModelVoltagePercentLiveDataVRingProgress = null;
    int viewModelVoltagePercentLiveDataVRingProgressInt = 0;
    androidx.lifecycle.LiveData<java.lang.String> viewModelVoltageLiveData = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentLiveData = null;
    androidx.lifecycle.LiveData<com.gartelor.anti.viewmodel.CurrentState> viewModelRemainingState = null;
    com.gartelor.anti.viewmodel.CurrentState viewModelTimeLiveDataViewModelRemainingStateValueTimeProgressTextTime = null;
    java.lang.String viewModelTimeLiveDataViewModelTimeLiveDataValueTime = null;
    java.lang.String viewModelTempLiveDataViewModelTempLiveDataTempC = null;

    // 0x7ff covers bits 0 to 10; with no bit set, nothing is read here.
    if ((dirtyFlags & 0x7ffL) != 0) {


      // 0x601 is bit 0 plus bits 9 and 10, so this group runs when cellsInfoLiveData changed, the
      // model was replaced, or everything was invalidated. For example, a new cell list alone
      // gives dirty 0x1, which matches here but not 0x602, so the voltage-percent group is
      // skipped.
      if ((dirtyFlags & 0x601L) != 0) {

        if (viewModel != null) {
          // read viewModel.cellsInfoLiveData
          viewModelCellsInfoLiveData = viewModel.getCellsInfoLiveData();
        }
        // Points slot 0 at the LiveData just read and replaces any earlier registration; with a
        // null model it passes null, and no LiveData stays observed for this slot.
        updateLiveDataRegistration(0, viewModelCellsInfoLiveData);


        if (viewModelCellsInfoLiveData != null) {
          // read viewModel.cellsInfoLiveData.getValue()
          viewModelCellsInfoLiveDataViewModelCellsInfo = viewModelCellsInfoLiveData.getValue();
        }


        // getFromList yields null for an index past the end of the list, so a list with fewer than
        // four pairs leaves the missing cells null instead of throwing. For example, a list of two
        // pairs fills cells 0 and 1, while cells 2 and 3 get image id 0 and null text.
        if (viewModelCellsInfoLiveDataViewModelCellsInfo != null) {
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(3)
          viewModelCellsInfoLiveDataViewModelCellsInfo3 = getFromList(viewModelCellsInfoLiveDataViewModelCellsInfo, 3);
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(0)
          viewModelCellsInfoLiveDataViewModelCellsInfo0 = getFromList(viewModelCellsInfoLiveDataViewModelCellsInfo, 0);
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(1)
          viewModelCellsInfoLiveDataViewModelCellsInfo1 = getFromList(viewModelCellsInfoLiveDataViewModelCellsInfo, 1);
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(2)
          viewModelCellsInfoLiveDataViewModelCellsInfo2 = getFromList(viewModelCellsInfoLiveDataViewModelCellsInfo, 2);
        }


        // Each pair's first element becomes the cell's image id and its second becomes the voltage
        // text; a null pair leaves both null, and safeUnbox below turns a null id into 0.
        if (viewModelCellsInfoLiveDataViewModelCellsInfo3 != null) {
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(3).first
          viewModelCellsInfoLiveDataViewModelCellsInfo3First = viewModelCellsInfoLiveDataViewModelCellsInfo3.getFirst();
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(3).second
          viewModelCellsInfoLiveDataViewModelCellsInfo3Second = viewModelCellsInfoLiveDataViewModelCellsInfo3.getSecond();
        }
        if (viewModelCellsInfoLiveDataViewModelCellsInfo0 != null) {
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(0).second
          viewModelCellsInfoLiveDataViewModelCellsInfo0Second = viewModelCellsInfoLiveDataViewModelCellsInfo0.getSecond();
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(0).first
          viewModelCellsInfoLiveDataViewModelCellsInfo0First = viewModelCellsInfoLiveDataViewModelCellsInfo0.getFirst();
        }
        if (viewModelCellsInfoLiveDataViewModelCellsInfo1 != null) {
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(1).first
          viewModelCellsInfoLiveDataViewModelCellsInfo1First = viewModelCellsInfoLiveDataViewModelCellsInfo1.getFirst();
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(1).second
          viewModelCellsInfoLiveDataViewModelCellsInfo1Second = viewModelCellsInfoLiveDataViewModelCellsInfo1.getSecond();
        }
        if (viewModelCellsInfoLiveDataViewModelCellsInfo2 != null) {
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(2).second
          viewModelCellsInfoLiveDataViewModelCellsInfo2Second = viewModelCellsInfoLiveDataViewModelCellsInfo2.getSecond();
          // read viewModel.cellsInfoLiveData.viewModelCellsInfo.get(2).first
          viewModelCellsInfoLiveDataViewModelCellsInfo2First = viewModelCellsInfoLiveDataViewModelCellsInfo2.getFirst();
        }


        // read safeUnbox(viewModel.cellsInfoLiveData.viewModelCellsInfo.get(3).first)
        viewModelCellsInfoLiveDataViewImage3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCellsInfoLiveDataViewModelCellsInfo3First);
        // read safeUnbox(viewModel.cellsInfoLiveData.viewModelCellsInfo.get(0).first)
        viewModelCellsInfoLiveDataViewImage0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCellsInfoLiveDataViewModelCellsInfo0First);
        // read safeUnbox(viewModel.cellsInfoLiveData.viewModelCellsInfo.get(1).first)
        viewModelCellsInfoLiveDataViewImage1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCellsInfoLiveDataViewModelCellsInfo1First);
        // read safeUnbox(viewModel.cellsInfoLiveData.viewModelCellsInfo.get(2).first)
        viewModelCellsInfoLiveDataViewImage2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCellsInfoLiveDataViewModelCellsInfo2First);
      }
      // Same mask pattern with bit 1; a null or unset percentage unboxes to 0 before it reaches
      // the ring.
      if ((dirtyFlags & 0x602L) != 0) {


        if (viewModel != null) {
          // read viewModel.voltagePercentLiveData
          viewModelVoltagePercentLiveData = viewModel.getVoltagePercentLiveData();
        }
        updateLiveDataRegistration(1, viewModelVoltagePercentLiveData);


        if (viewModelVoltagePercentLiveData != null) {
          // read viewModel.voltagePercentLiveData.getValue()
          viewModelVoltagePercentLiveDataVRingProgress = viewModelVoltagePercentLiveData.getValue();
        }


        // read safeUnbox(viewModel.voltagePercentLiveData.vRingProgress)
        viewModelVoltagePercentLiveDataVRingProgressInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoltagePercentLiveDataVRingProgress);
      }
      // Bit 2: the cycle-times string is passed through unchanged and may be null.
      if ((dirtyFlags & 0x604L) != 0) {


        if (viewModel != null) {
          // read viewModel.cycleTimesLiveData
          viewModelCycleTimesLiveData = viewModel.getCycleTimesLiveData();
        }
        updateLiveDataRegistration(2, viewModelCycleTimesLiveData);


        if (viewModelCycleTimesLiveData != null) {
          // read viewModel.cycleTimesLiveData.getValue()
          viewModelCycleTimesLiveDataViewModelCycleTime = viewModelCycleTimesLiveData.getValue();
        }
      }
      // Bit 3: the remainingState value is kept whole because three adapters, for timeDes, timeIc
      // and timeTv, each take it as input.
      if ((dirtyFlags & 0x608L) != 0) {


        if (viewModel != null) {
          // read viewModel.remainingState
          viewModelRemainingState = viewModel.getRemainingState();
        }
        updateLiveDataRegistration(3, viewModelRemainingState);


        if (viewModelRemainingState != null) {
          // read viewModel.remainingState.getValue()
          viewModelTimeLiveDataViewModelRemainingStateValueTimeProgressTextTime = viewModelRemainingState.getValue();
        }
      }
      // Bit 4: the Float percentage unboxes to 0f when it is null.
      if ((dirtyFlags & 0x610L) != 0) {


        if (viewModel != null) {
          // read viewModel.currentPercentLiveData
          viewModelCurrentPercentLiveData = viewModel.getCurrentPercentLiveData();
        }
        updateLiveDataRegistration(4, viewModelCurrentPercentLiveData);


        if (viewModelCurrentPercentLiveData != null) {
          // read viewModel.currentPercentLiveData.getValue()
          viewModelCurrentPercentLiveDataValue = viewModelCurrentPercentLiveData.getValue();
        }


        // read safeUnbox(viewModel.currentPercentLiveData.getValue())
        viewModelCurrentPercentLiveDataViewProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentPercentLiveDataValue);
      }
      if ((dirtyFlags & 0x620L) != 0) {


        if (viewModel != null) {
          // read viewModel.voltageLiveData
          viewModelVoltageLiveData = viewModel.getVoltageLiveData();
        }
        updateLiveDataRegistration(5, viewModelVoltageLiveData);


        if (viewModelVoltageLiveData != null) {
          // read viewModel.voltageLiveData.getValue()
          viewModelVoltageLiveDataVoltage = viewModelVoltageLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x640L) != 0) {


        if (viewModel != null) {
          // read viewModel.currentLiveData
          viewModelCurrentLiveData = viewModel.getCurrentLiveData();
        }
        updateLiveDataRegistration(6, viewModelCurrentLiveData);


        if (viewModelCurrentLiveData != null) {
          // read viewModel.currentLiveData.getValue()
          viewModelCurrentLiveDataCurrent = viewModelCurrentLiveData.getValue();
        }
      }
      // Bit 7 carries the text of timeTv, separate from bit 3, so a time change does not re-run
      // the remaining-state adapters.
      if ((dirtyFlags & 0x680L) != 0) {


        if (viewModel != null) {
          // read viewModel.timeLiveData
          viewModelTimeLiveData = viewModel.getTimeLiveData();
        }
        updateLiveDataRegistration(7, viewModelTimeLiveData);


        if (viewModelTimeLiveData != null) {
          // read viewModel.timeLiveData.getValue()
          viewModelTimeLiveDataViewModelTimeLiveDataValueTime = viewModelTimeLiveData.getValue();
        }
      }
      // Bit 8, whose mask 0x700 likewise includes bits 9 and 10.
      if ((dirtyFlags & 0x700L) != 0) {


        if (viewModel != null) {
          // read viewModel.tempLiveData
          viewModelTempLiveData = viewModel.getTempLiveData();
        }
        updateLiveDataRegistration(8, viewModelTempLiveData);


        if (viewModelTempLiveData != null) {
          // read viewModel.tempLiveData.getValue()
          viewModelTempLiveDataViewModelTempLiveDataTempC = viewModelTempLiveData.getValue();
        }
      }
    }
    // Each apply block reuses the mask of the group that computed its value, so only freshly read
    // values are pushed and the other views keep what they show.
    if ((dirtyFlags & 0x610L) != 0) {

      com.gartelor.anti.binding.BindingKt.setPointerRingViewProgress(this.aRingProgress, viewModelCurrentPercentLiveDataViewProgress);
    }
    // Writes all four cells together, including image id 0 and null text for any cell the list did
    // not supply.
    if ((dirtyFlags & 0x601L) != 0) {

      com.gartelor.anti.binding.BindingKt.setImageSrc(this.cell0Im, viewModelCellsInfoLiveDataViewImage0);
      com.gartelor.anti.binding.BindingKt.setImageSrc(this.cell1Im, viewModelCellsInfoLiveDataViewImage1);
      com.gartelor.anti.binding.BindingKt.setImageSrc(this.cell2Im, viewModelCellsInfoLiveDataViewImage2);
      com.gartelor.anti.binding.BindingKt.setImageSrc(this.cell3Im, viewModelCellsInfoLiveDataViewImage3);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellVoltage0Tv, viewModelCellsInfoLiveDataViewModelCellsInfo0Second);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellVoltage1Tv, viewModelCellsInfoLiveDataViewModelCellsInfo1Second);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellVoltage2Tv, viewModelCellsInfoLiveDataViewModelCellsInfo2Second);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellVoltage3Tv, viewModelCellsInfoLiveDataViewModelCellsInfo3Second);
    }
    if ((dirtyFlags & 0x640L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTv, viewModelCurrentLiveDataCurrent);
    }
    if ((dirtyFlags & 0x604L) != 0) {

      // mboundView17 shows the cycle-times string.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelCycleTimesLiveDataViewModelCycleTime);
    }
    if ((dirtyFlags & 0x700L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempTv, viewModelTempLiveDataViewModelTempLiveDataTempC);
    }
    // timeTv is passed remainingState here and gets its text from timeLiveData further down; when
    // both bits are set, the text call runs after this one.
    if ((dirtyFlags & 0x608L) != 0) {

      com.gartelor.anti.binding.BindingKt.setTimeTextView(this.timeDes, viewModelTimeLiveDataViewModelRemainingStateValueTimeProgressTextTime);
      com.gartelor.anti.binding.BindingKt.setTimeLiftIcon(this.timeIc, viewModelTimeLiveDataViewModelRemainingStateValueTimeProgressTextTime);
      com.gartelor.anti.binding.BindingKt.setTimeTextColor(this.timeTv, viewModelTimeLiveDataViewModelRemainingStateValueTimeProgressTextTime);
    }
    if ((dirtyFlags & 0x680L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, viewModelTimeLiveDataViewModelTimeLiveDataValueTime);
    }
    if ((dirtyFlags & 0x602L) != 0) {

      // Receives 0 when the model, the LiveData or its value is null.
      com.gartelor.anti.binding.BindingKt.setCircularProgress(this.vRingProgress, viewModelVoltagePercentLiveDataVRingProgressInt);
    }
    if ((dirtyFlags & 0x620L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voltageTv, viewModelVoltageLiveDataVoltage);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.cellsInfoLiveData
      flag 1 (0x2L): viewModel.voltagePercentLiveData
      flag 2 (0x4L): viewModel.cycleTimesLiveData
      flag 3 (0x8L): viewModel.remainingState
      flag 4 (0x10L): viewModel.currentPercentLiveData
      flag 5 (0x20L): viewModel.voltageLiveData
      flag 6 (0x40L): viewModel.currentLiveData
      flag 7 (0x80L): viewModel.timeLiveData
      flag 8 (0x100L): viewModel.tempLiveData
      flag 9 (0x200L): viewModel
      flag 10 (0x400L): null
    flag mapping end*/
}
