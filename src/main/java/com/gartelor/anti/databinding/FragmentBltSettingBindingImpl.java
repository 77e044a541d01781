/*
 * Implements the fragment_blt_setting binding: a BltSettingViewModel's connection status LiveData
 * sets the visibility of a layout and a button, and a Device LiveData fills the name and address
 * text views. Change callbacks and setViewModel set bits in mDirtyFlags, and executeBindings takes
 * and clears them under the lock, re-reading only the flagged sources and writing only their
 * views. Bits 0x4 (view model) and 0x8 (invalidate all) sit in both masks, so a new view model or
 * invalidateAll refreshes everything.
 */
package com.gartelor.anti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;
import com.gartelor.anti.database.entity.Device;

public class FragmentBltSettingBindingImpl extends FragmentBltSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views have ids but no bound value and take slots 5 to 7. Slots 1 to 4 hold the
        // bound views and slot 0 the root.
        sViewsWithIds.put(R.id.blueIm, 5);
        sViewsWithIds.put(com.contrast.ultimate.R.id.renameBtn, 6);
        sViewsWithIds.put(com.contrast.ultimate.R.id.renameProgressBar, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Pending update bits as in the flag mapping at the end of the class, guarded by this object's
     * lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentBltSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the views array: the root, four bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentBltSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields: field 0 is the connect status LiveData and field
        // 1 the device LiveData.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
        );
        this.addressTv.setTag(null);
        this.bltLayout.setTag(null);
        this.bltSleepBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x8. Both masks 0xd and 0xe include it, so the first executeBindings
            // reads both sources.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel returns false, so the caller knows the variable was not
        // taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.gartelor.anti.viewmodel.BltSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gartelor.anti.viewmodel.BltSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new or null view model makes the next pass fetch both
            // LiveData objects again and move the observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConnectStatusLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelBatteryNameLiveData((androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConnectStatusLiveData(LiveData<Integer> ViewModelConnectStatusLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 only for BR._all, the id a LiveData change is reported with. Returning true
     * lets the framework schedule a rebind.
     */
    private boolean onChangeViewModelBatteryNameLiveData(MutableLiveData<Device> ViewModelBatteryNameLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step, so a change during binding sets a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBatteryNameLiveDataValueName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelConnectStatusLiveData = null;
        java.lang.String viewModelBatteryNameLiveDataValueAddress = null;
        androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device> viewModelBatteryNameLiveData = null;
        com.gartelor.anti.database.entity.Device viewModelBatteryNameLiveDataValue = null;
        com.gartelor.anti.viewmodel.BltSettingViewModel viewModel = mViewModel;
        int viewModelConnectStatusLiveDataValueInt = 0;
        java.lang.Integer viewModelConnectStatusLiveDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the status bit 0x1 plus 0x4 and 0x8, so a device change alone (0x2) skips
            // this read. A null view model, LiveData or value leaves the int at 0 through
            // safeUnbox.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.connectStatusLiveData
                    viewModelConnectStatusLiveData = (viewModel != null) ? viewModel.getConnectStatusLiveData() : null;
                    updateLiveDataRegistration(0, viewModelConnectStatusLiveData);


                    if (viewModelConnectStatusLiveData != null) {
                        // read viewModel.connectStatusLiveData.getValue()
                        viewModelConnectStatusLiveDataValue = viewModelConnectStatusLiveData.getValue();
                    }


                    // read safe_unbox(viewModel.connectStatusLiveData.getValue())
                    viewModelConnectStatusLiveDataValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectStatusLiveDataValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.batteryNameLiveData
                    viewModelBatteryNameLiveData = (viewModel != null) ? viewModel.getBatteryNameLiveData() : null;
                    // Moves the observer for local field 1 to the current device LiveData, or
                    // drops it when the view model is null.
                    updateLiveDataRegistration(1, viewModelBatteryNameLiveData);


                    if (viewModelBatteryNameLiveData != null) {
                        // read viewModel.batteryNameLiveData.getValue()
                        viewModelBatteryNameLiveDataValue = viewModelBatteryNameLiveData.getValue();
                    }


                // Name and address stay null when the device value is null, and both text views
                // then receive null.
                if (viewModelBatteryNameLiveDataValue != null) {
                    // read viewModel.batteryNameLiveData.getValue().name
                    viewModelBatteryNameLiveDataValueName = viewModelBatteryNameLiveDataValue.getName();
                    // read viewModel.batteryNameLiveData.getValue().address
                    viewModelBatteryNameLiveDataValueAddress = viewModelBatteryNameLiveDataValue.getAddress();
                }
            }
        }
        // 0xe is the device bit 0x2 plus the view model and invalidate bits. Both text views are
        // set together from one Device.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, viewModelBatteryNameLiveDataValueAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, viewModelBatteryNameLiveDataValueName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The status int is used directly as a View visibility constant: 0 (View.VISIBLE)
            // shows both views and 8 (View.GONE) hides them. With no status, the unboxed 0 shows
            // them.
            this.bltLayout.setVisibility(viewModelConnectStatusLiveDataValueInt);
            this.bltSleepBtn.setVisibility(viewModelConnectStatusLiveDataValueInt);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.connectStatusLiveData
        flag 1 (0x2L): viewModel.batteryNameLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
