/*
 * Binds an alarm screen layout to an AlarmViewModel so that nine LiveData<Integer> values from the
 * model each become the background color of one of the nine errorView views. The bit field
 * mDirtyFlags records what changed: bits 0 to 8 stand for the nine LiveData, bit 9 for the view
 * model itself and bit 10 for a full refresh. setViewModel, invalidateAll and the change handlers
 * only set bits under the object lock and then ask for a rebind. executeBindings later takes and
 * clears the bits, re-reads only the affected LiveData, moves its observers onto them and writes
 * the matching backgrounds. The constructor maps every view before invalidateAll starts the first
 * binding pass.
 */
package com.gartelor.anti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

/**
 * Extends FragmentAlarmBinding, which holds the view fields and mViewModel that this class reads;
 * this class adds the change tracking and the code that writes view state.
 */
public class FragmentAlarmBindingImpl extends FragmentAlarmBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills; the constructor reads slots
     * 10 to 38 through these entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids come in layout, image and text triples: layoutN sits in slot 7+3N, imageN in 8+3N
        // and textN in 9+3N, so layout1 is slot 10 and text9 is slot 36.
        sViewsWithIds.put(R.id.layout1, 10);
        sViewsWithIds.put(R.id.image1, 11);
        sViewsWithIds.put(R.id.text1, 12);
        sViewsWithIds.put(R.id.layout2, 13);
        sViewsWithIds.put(R.id.image2, 14);
        sViewsWithIds.put(R.id.text2, 15);
        sViewsWithIds.put(R.id.layout3, 16);
        sViewsWithIds.put(R.id.image3, 17);
        sViewsWithIds.put(R.id.text3, 18);
        sViewsWithIds.put(R.id.layout4, 19);
        sViewsWithIds.put(R.id.image4, 20);
        sViewsWithIds.put(R.id.text4, 21);
        sViewsWithIds.put(R.id.layout5, 22);
        sViewsWithIds.put(R.id.image5, 23);
        sViewsWithIds.put(R.id.text5, 24);
        sViewsWithIds.put(R.id.layout6, 25);
        sViewsWithIds.put(R.id.image6, 26);
        sViewsWithIds.put(R.id.text6, 27);
        sViewsWithIds.put(R.id.layout7, 28);
        sViewsWithIds.put(R.id.image7, 29);
        sViewsWithIds.put(R.id.text7, 30);
        sViewsWithIds.put(R.id.layout8, 31);
        sViewsWithIds.put(R.id.image8, 32);
        sViewsWithIds.put(R.id.text8, 33);
        sViewsWithIds.put(R.id.layout9, 34);
        sViewsWithIds.put(R.id.image9, 35);
        sViewsWithIds.put(R.id.text9, 36);
        // These two take the last slots, 37 and 38, so the slot array needs 39 entries, the count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.good_view, 37);
        sViewsWithIds.put(R.id.protection_view, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Walks the root view and fills a 39-slot array: slot 0 is the root LinearLayout, slots 1 to 9
     * are views with no entry in sViewsWithIds, and slots 10 to 38 are the views listed there.
     */
    public FragmentAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 is the number of observable slots, one per LiveData, matching local field ids 0 to 8
     * in onFieldChange and updateLiveDataRegistration. The slot order in this call must match the
     * superclass constructor's parameter order; a mismatch fails a cast or hands a field the wrong
     * view.
     */
    private FragmentAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            );
        // Runs after mapping, so the tags are no longer needed to locate these views; clearing
        // them frees View.getTag for other code.
        this.errorView1.setTag(null);
        this.errorView2.setTag(null);
        this.errorView3.setTag(null);
        this.errorView4.setTag(null);
        this.errorView5.setTag(null);
        this.errorView6.setTag(null);
        this.errorView7.setTag(null);
        this.errorView8.setTag(null);
        this.errorView9.setTag(null);
        // The root LinearLayout in slot 0 is not among the views passed to the superclass, so this
        // field is the only reference kept to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to its root view; invalidateAll then marks everything dirty so the
        // first pass writes all nine backgrounds.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns bit 10 instead of ORing it in. Dropping pending bits 0 to 9 loses nothing, because
     * every read and write block in executeBindings tests a mask that includes 0x400; for example,
     * 0x400 & 0x601 is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The flag is set under the lock before the rebind is scheduled, so the scheduled pass
        // sees it.
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked; there are no included bindings whose pending
     * state would also count.
     */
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
        // Id 8 is the only variable this layout accepts, and setViewModel notifies the same id.
        // Any other id returns false so the caller knows it was not set. A value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.gartelor.anti.viewmodel.AlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 9 (0x200). Every read block in executeBindings tests
     * that bit, so the next pass re-fetches all nine LiveData from the new model and moves the
     * observers onto them.
     */
    public void setViewModel(@Nullable com.gartelor.anti.viewmodel.AlarmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of this binding's bindable viewModel property, then requests the pass
        // that applies the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, so slots 0 to 8 map one to one onto dirty bits 0x1 to 0x100. A
     * true result signals that a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverCurrentLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOverDischargeLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelChargingLowTemLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDisChargingHighTemLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelChargingHighTemLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCellOverChargeLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelShortCircuitLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCellOverDischargeLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelOverChargeLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for BR._all; any other field id leaves the flags untouched and returns
     * false, so no rebind follows. The eight handlers below follow the same pattern, each with its
     * own bit.
     */
    private boolean onChangeViewModelOverCurrentLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverCurrentLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Taken under the same lock that executeBindings uses to copy and clear the
                    // flags, so a bit set here is either seen by the running pass or kept for the
                    // next one.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2), which executeBindings tests with mask 0x602 before writing errorView5.
     */
    private boolean onChangeViewModelOverDischargeLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverDischargeLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4), tested with mask 0x604; it feeds errorView9.
     */
    private boolean onChangeViewModelChargingLowTemLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelChargingLowTemLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8), tested with mask 0x608; it feeds errorView6.
     */
    private boolean onChangeViewModelDisChargingHighTemLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDisChargingHighTemLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 4 (0x10), tested with mask 0x610; it feeds errorView3.
     */
    private boolean onChangeViewModelChargingHighTemLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelChargingHighTemLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 5 (0x20), tested with mask 0x620; it feeds errorView1.
     */
    private boolean onChangeViewModelCellOverChargeLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCellOverChargeLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 6 (0x40), tested with mask 0x640; it feeds errorView7.
     */
    private boolean onChangeViewModelShortCircuitLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShortCircuitLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 7 (0x80), tested with mask 0x680; it feeds errorView4.
     */
    private boolean onChangeViewModelCellOverDischargeLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCellOverDischargeLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 8 (0x100), tested with mask 0x700; it feeds errorView2.
     */
    private boolean onChangeViewModelOverChargeLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelOverChargeLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. First, each LiveData whose own bit, bit 9 or bit 10 is set is re-read
     * and re-observed. Then each error view whose mask matched gets its background. Example: a
     * change to overDischarge alone gives dirtyFlags 0x2; 0x2 & 0x602 is nonzero, so that LiveData
     * is read and errorView5 is updated, while 0x2 & 0x601 is zero and the other eight are
     * skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works against one model even if setViewModel
        // runs at the same time.
        com.gartelor.anti.viewmodel.AlarmViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOverCurrentLiveData = null;
        java.lang.Integer viewModelOverCurrentLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOverDischargeLiveData = null;
        java.lang.Integer viewModelOverDischargeLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelChargingLowTemLiveData = null;
        java.lang.Integer viewModelChargingLowTemLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDisChargingHighTemLiveData = null;
        java.lang.Integer viewModelDisChargingHighTemLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelChargingHighTemLiveData = null;
        java.lang.Integer viewModelChargingHighTemLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCellOverChargeLiveData = null;
        java.lang.Integer viewModelCellOverChargeLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShortCircuitLiveData = null;
        java.lang.Integer viewModelShortCircuitLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCellOverDischargeLiveData = null;
        java.lang.Integer viewModelCellOverDischargeLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelOverChargeLiveData = null;
        java.lang.Integer viewModelOverChargeLiveDataGetValue = null;

        // 0x7ff covers bits 0 to 10. When no bit is set, nothing is read, and the write blocks
        // below are skipped too, since all their masks lie inside 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is bit 0 (overCurrent) plus bit 9 (new model) plus bit 10 (full refresh); each
            // block below pairs its own bit with 0x600 the same way.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.overCurrentLiveData
                        viewModelOverCurrentLiveData = viewModel.getOverCurrentLiveData();
                    }
                    // Runs whether or not a LiveData was found, so slot 0 always ends up tracking
                    // the current model's LiveData, or nothing when there is none; a change to
                    // that LiveData comes back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelOverCurrentLiveData);


                    if (viewModelOverCurrentLiveData != null) {
                        // read ViewModel.overCurrentLiveData.value
                        viewModelOverCurrentLiveDataGetValue = viewModelOverCurrentLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.overDischargeLiveData
                        viewModelOverDischargeLiveData = viewModel.getOverDischargeLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelOverDischargeLiveData);


                    if (viewModelOverDischargeLiveData != null) {
                        // read ViewModel.overDischargeLiveData.value
                        viewModelOverDischargeLiveDataGetValue = viewModelOverDischargeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.chargingLowTemLiveData
                        viewModelChargingLowTemLiveData = viewModel.getChargingLowTemLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelChargingLowTemLiveData);


                    if (viewModelChargingLowTemLiveData != null) {
                        // read ViewModel.chargingLowTemLiveData.value
                        viewModelChargingLowTemLiveDataGetValue = viewModelChargingLowTemLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.disChargingHighTemLiveData
                        viewModelDisChargingHighTemLiveData = viewModel.getDisChargingHighTemLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelDisChargingHighTemLiveData);


                    if (viewModelDisChargingHighTemLiveData != null) {
                        // read ViewModel.disChargingHighTemLiveData.value
                        viewModelDisChargingHighTemLiveDataGetValue = viewModelDisChargingHighTemLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.chargingHighTemLiveData
                        viewModelChargingHighTemLiveData = viewModel.getChargingHighTemLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelChargingHighTemLiveData);


                    if (viewModelChargingHighTemLiveData != null) {
                        // read ViewModel.chargingHighTemLiveData.value
                        viewModelChargingHighTemLiveDataGetValue = viewModelChargingHighTemLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.cellOverChargeLiveData
                        viewModelCellOverChargeLiveData = viewModel.getCellOverChargeLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelCellOverChargeLiveData);


                    if (viewModelCellOverChargeLiveData != null) {
                        // read ViewModel.cellOverChargeLiveData.value
                        viewModelCellOverChargeLiveDataGetValue = viewModelCellOverChargeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.shortCircuitLiveData
                        viewModelShortCircuitLiveData = viewModel.getShortCircuitLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelShortCircuitLiveData);


                    if (viewModelShortCircuitLiveData != null) {
                        // read ViewModel.shortCircuitLiveData.value
                        viewModelShortCircuitLiveDataGetValue = viewModelShortCircuitLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.cellOverDischargeLiveData
                        viewModelCellOverDischargeLiveData = viewModel.getCellOverDischargeLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelCellOverDischargeLiveData);


                    if (viewModelCellOverDischargeLiveData != null) {
                        // read ViewModel.cellOverDischargeLiveData.value
                        viewModelCellOverDischargeLiveDataGetValue = viewModelCellOverDischargeLiveData.getValue();
                    }
            }
            // 0x700 joins bit 8 with 0x600; this is the highest of the nine single-LiveData bits.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.overChargeLiveData
                        viewModelOverChargeLiveData = viewModel.getOverChargeLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelOverChargeLiveData);


                    if (viewModelOverChargeLiveData != null) {
                        // read ViewModel.overChargeLiveData.value
                        viewModelOverChargeLiveDataGetValue = viewModelOverChargeLiveData.getValue();
                    }
            }
        }
        // In the write phase each view uses the same mask as the read block of its LiveData, so a
        // background is set only when its value was read in this pass. The views do not follow
        // slot order: errorView1 shows slot 5, cellOverCharge.
        if ((dirtyFlags & 0x620L) != 0) {

            // convertColorToDrawable treats the Integer as a color int and wraps it in a
            // ColorDrawable, which setBackground applies to the view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCellOverChargeLiveDataGetValue));
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // errorView2 follows slot 8, overCharge, so it is rewritten only for bits 8, 9 or 10.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView2, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelOverChargeLiveDataGetValue));
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView3, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelChargingHighTemLiveDataGetValue));
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView4, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCellOverDischargeLiveDataGetValue));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView5, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelOverDischargeLiveDataGetValue));
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView6, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDisChargingHighTemLiveDataGetValue));
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView7, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelShortCircuitLiveDataGetValue));
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // errorView8 follows slot 0, overCurrent, the first LiveData read above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView8, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelOverCurrentLiveDataGetValue));
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // This is the last of the nine writes. Each error view has exactly one source slot,
            // and no slot feeds two views.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.errorView9, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelChargingLowTemLiveDataGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.overCurrentLiveData
        flag 1 (0x2L): viewModel.overDischargeLiveData
        flag 2 (0x4L): viewModel.chargingLowTemLiveData
        flag 3 (0x8L): viewModel.disChargingHighTemLiveData
        flag 4 (0x10L): viewModel.chargingHighTemLiveData
        flag 5 (0x20L): viewModel.cellOverChargeLiveData
        flag 6 (0x40L): viewModel.shortCircuitLiveData
        flag 7 (0x80L): viewModel.cellOverDischargeLiveData
        flag 8 (0x100L): viewModel.overChargeLiveData
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
