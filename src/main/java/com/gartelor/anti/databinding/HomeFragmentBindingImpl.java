/*
 * Fills the home screen from a MainViewModel: a battery state LiveData sets the battery view and
 * level text, and a Device LiveData sets the name, the address and whether the connected block is
 * shown. setMainViewModel, the two LiveData observers and invalidateAll each set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the view groups whose masks match. Each pass re-registers both LiveData slots, so a
 * new view model moves observation to its own LiveData objects.
 */
package com.gartelor.anti.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.BR;
import com.contrast.ultimate.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id fill slots 6 to 10 of the bindings array; the root in slot 0 and
        // slots 1 to 5 come from the layout's tags in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBtn, 6);
        sViewsWithIds.put(R.id.scanBtn, 7);
        // connectedTv uses com.gartelor.anti.R, while the other ids use com.contrast.ultimate.R
        // imported above. The ids must match the layout that is actually inflated.
        sViewsWithIds.put(com.gartelor.anti.R.id.connectedTv, 8);
        sViewsWithIds.put(R.id.connectSwitch, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 11 slots, 0 to 10, matching the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots, 0 for battery state and 1 for the Device; the casts
        // follow the parent constructor's order, so batteryView is slot 4, connectSwitch 9,
        // connectedLayout 1, connectedTv 8, deviceAddressTv 3, deviceNameTv 2, levelTv 5,
        // recyclerView 10, scanBtn 7 and searchBtn 6.
        super(bindingComponent, root, 2
            , (com.gartelor.anti.widget.BatteryView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            );
        // The five data-bound views and the root lose the tags mapBindings used to find them; the
        // id-located views are not touched here.
        this.batteryView.setTag(null);
        this.connectedLayout.setTag(null);
        this.deviceAddressTv.setTag(null);
        this.deviceNameTv.setTag(null);
        this.levelTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask tested in executeBindings (0xf, 0xd, 0xe), so
                // this one bit re-reads both LiveData values and refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Any id other than BR.mainViewModel returns false; a value that is not a MainViewModel
        // throws ClassCastException at the cast.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((com.gartelor.anti.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.gartelor.anti.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new view model refreshes the battery and
            // the device views together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the battery state LiveData and slot 1 the Device LiveData; any other slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelDeviceStateLiveData((androidx.lifecycle.MutableLiveData<com.gartelor.anti.protocol.BatteryState>) object, fieldId);
            case 1 :
                return onChangeMainViewModelBleStateLiveData((androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelDeviceStateLiveData(androidx.lifecycle.MutableLiveData<com.gartelor.anti.protocol.BatteryState> MainViewModelDeviceStateLiveData, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true so a rebind follows; the Device handler below
        // does the same with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelBleStateLiveData(androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device> MainViewModelBleStateLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a LiveData change during the view
        // updates start another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model, a LiveData or its value is null: soc 0, connect state
        // 0, and null name and address.
        androidx.lifecycle.MutableLiveData<com.gartelor.anti.protocol.BatteryState> MainViewModelDeviceStateLiveData = null;
        androidx.lifecycle.MutableLiveData<com.gartelor.anti.database.entity.Device> MainViewModelBleStateLiveData = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMainViewModelDeviceStateLiveDataGetValueSocJavaLangStringLevelTvResourcesGetString = null;
        boolean mainViewModelBleStateLiveDataGetValueConnectStateInt2 = false;
        java.lang.String levelTvResourcesGetStringRPercent = null;
        java.lang.String mainViewModelBleStateLiveDataGetValueAddress = null;
        java.lang.String mainViewModelBleStateLiveDataGetValueName = null;
        int mainViewModelBleStateLiveDataGetValueConnectState = 0;
        com.gartelor.anti.MainViewModel mainViewModel = mMainViewModel;
        com.gartelor.anti.protocol.BatteryState mainViewModelDeviceStateLiveDataGetValue = null;
        com.gartelor.anti.database.entity.Device mainViewModelBleStateLiveDataGetValue = null;
        int intMainViewModelDeviceStateLiveDataGetValueSoc = 0;
        int boolMainViewModelBleStateLiveDataGetValueConnectStateInt2androidxDatabindingViewDataBindingSafeUnboxViewGONEF = 0;

        // 0xf covers every input bit, so with no dirty bit neither LiveData is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the battery bit 0x1 plus 0x4 and 0x8. Example: a Device change sets only 0x2,
            // and 0x2 & 0xd = 0, so the battery part is neither re-read nor re-applied.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (mainViewModel != null) {
                        // read mainViewModel.deviceStateLiveData
                        MainViewModelDeviceStateLiveData = mainViewModel.getDeviceStateLiveData();
                    }
                    // Registering null drops observation of the old view model's LiveData in slot
                    // 0; slot 1 below works the same way.
                    updateLiveDataRegistration(0, MainViewModelDeviceStateLiveData);


                    if (MainViewModelDeviceStateLiveData != null) {
                        // read mainViewModel.deviceStateLiveData.getValue()
                        mainViewModelDeviceStateLiveDataGetValue = MainViewModelDeviceStateLiveData.getValue();
                    }


                    // soc stays 0 when the state is null, so the level text is then "0" followed
                    // by the percent string; with soc 57 it becomes "57" plus that string, which
                    // is re-read from levelTv's resources on each pass through this block.
                    if (mainViewModelDeviceStateLiveDataGetValue != null) {
                        // read mainViewModel.deviceStateLiveData.getValue().getSoc()
                        intMainViewModelDeviceStateLiveDataGetValueSoc = mainViewModelDeviceStateLiveDataGetValue.getSoc();
                    }
                    // read mainViewModel.deviceStateLiveData.getValue().getSoc().toString()
                    androidxDatabindingViewDataBindingSafeUnboxMainViewModelDeviceStateLiveDataGetValueSocJavaLangStringLevelTvResourcesGetString = java.lang.Integer.toString(intMainViewModelDeviceStateLiveDataGetValueSoc);
                    // read levelTv.getResources()
                    // read levelTv.getResources().getString(R.string.percent)
                    levelTvResourcesGetStringRPercent = levelTv.getResources().getString(com.gartelor.anti.R.string.percent);
                    // read mainViewModel.deviceStateLiveData.getValue().getSoc().toString() + levelTv.getResources().getString(R.string.percent)
                    androidxDatabindingViewDataBindingSafeUnboxMainViewModelDeviceStateLiveDataGetValueSocJavaLangStringLevelTvResourcesGetString = androidxDatabindingViewDataBindingSafeUnboxMainViewModelDeviceStateLiveDataGetValueSocJavaLangStringLevelTvResourcesGetString + levelTvResourcesGetStringRPercent;
            }
            // 0xe is the Device bit 0x2 plus 0x4 and 0x8, so a battery change alone (0x1) skips
            // this part.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (mainViewModel != null) {
                        // read mainViewModel.bleStateLiveData
                        MainViewModelBleStateLiveData = mainViewModel.getBleStateLiveData();
                    }
                    updateLiveDataRegistration(1, MainViewModelBleStateLiveData);


                    if (MainViewModelBleStateLiveData != null) {
                        // read mainViewModel.bleStateLiveData.getValue()
                        mainViewModelBleStateLiveDataGetValue = MainViewModelBleStateLiveData.getValue();
                    }


                    // With a null Device, name and address stay null and connect state 0; only
                    // connect state 2 shows connectedLayout, and every other value, 0 included,
                    // makes it GONE.
                    if (mainViewModelBleStateLiveDataGetValue != null) {
                        // read mainViewModel.bleStateLiveData.getValue().getName()
                        mainViewModelBleStateLiveDataGetValueName = mainViewModelBleStateLiveDataGetValue.getName();
                        // read mainViewModel.bleStateLiveData.getValue().getConnectState()
                        mainViewModelBleStateLiveDataGetValueConnectState = mainViewModelBleStateLiveDataGetValue.getConnectState();
                        // read mainViewModel.bleStateLiveData.getValue().getAddress()
                        mainViewModelBleStateLiveDataGetValueAddress = mainViewModelBleStateLiveDataGetValue.getAddress();
                    }


                    // read mainViewModel.bleStateLiveData.getValue().getConnectState() == 2
                    mainViewModelBleStateLiveDataGetValueConnectStateInt2 = (mainViewModelBleStateLiveDataGetValueConnectState) == (2);
                if((dirtyFlags & 0xeL) != 0) {
                    if(mainViewModelBleStateLiveDataGetValueConnectStateInt2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read mainViewModel.bleStateLiveData.getValue().getConnectState() == 2 ? View.VISIBLE : View.GONE
                    boolMainViewModelBleStateLiveDataGetValueConnectStateInt2androidxDatabindingViewDataBindingSafeUnboxViewGONEF = ((mainViewModelBleStateLiveDataGetValueConnectStateInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // setBatteryLevel gets the same soc integer that feeds levelTv, so both show 0 when no
            // battery state is available.
            com.gartelor.anti.binding.BindingKt.setBatteryLevel(this.batteryView, intMainViewModelDeviceStateLiveDataGetValueSoc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTv, androidxDatabindingViewDataBindingSafeUnboxMainViewModelDeviceStateLiveDataGetValueSocJavaLangStringLevelTvResourcesGetString);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // GONE rather than INVISIBLE, so the hidden connected block takes no space in the
            // layout.
            this.connectedLayout.setVisibility(boolMainViewModelBleStateLiveDataGetValueConnectStateInt2androidxDatabindingViewDataBindingSafeUnboxViewGONEF);
            // Name and address come from the same Device read as the visibility, and are passed as
            // null when no Device is available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceAddressTv, mainViewModelBleStateLiveDataGetValueAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTv, mainViewModelBleStateLiveDataGetValueName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.deviceStateLiveData
        flag 1 (0x2L): mainViewModel.bleStateLiveData
        flag 2 (0x4L): mainViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): android.view.View.GONE
        flag 5 (0x20L): android.view.View.VISIBLE
    flag mapping end*/
}
