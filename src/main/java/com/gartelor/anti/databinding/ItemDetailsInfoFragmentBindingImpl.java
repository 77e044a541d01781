/*
 * Shows one cell's voltage as text. setCell stores the cell, sets dirty flag 0x1 and requests a
 * rebind; executeBindings later reads and clears the flags under the object lock and writes
 * String.valueOf(getVoltage()) into voltageTv. The constructor maps the root and three id'd views,
 * clears the root's tag and calls invalidateAll, so the first pass runs even before any cell is
 * set.
 */
package com.gartelor.anti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

/**
 * Binds one BatteryState.Cell: its voltage in millivolts in voltageTv.
 */
public class ItemDetailsInfoFragmentBindingImpl extends ItemDetailsInfoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills: batteryIm to 1,
        // cellNameTv to 2 and voltageTv to 3, with slot 0 for the root, which is why mapBindings
        // asks for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.batteryIm, 1);
        sViewsWithIds.put(R.id.cellNameTv, 2);
        sViewsWithIds.put(R.id.voltageTv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDetailsInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailsInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag leaves no layout tag on the view once it has been mapped.
        this.mboundView0.setTag(null);
        // Attaches this binding to root, so the binding can later be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the flag tied to no variable, so a pass runs even with
                // no cell; this also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x2L;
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
        // 1: id of the "cell" binding variable
        if (BR.cell == variableId) {
            // A value that is not a BatteryState.Cell fails this cast; ids other than BR.cell fall
            // through and make setVariable return false.
            setCell((com.gartelor.anti.protocol.BatteryState.Cell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.gartelor.anti.protocol.BatteryState.Cell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the cell changed; voltageTv itself changes only
        // when the scheduled pass runs executeBindings.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartelor.anti.protocol.BatteryState.Cell cell = mCell;
        java.lang.String cellVoltage = null;
        if (cell != null) {
            // read cell.voltage
            cellVoltage = java.lang.String.valueOf(cell.getVoltage());
        }
        // Mask 0x3 covers both flags. After setCell the flags are 0x1, 0x1 & 0x3 = 1, so the text
        // is rewritten; after invalidateAll they are 0x2 and it is rewritten too. A cell whose
        // getVoltage gives 3712 shows "3712", and with no cell null is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voltageTv, cellVoltage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
