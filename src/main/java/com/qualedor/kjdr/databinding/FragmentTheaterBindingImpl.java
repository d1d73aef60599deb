/*
 * Concrete binding for fragment_theater. It resolves the layout's views into a 15-slot array,
 * wires the search button's click to the fragment's checkSearch, and passes invalidation,
 * lifecycle owner and pending-binding checks on to the two included layouts. Its state lives in
 * mDirtyFlags, a bit set guarded by synchronized(this). Setters and change callbacks set bits,
 * invalidateAll resets the set to the constant-binding bit, and executeBindings takes and clears
 * it in one step. The click handler reads mFragment when the click happens, so a fragment set
 * after binding is still used.
 */
package com.qualedor.kjdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.TheaterFragment;
import com.dalnora.pack.view.TitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedor.kjdr.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import callback.ClickCallback;

public class FragmentTheaterBindingImpl extends FragmentTheaterBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // reward_cash_toast, included inside slot 0 (the root), lands in slot 4.
        // theater_top_history_layout, included inside slot 2, lands in slot 3. These match the
        // casts in the private constructor.
        sIncludes.setIncludes(0, new String[] {"reward_cash_toast"}, new int[] {4}, new int[] {R.layout.reward_cash_toast});
        sIncludes.setIncludes(2, new String[] {"theater_top_history_layout"}, new int[] {3}, new int[] {R.layout.theater_top_history_layout});
        // These views are found by id, and each one maps to a fixed slot from 5 to 14 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.layoutSm, 7);
        sViewsWithIds.put(R.id.layoutSmart, 8);
        sViewsWithIds.put(R.id.appbar_layout, 9);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 10);
        sViewsWithIds.put(R.id.recyclerChannel, 11);
        sViewsWithIds.put(R.id.recyclerMain, 12);
        sViewsWithIds.put(R.id.reward_cash_rl, 13);
        sViewsWithIds.put(R.id.rl_cash_anim, 14);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;

    /* flag mapping
        flag 0 (0x1L): includeTop
        flag 1 (0x2L): rewardCashToast
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTheaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 slots, indices 0 to 14, from the sIncludes and
        // sViewsWithIds tables; the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentTheaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count. Field 0 is includeTop and field 1 is rewardCashToast, the
        // two cases onFieldChange handles.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[9]
                , (ImageView) bindings[1]
                , (CollapsingToolbarLayout) bindings[10]
                , (TheaterTopHistoryLayoutBinding) bindings[3]
                , (RelativeLayout) bindings[7]
                , (SmartRefreshLayout) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[12]
                , (RelativeLayout) bindings[13]
                , (RewardCashToastBinding) bindings[4]
                , (RelativeLayout) bindings[14]
                , (TitleView) bindings[6]
        );
        // Slots 1, 0 and 2 are absent from sViewsWithIds, so they were located another way; their
        // tags are cleared once the views are in the array.
        this.buttonSearch.setTag(null);
        setContainedBinding(this.includeTop);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.rewardCashToast);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Called last, so every field above is set before the first rebind is scheduled. It
        // replaces the all-ones starting value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit executeBindings checks before setting the click listener. The include
            // bits are cleared here because the includes are invalidated on their own just below.
            mDirtyFlags = 0x8L;
        }
        includeTop.invalidateAll();
        rewardCashToast.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        if (rewardCashToast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same variable id that setFragment passes to notifyPropertyChanged. Any other id
        // is reported as not set, and a value that is not a TheaterFragment fails the cast.
        if (1 == variableId) {
            setFragment((TheaterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable TheaterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No branch of executeBindings reads 0x4, so this bit only makes the binding count as
            // pending; the click handler picks up the new fragment through mFragment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
        rewardCashToast.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTop((TheaterTopHistoryLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRewardCashToast((RewardCashToastBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(TheaterTopHistoryLayoutBinding IncludeTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewardCashToast(RewardCashToastBinding RewardCashToast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so bits set while bindings run are kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Runs only on the pass after invalidateAll, since nothing else sets 0x8.
                this.buttonSearch.setOnClickListener(mCallback1);
        }
        // The included layouts are bound on every pass, whatever the dirty bits say.
        executeBindingsOn(includeTop);
        executeBindingsOn(rewardCashToast);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        TheaterFragment fragment = mFragment;

        // mFragment is read once into a local, so the null check and the call use the same
        // reference. With no fragment set the click does nothing, and sourceId is never consulted.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.checkSearch();
        }
    }
}
