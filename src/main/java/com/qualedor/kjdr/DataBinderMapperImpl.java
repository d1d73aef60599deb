/*
 * Maps data-binding layouts to the constructors of their binding classes, and checks before
 * building one that the view's root tag belongs to the requested layout. The constructor registers
 * every layout through add, which fills two maps linked by the layout id: one from root tag to
 * layout id, one from layout id to constructor. getDataBinder reads both maps. It answers null for
 * an id it does not know and throws when the tag is absent or points to another layout.
 */
package com.qualedor.kjdr;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualedor.kjdr.databinding.ActivityHistoryLayoutBinding;
import com.qualedor.kjdr.databinding.FragmentTheaterBindingImpl;
import com.qualedor.kjdr.databinding.FragmentTheaterVideoBindingImpl;
import com.qualedor.kjdr.databinding.ItemChannelLayoutBinding;
import com.qualedor.kjdr.databinding.ItemTheaterLayoutBinding;
import com.qualedor.kjdr.databinding.ItemTheaterTopHistoryLayoutBinding;
import com.qualedor.kjdr.databinding.ItemVideoBinding;
import com.qualedor.kjdr.databinding.PopCoutinueBindingImpl;
import com.qualedor.kjdr.databinding.RewardCashToastBindingImpl;
import com.qualedor.kjdr.databinding.TheaterTopHistoryLayoutBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The app's data-binding layouts and the binding class of each. A layout's root carries the tag
 * "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Root tag to layout id, for example "layout/item_video_0" to R.layout.item_video;
     * getDataBinder uses it to confirm a view came from the layout the caller names.
     */
    private final Map<String, Integer> layoutIds = new HashMap<>();
    /**
     * Layout id to a constructor that takes the component and the root view and returns the built
     * binding.
     */
    private final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> bindings = new HashMap<>();

    public DataBinderMapperImpl() {
        add("activity_history_layout", R.layout.activity_history_layout, ActivityHistoryLayoutBinding::new);
        add("fragment_theater", R.layout.fragment_theater, FragmentTheaterBindingImpl::new);
        add("fragment_theater_video", R.layout.fragment_theater_video, FragmentTheaterVideoBindingImpl::new);
        add("item_channel_layout", R.layout.item_channel_layout, ItemChannelLayoutBinding::new);
        add("item_theater_layout", R.layout.item_theater_layout, ItemTheaterLayoutBinding::new);
        add("item_theater_top_history_layout", R.layout.item_theater_top_history_layout,
                ItemTheaterTopHistoryLayoutBinding::new);
        add("item_video", R.layout.item_video, ItemVideoBinding::new);
        add("pop_coutinue", R.layout.pop_coutinue, PopCoutinueBindingImpl::new);
        add("reward_cash_toast", R.layout.reward_cash_toast, RewardCashToastBindingImpl::new);
        add("theater_top_history_layout", R.layout.theater_top_history_layout, TheaterTopHistoryLayoutBinding::new);
    }

    /**
     * Registering the same name or id twice overwrites the earlier entry in each map.
     */
    private void add(String layoutName, int layoutId, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        layoutIds.put("layout/" + layoutName + "_0", layoutId);
        bindings.put(layoutId, binding);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binding = bindings.get(layoutId);
        // A layout not registered here is not this mapper's to bind, so the answer is null rather
        // than an exception.
        if (binding == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must map back to the same id; an unregistered tag maps to null, which never
        // equals the boxed id. Example: layoutId R.layout.item_video with tag
        // "layout/item_channel_layout_0" maps to item_channel_layout's id, so the message names
        // item_video and shows the received tag.
        if (!Integer.valueOf(layoutId).equals(layoutIds.get(tag))) {
            throw new IllegalArgumentException("The tag for "
                    + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        // The tag check must come first, because a binding constructor such as
        // ActivityHistoryLayoutBinding's clears the root tag.
        return binding.apply(component, view);
    }
}
