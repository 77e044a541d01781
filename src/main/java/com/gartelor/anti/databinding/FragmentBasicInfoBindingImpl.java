/*
 * Connects a status screen's views to a BasicInfoViewModel: five LiveData values fill four text
 * views and a wave loading view. Each source owns one bit of mDirtyFlags. Change callbacks and
 * setViewModel set bits, and executeBindings takes and clears the whole set under the lock, then
 * re-reads and re-applies only the views whose bits are set. The view model bit 0x20 and the
 * invalidate-all bit 0x40 are in every view's mask, so replacing the view model or calling
 * invalidateAll refreshes everything and moves the observers to the new LiveData objects.
 */
package com.gartelor.anti.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

/**
 * Concrete binding whose parent class holds the public view fields that the private constructor
 * fills from the mapped views array.
 */
public class FragmentBasicInfoBindingImpl extends FragmentBasicInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id that has no bound value to its slot in the views array. Slots 0 to 5
        // hold the root and the five views that receive values, so id-only views take slots 6 to
        // 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backView, 6);
        sViewsWithIds.put(com.contrast.ultimate.R.id.alarmBt, 7);
        sViewsWithIds.put(R.id.view_vertical, 8);
        sViewsWithIds.put(R.id.view_horizontal, 9);
        sViewsWithIds.put(R.id.voltageLayout, 10);
        sViewsWithIds.put(R.id.voltageIm, 11);
        sViewsWithIds.put(R.id.voltageDe, 12);
        sViewsWithIds.put(R.id.capacityLayout, 13);
        sViewsWithIds.put(R.id.capacityIm, 14);
        sViewsWithIds.put(R.id.capacityDe, 15);
        sViewsWithIds.put(R.id.statusLayout, 16);
        sViewsWithIds.put(R.id.statusIm, 17);
        sViewsWithIds.put(R.id.statusDe, 18);
        sViewsWithIds.put(R.id.perfectLayout, 19);
        sViewsWithIds.put(R.id.perfectIm, 20);
        sViewsWithIds.put(R.id.perfectDe, 21);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit set of pending updates, with bits 0 to 6 as in the flag mapping at the end of the class.
     * It starts with every bit set and is read or written only while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentBasicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 22-slot array, one slot per tagged
        // view or view listed in sViewsWithIds, in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, ids 0 to 4 in onFieldChange. The casts must
        // match the view types in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (me.itangqi.waveloadingview.WaveLoadingView) bindings[1]
        );
        // The tags on bound views serve only as mapping markers, so they are cleared once the
        // views are captured.
        this.capacityTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.perfectTv.setTag(null);
        this.statusTv.setTag(null);
        this.voltageTv.setTag(null);
        this.waveLoadingView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views show view model data
        // without the caller setting any flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the invalidate-all bit 0x40 is set. Every view's
            // mask contains that bit, so the next executeBindings re-reads all five sources.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by a change callback that has not
            // yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false, so the caller can tell
        // the variable was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.gartelor.anti.viewmodel.BasicInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gartelor.anti.viewmodel.BasicInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every source mask, so a new or null view model makes the next pass
            // fetch all five LiveData objects again and move the observers to them.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners that observe this binding, then schedules the rebind that applies the
        // new view model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so
        // case 0 is the capacity LiveData, case 1 voltage, and so on. An unknown id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCapacityLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelVoltageLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelStatusLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelSocLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeViewModelPerfectLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCapacityLiveData(LiveData<String> ViewModelCapacityLiveData, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Only then is the bit set and true
        // returned, which lets the framework schedule a rebind. The four handlers below follow the
        // same pattern with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltageLiveData(LiveData<String> ViewModelVoltageLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusLiveData(LiveData<String> ViewModelStatusLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSocLiveData(LiveData<Integer> ViewModelSocLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPerfectLiveData(LiveData<String> ViewModelPerfectLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step. A change that arrives while binding
        // runs sets a fresh bit and is handled in the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCapacityLiveDataGetValue = null;
        java.lang.String viewModelPerfectLiveDataGetValue = null;
        java.lang.String viewModelStatusLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCapacityLiveData = null;
        java.lang.String viewModelVoltageLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSocLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVoltageLiveData = null;
        com.gartelor.anti.viewmodel.BasicInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPerfectLiveData = null;
        int viewModelSocLiveDataGetValueInt = 0;
        java.lang.String viewModelSocLiveDataGetValueJavaLangIntegerToString = null;
        java.lang.Integer viewModelSocLiveDataGetValue = null;

        // 0x7f covers all seven bits, so when nothing is dirty no source is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the capacity bit 0x1 plus the view model bit 0x20 and the invalidate bit
            // 0x40. For example, a capacity change alone gives flags 0x1, which matches, while a
            // soc change alone (0x8) skips this block.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.capacityLiveData
                    viewModelCapacityLiveData = (viewModel != null) ? viewModel.getCapacityLiveData() : null;
                    // Moves the observer for local field 0 to the current LiveData, or drops it
                    // when the view model is null. In that case the value read stays null.
                    updateLiveDataRegistration(0, viewModelCapacityLiveData);


                    if (viewModelCapacityLiveData != null) {
                        // read viewModel.capacityLiveData.getValue()
                        viewModelCapacityLiveDataGetValue = viewModelCapacityLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.voltageLiveData
                    viewModelVoltageLiveData = (viewModel != null) ? viewModel.getVoltageLiveData() : null;
                    updateLiveDataRegistration(1, viewModelVoltageLiveData);


                    if (viewModelVoltageLiveData != null) {
                        // read viewModel.voltageLiveData.getValue()
                        viewModelVoltageLiveDataGetValue = viewModelVoltageLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.statusLiveData
                    viewModelStatusLiveData = (viewModel != null) ? viewModel.getStatusLiveData() : null;
                    updateLiveDataRegistration(2, viewModelStatusLiveData);


                    if (viewModelStatusLiveData != null) {
                        // read viewModel.statusLiveData.getValue()
                        viewModelStatusLiveDataGetValue = viewModelStatusLiveData.getValue();
                    }
            }
            // 0x68 is the soc bit 0x8 plus the view model and invalidate bits. safeUnbox turns a
            // null value into 0, and the number then becomes the centre title. For example, 85
            // gives "85" followed by the text of R.string.percent, and null gives "0" with the
            // same suffix.
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.socLiveData
                    viewModelSocLiveData = (viewModel != null) ? viewModel.getSocLiveData() : null;
                    // Local field 3 is observed with Integer values, unlike the four String
                    // sources.
                    updateLiveDataRegistration(3, viewModelSocLiveData);


                    if (viewModelSocLiveData != null) {
                        // read viewModel.socLiveData.getValue()
                        viewModelSocLiveDataGetValue = viewModelSocLiveData.getValue();
                    }


                    // read safe_unbox(viewModel.socLiveData.getValue())
                    viewModelSocLiveDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSocLiveDataGetValue);
                    // read java.lang.Integer.toString(safe_unbox(viewModel.socLiveData.getValue()))
                    viewModelSocLiveDataGetValueJavaLangIntegerToString = java.lang.Integer.toString(viewModelSocLiveDataGetValueInt);
                    // read java.lang.Integer.toString(safe_unbox(viewModel.socLiveData.getValue())) + @string/percent
                    viewModelSocLiveDataGetValueJavaLangIntegerToString = viewModelSocLiveDataGetValueJavaLangIntegerToString + waveLoadingView.getResources().getString(R.string.percent);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.perfectLiveData
                    viewModelPerfectLiveData = (viewModel != null) ? viewModel.getPerfectLiveData() : null;
                    updateLiveDataRegistration(4, viewModelPerfectLiveData);


                    if (viewModelPerfectLiveData != null) {
                        // read viewModel.perfectLiveData.getValue()
                        viewModelPerfectLiveDataGetValue = viewModelPerfectLiveData.getValue();
                    }
            }
        }
        // Writes happen only after all reads, and each view uses the same mask as the read block
        // that produced its value, so every value passed here was set in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacityTv, viewModelCapacityLiveDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, viewModelStatusLiveDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.perfectTv, viewModelPerfectLiveDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voltageTv, viewModelVoltageLiveDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // All three wave view calls use the same soc reading: colour and progress take the
            // unboxed int, and the title takes the percent string built above.
            com.gartelor.anti.binding.BindingKt.setBatteryColor(this.waveLoadingView, viewModelSocLiveDataGetValueInt);
            com.gartelor.anti.binding.BindingKt.setWaveViewProgressValue(this.waveLoadingView, viewModelSocLiveDataGetValueInt);
            com.gartelor.anti.binding.BindingKt.setWaveViewCenterTitle(this.waveLoadingView, viewModelSocLiveDataGetValueJavaLangIntegerToString);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.capacityLiveData
        flag 1 (0x2L): viewModel.voltageLiveData
        flag 2 (0x4L): viewModel.statusLiveData
        flag 3 (0x8L): viewModel.socLiveData
        flag 4 (0x10L): viewModel.perfectLiveData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
