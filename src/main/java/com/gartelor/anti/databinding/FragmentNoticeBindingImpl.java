/*
 * Keeps the notice settings screen in step with a NoticeViewModel. Four Boolean LiveData values
 * set the checked state of four switches, and one shared listener sends every user toggle back to
 * the view model's onSwitchChange. Setting the view model, a LiveData change or invalidateAll each
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and refreshes only the views whose masks match, re-registering the LiveData slots
 * so a replaced view model moves observation to its new objects. The alarm value also enables or
 * disables the sound and vibration switches.
 */
package com.gartelor.anti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

public class FragmentNoticeBindingImpl extends FragmentNoticeBinding  {

    /**
     * Stays null, so mapBindings gets no included-layout data for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by tag: alarmTv goes into slot 5 of the bindings array,
        // and mapBindings fills the remaining slots from the layout's tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarmTv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * mapBindings walks root once and returns six slots, 0 being the root LinearLayout and 5
     * alarmTv, which the private constructor then casts into fields.
     */
    public FragmentNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching ids 0 to 3 in onFieldChange and
        // updateLiveDataRegistration; the casts pass slots 1, 5, 4, 3 and 2 in the parent
        // constructor's parameter order, so renumbering slots in the layout means updating both.
        super(bindingComponent, root, 4
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.alarmSwitch.setTag(null);
        this.lowNoticeSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.soundSwitch.setTag(null);
        this.vibrationSwitch.setTag(null);
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs the views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x20 alone is enough: every mask tested in
                // executeBindings (0x3f, 0x31, 0x30, 0x32, 0x34, 0x38) contains it, so all four
                // values are re-read and the listener reattached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including those of the all-ones starting value, counts as a pending bind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller can tell the
        // variable was not taken, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.gartelor.anti.viewmodel.NoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gartelor.anti.viewmodel.NoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings contains 0x10, so a new view model re-reads all four
            // LiveData values and rebuilds the listener; for example 0x10 & 0x31 = 0x10.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 low-capacity notice, 1
        // vibration, 2 sound, 3 alarm notice; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLowCapacityNoticeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVibrationLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSoundLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAlarmNoticeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLowCapacityNoticeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLowCapacityNoticeLiveData, int fieldId) {
        // Only a BR._all notification marks the slot dirty and returns true, which lets the caller
        // request a rebind; any other field id is ignored. The three handlers below follow the
        // same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVibrationLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVibrationLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSoundLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlarmNoticeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlarmNoticeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside one lock means a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData is null:
        // false for every checked or enabled state and a null listener.
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLowCapacityNoticeLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLowCapacityNoticeLiveData = null;
        boolean ViewModelAlarmNoticeLiveDataGetValue = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVibrationLiveData = null;
        java.lang.Boolean ViewModelSoundLiveDataGetValue = null;
        java.lang.Boolean ViewModelVibrationLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSoundLiveData = null;
        com.gartelor.anti.viewmodel.NoticeViewModel viewModel = mViewModel;
        java.lang.Boolean ViewModelAlarmNoticeLiveDataGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlarmNoticeLiveData = null;

        // 0x3f covers bits 0 to 5, so this block runs on any dirty bit; with dirtyFlags 0 nothing
        // is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the low-capacity bit plus the view model and invalidate bits. Example: a
            // vibration change sets only 0x2, and 0x2 & 0x31 = 0, so this section and its
            // setChecked are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lowCapacityNoticeLiveData
                        ViewModelLowCapacityNoticeLiveData = viewModel.getLowCapacityNoticeLiveData();
                    }
                    // Runs even with a null LiveData, so observation of the previous view model's
                    // LiveData in slot 0 is dropped; slots 1 to 3 below behave the same way.
                    updateLiveDataRegistration(0, ViewModelLowCapacityNoticeLiveData);


                    // safeUnbox then turns a null value, whether from a missing view model,
                    // LiveData or value, into false.
                    if (ViewModelLowCapacityNoticeLiveData != null) {
                        // read viewModel.lowCapacityNoticeLiveData.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLowCapacityNoticeLiveDataGetValue = ViewModelLowCapacityNoticeLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lowCapacityNoticeLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLowCapacityNoticeLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelLowCapacityNoticeLiveDataGetValue);
            }
            // The listener depends only on the view model, so only bits 0x10 and 0x20 rebuild it;
            // one cached OnCheckedChangeListenerImpl is reused and pointed at the current view
            // model, and setValue yields null when the view model is null.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onSwitchChange
                        viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vibrationLiveData
                        ViewModelVibrationLiveData = viewModel.getVibrationLiveData();
                    }
                    updateLiveDataRegistration(1, ViewModelVibrationLiveData);


                    if (ViewModelVibrationLiveData != null) {
                        // read viewModel.vibrationLiveData.getValue()
                        ViewModelVibrationLiveDataGetValue = ViewModelVibrationLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vibrationLiveData.getValue())
                    ViewModelVibrationLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelVibrationLiveDataGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.soundLiveData
                        ViewModelSoundLiveData = viewModel.getSoundLiveData();
                    }
                    updateLiveDataRegistration(2, ViewModelSoundLiveData);


                    if (ViewModelSoundLiveData != null) {
                        // read viewModel.soundLiveData.getValue()
                        ViewModelSoundLiveDataGetValue = ViewModelSoundLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.soundLiveData.getValue())
                    ViewModelSoundLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSoundLiveDataGetValue);
            }
            // A null alarm LiveData or value unboxes to false, which below unchecks alarmSwitch
            // and disables the sound and vibration switches.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.alarmNoticeLiveData
                        ViewModelAlarmNoticeLiveData = viewModel.getAlarmNoticeLiveData();
                    }
                    updateLiveDataRegistration(3, ViewModelAlarmNoticeLiveData);


                    if (ViewModelAlarmNoticeLiveData != null) {
                        // read viewModel.alarmNoticeLiveData.getValue()
                        ViewModelAlarmNoticeLiveDataGetValue1 = ViewModelAlarmNoticeLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alarmNoticeLiveData.getValue())
                    ViewModelAlarmNoticeLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelAlarmNoticeLiveDataGetValue1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The alarm state drives three views: besides its own switch it sets whether the sound
            // and vibration switches are enabled, e.g. false disables both while their checked
            // state still follows their own LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, ViewModelAlarmNoticeLiveDataGetValue);
            this.soundSwitch.setEnabled(ViewModelAlarmNoticeLiveDataGetValue);
            this.vibrationSwitch.setEnabled(ViewModelAlarmNoticeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // All four switches get the same listener and no InverseBindingListener, so user
            // toggles reach onSwitchChange only and nothing is written back into the LiveData by
            // this binding; a null listener detaches it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alarmSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.lowNoticeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.soundSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vibrationSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // These setChecked calls run after setListeners in the same pass, so when a LiveData
            // value differs from the switch's current state the checked-change callback can reach
            // onSwitchChange as well.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowNoticeSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelLowCapacityNoticeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundSwitch, ViewModelSoundLiveDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vibrationSwitch, ViewModelVibrationLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model that receives check changes, set by setValue during executeBindings.
         */
        private com.gartelor.anti.viewmodel.NoticeViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.gartelor.anti.viewmodel.NoticeViewModel value) {
            this.value = value;
            // Returning null for a null view model makes executeBindings pass a null listener,
            // detaching it from all four switches.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
            // Passing the button through lets the view model tell which of the four switches
            // changed.
            this.value.onSwitchChange(button, isChecked); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lowCapacityNoticeLiveData
        flag 1 (0x2L): viewModel.vibrationLiveData
        flag 2 (0x4L): viewModel.soundLiveData
        flag 3 (0x8L): viewModel.alarmNoticeLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
