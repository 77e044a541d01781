/*
 * Passes the page value to setManualImage for pageIm. setPage stores the Integer, sets flag 0x1
 * and requests a rebind. executeBindings clears the flags under the lock, unboxes the page and
 * calls the adapter when 0x1 or 0x2 was set. The constructor clears the tags of the FrameLayout
 * root and the image view, then invalidates so that the first pass runs.
 */
package com.gartelor.anti.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartelor.anti.BR;
import com.gartelor.anti.R;

/**
 * Binds one manual page thumbnail (a drawable id) through the manual_src adapter.
 */
public class ItemManualFragmentBindingImpl extends ItemManualFragmentBinding  {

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
    private final android.widget.FrameLayout mboundView0;

    public ItemManualFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the FrameLayout root and 1 for pageIm, both found by tag, since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemManualFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
        );
        // pageIm is the field the super constructor has just filled, so its tag can only be
        // cleared once super returns.
        this.pageIm.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5: id of the "page" binding variable
        if (BR.page == variableId) {
            // A value that is not an Integer fails this cast; other ids make setVariable return
            // false.
            setPage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable java.lang.Integer Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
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
        java.lang.Integer page = mPage;
        // safeUnbox turns a null page into 0, so before any setPage, or after setPage(null), the
        // adapter gets 0 instead of the unboxing failing; a non-null page passes through
        // unchanged.
        int androidxDatabindingViewDataBindingSafeUnboxPage = androidx.databinding.ViewDataBinding.safeUnbox(page);
        // Either flag triggers the call: 0x1 from setPage and 0x2 from invalidateAll, so the
        // adapter also runs on the first pass when no page is set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.gartelor.anti.binding.BindingKt.setManualImage(this.pageIm, androidxDatabindingViewDataBindingSafeUnboxPage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
