/*
 * Connects the theater video fragment layout to Android data binding. Two static tables give the
 * 16 binding slots: two included layouts (reward_cash_toast in slot 4 under the root, item_video
 * in slot 3 under the LinearLayout in slot 2) and eleven id-only views in slots 5 to 15. The
 * constructor casts those slots into the superclass fields. Changes are tracked in mDirtyFlags:
 * setters and child-change callbacks OR bits into it under the object lock, and executeBindings
 * takes and clears them. Its only binding attaches a click listener to buttonSearch when bit 0x8
 * is set, and a click calls checkSearch on the fragment passed to setFragment, if any.
 */
package com.qualedor.kjdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

public class FragmentTheaterVideoBindingImpl extends FragmentTheaterVideoBinding implements ClickCallback.ClickListener {

    /**
     * Each setIncludes call gives the parent slot first, then the include tag, the slot the child
     * binding fills and its layout; the size 16 must match the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"reward_cash_toast"},
            new int[] {4},
            new int[] {com.qualedor.kjdr.R.layout.reward_cash_toast});
        sIncludes.setIncludes(2, 
            new String[] {"item_video"},
            new int[] {3},
            new int[] {com.qualedor.kjdr.R.layout.item_video});
        // Views listed here are only found by id and have nothing bound to them; their numbers are
        // the bindings[] indexes read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qualedor.kjdr.R.id.theater_video_layout, 5);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.title_view, 6);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.search_rl, 7);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.search_smart_rf_layout, 8);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.abl_layout, 9);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.collapsingToolbarLayout, 10);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.search_title_tv, 11);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.theater_top_recyclerview, 12);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.theater_theater_recyclerview, 13);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.reward_cash_rl, 14);
        sViewsWithIds.put(com.qualedor.kjdr.R.id.rl_cash_anim, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Parent of the item_video include, as slot 2 in sIncludes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root once and fills a 16-entry array from the two static tables; the
     * private constructor then picks views out by index.
     */
    public FragmentTheaterVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTheaterVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (ItemVideoBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (RewardCashToastBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.dalnora.pack.view.TitleView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tag removes the marker used to find bound views while mapping.
        this.buttonSearch.setTag(null);
        // Registers the include as contained by this binding; rewardCashToast gets the same below.
        setContainedBinding(this.includeTop);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.rewardCashToast);
        // Stores this binding on the root view so it can be reached from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        // Runs last so the first executeBindings sees bit 0x8 and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces pending bits with 0x8 alone, so a pending 0x4 from
                // setFragment becomes 0x8; executeBindings reads only 0x8.
                mDirtyFlags = 0x8L;
        }
        includeTop.invalidateAll();
        rewardCashToast.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or either include reports pending work;
            // checking stops at the first true.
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
        // Id 1 is the fragment variable; any other id changes nothing and returns false.
        if (1 == variableId) {
            setFragment((com.dalnora.pack.fragment.TheaterVideoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dalnora.pack.fragment.TheaterVideoFragment Fragment) {
        // The click handler reads mFragment at click time, so a new fragment takes effect without
        // rebinding the listener.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
        rewardCashToast.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeTop and 1 is rewardCashToast, as in the flag mapping; other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTop((ItemVideoBinding) object, fieldId);
            case 1 :
                return onChangeRewardCashToast((RewardCashToastBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(ItemVideoBinding IncludeTop, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids are ignored.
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
            // Copying and clearing under the lock means changes that arrive during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets 0x8; setFragment alone (0x4) leaves the current listener
        // in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonSearch.setOnClickListener(mCallback2);
        }
        // Included bindings run after this binding's own work.
        executeBindingsOn(includeTop);
        executeBindingsOn(rewardCashToast);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dalnora.pack.fragment.TheaterVideoFragment fragment = mFragment;



        // sourceId and the clicked view are not used; with no fragment set, a click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.checkSearch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTop
        flag 1 (0x2L): rewardCashToast
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
