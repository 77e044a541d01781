/*
 * Keeps a list-row layout of two text views in step with one Record. Setting the record, or a
 * change the record reports, sets bits in a dirty mask and requests a rebind. executeBindings
 * later reads and clears that mask and writes only the texts whose bits are set. Every access to
 * the mask synchronizes on this object, so setters and the rebind can run on different threads.
 * The constructor ends with invalidateAll so that the first pass writes both texts.
 */
package com.gartelor.anti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartelor.anti.BR;

public class ItemSystemInfoFragmentBindingImpl extends ItemSystemInfoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSystemInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 3 tells mapBindings to expect three tagged views, and the private constructor
        // reads the resulting array at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSystemInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setRecord uses as slot 0 in
        // updateRegistration.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared so the layout's binding marker is not left on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The mask starts as all ones from its field initializer, but this overwrites it with the
        // invalidate-all bit 0x8. Both masks tested in executeBindings include that bit, so the
        // first pass fills both text views even if no record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the record variable is accepted, and any other id returns false so the caller knows
        // it was not handled here.
        boolean variableSet = true;
        // 6: id of the "record" binding variable
        if (BR.record == variableId) {
            setRecord((com.gartelor.anti.protocol.BatteryRecord.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.gartelor.anti.protocol.BatteryRecord.Record Record) {
        // The change listener in slot 0 moves from any previous record to this one before the
        // field is stored, so the new record's property changes reach onFieldChange.
        updateRegistration(0, Record);
        this.mRecord = Record;
        synchronized(this) {
            // Bit 0x1 is in both the 0xb and 0xd masks, so a new record refreshes both text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecord((com.gartelor.anti.protocol.BatteryRecord.Record) object, fieldId);
        }
        return false;
    }
    // field ids: 0 = whole object, 7 = time, 2 = detail
    private boolean onChangeRecord(com.gartelor.anti.protocol.BatteryRecord.Record Record, int fieldId) {
        // Returning true tells the caller that the change matters and a rebind should be
        // scheduled. An unrecognised field id returns false and leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.detail) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so any change flagged while the views are
        // being written goes into a fresh mask and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartelor.anti.protocol.BatteryRecord.Record Record = mRecord;
        java.lang.String tv2Detail = null;
        java.lang.String recordTime = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the record, detail and invalidate-all bits, and 0xb covers the record,
            // time and invalidate-all bits. For example, a time-only change leaves the mask at
            // 0x2, which passes 0xb but fails 0xd, so only the first text view is set.
            if ((dirtyFlags & 0xdL) != 0) {
                // With no record the string stays null, and null is what gets passed to the text
                // view.
                if (Record != null) {
                    // read record.detail
                    tv2Detail = Record.getDetail();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (Record != null) {
                    // read record.time
                    recordTime = Record.getTime();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordTime);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tv2Detail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): record.time
        flag 2 (0x4L): record.detail
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
