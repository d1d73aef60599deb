package com.qualedor.kjdr;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's data-binding layouts and the binding class of each. A layout's root carries the tag
 * "layout/&lt;name&gt;_0". The classes are created by name, so a binding that is not built yet
 * keeps the rest of the build compiling.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String BINDING_PACKAGE = "com.qualedor.kjdr.databinding.";

    private final Map<String, Integer> layoutIds = new HashMap<>();
    private final Map<Integer, String> bindingClasses = new HashMap<>();

    public DataBinderMapperImpl() {
        add("activity_history_layout", R.layout.activity_history_layout, "ActivityHistoryLayoutBinding");
        add("fragment_theater", R.layout.fragment_theater, "FragmentTheaterBindingImpl");
        add("fragment_theater_video", R.layout.fragment_theater_video, "FragmentTheaterVideoBindingImpl");
        add("item_channel_layout", R.layout.item_channel_layout, "ItemChannelLayoutBinding");
        add("item_theater_layout", R.layout.item_theater_layout, "ItemTheaterLayoutBinding");
        add("item_theater_top_history_layout", R.layout.item_theater_top_history_layout,
                "ItemTheaterTopHistoryLayoutBinding");
        add("item_video", R.layout.item_video, "ItemVideoBinding");
        add("pop_coutinue", R.layout.pop_coutinue, "PopCoutinueBindingImpl");
        add("reward_cash_toast", R.layout.reward_cash_toast, "RewardCashToastBindingImpl");
        add("theater_top_history_layout", R.layout.theater_top_history_layout, "TheaterTopHistoryLayoutBinding");
    }

    private void add(String layoutName, int layoutId, String bindingClass) {
        layoutIds.put("layout/" + layoutName + "_0", layoutId);
        bindingClasses.put(layoutId, bindingClass);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String bindingClass = bindingClasses.get(layoutId);
        if (bindingClass == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!Integer.valueOf(layoutId).equals(layoutIds.get(tag))) {
            throw new IllegalArgumentException("The tag for "
                    + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        try {
            return (ViewDataBinding) Class.forName(BINDING_PACKAGE + bindingClass)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException
                    ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding class " + bindingClass, e);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
