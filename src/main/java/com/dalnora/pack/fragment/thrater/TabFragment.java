/*
 * Shows the choice-skits feed in a two-column grid and loads one page at a time. onCreateView sets
 * up the recycler and then requests the current page. page and totalPage hold the paging state.
 * Stopping a scroll with the last item visible advances page and requests again if page is below
 * totalPage; otherwise a toast says the bottom is reached. A response with code 1 passes that
 * page's list to the adapter and sets totalPage from the server.
 */
package com.dalnora.pack.fragment.thrater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.video.adapter.ChoiceItemLisrAdapter;
import com.dalnora.pack.video.entity.ChoiceData;
import com.google.gson.Gson;
import com.qualedor.kjdr.databinding.FragmentTabBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import network.NetworkUtils;

import common.AppLogger;
import common.Prefs;

import config.AppConfig;

public class TabFragment extends BaseFragment {
    private static final String TAG = "TabFragment";
    private FragmentTabBinding binding;
    private ChoiceItemLisrAdapter choiceItemLisrAdapter;
    /**
     * Both start at 0, so until the first response arrives, page < totalPage is false and reaching
     * the bottom only shows the toast.
     */
    private int page = 0;
    private int totalPage = 0;

    private void getChoiceData() {
        AppLogger.log(TAG, "loadData getContext()= " + BaseApplication.getContext());
        // Offline, nothing is sent and the page goes back, as it does when the request fails, so
        // the next scroll asks for the same page again.
        if (NetworkUtils.isConnected(BaseApplication.getContext())) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            String business_data = "";
            if (AppConfig.encryptEnabled) {
                business_data = AesUtils.encrypt(new Gson().toJson(map));
            } else {
                business_data = new Gson().toJson(map);
            }
            RetrofitHttpManager.post("http://api.example/video/choice_skits")
                    .params("business_data", business_data).execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String rawData) {
                    try {
                        JSONObject jsonObject = new JSONObject(rawData);
                        // optInt gives 0 for a missing or non-numeric code, so only a body whose
                        // code is 1 is mapped. Any other code is dropped without rolling page
                        // back.
                        int code = jsonObject.optInt("code");
                        if (code == 1) {
                            ChoiceData choiceData = GsonUtils.getGson().fromJson(rawData, ChoiceData.class);
                            choiceItemLisrAdapter.setChoiceDataList(choiceData.getData().getChoice_skits());
                            // For example, with total_page 3, idle scrolls to the bottom request
                            // pages 1, 2 and 3, and after that only the toast shows. An exception
                            // while mapping, such as a null data block, is only logged, and page
                            // is not rolled back.
                            totalPage = choiceData.getData().getTotal_page();
                        }
                    } catch (Exception e) {
                        AppLogger.log(TAG, "rException = " + e);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    AppLogger.log(TAG, "loadData onError= " + e.getMessage());
                    // Rolls back the increment made by the scroll listener, so the next scroll to
                    // the bottom retries the same page.
                    page--;
                }
            });
        } else {
            page--;
        }
    }

    /**
     * Stores the label as an argument so it survives fragment re-creation.
     */
    public static TabFragment newInstance(String label) {
        Bundle args = new Bundle();
        args.putString("label", label);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setRecyclerView() {
        // GridLayoutManager extends LinearLayoutManager, which keeps the cast in the scroll
        // listener valid. Vertical is already its default orientation.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.videoList.setLayoutManager(layoutManager);
        // With no item animator, list updates are redrawn without animation.
        binding.videoList.setItemAnimator(null);
        choiceItemLisrAdapter = new ChoiceItemLisrAdapter(getContext());
        binding.videoList.setAdapter(choiceItemLisrAdapter);
        //  首次进入时关闭自动播放
       if (Prefs.getBoolean("is_first_enter_video", true)) {
            Prefs.putBoolean("is_first_enter_video", false);
            choiceItemLisrAdapter.setAutoPlay(false);
            choiceItemLisrAdapter.notifyDataSetChanged();
        }
        binding.videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int lastItemPosition = layoutManager.getItemCount() - 1;
                // Fires only when scrolling settles. With an empty list, lastItemPosition is -1,
                // and findLastVisibleItemPosition returns NO_POSITION, which is also -1, so the
                // test still passes.
                if(lastVisibleItemPosition == lastItemPosition && newState==RecyclerView.SCROLL_STATE_IDLE){
                    AppLogger.log(TAG, "loadData lastVisibleItemPosition " + BaseApplication.getContext());
                    if(page<totalPage){
                        page++;
                        getChoiceData();
                    }else{
                        Toast.makeText(getContext(),"已滑动至底部了，我们会持续更新",Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= FragmentTabBinding.inflate(getLayoutInflater());
        setRecyclerView();
        // Called after setRecyclerView because the success callback writes into
        // choiceItemLisrAdapter.
        getChoiceData();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A home tab is made by Fragment.instantiate, without arguments.
        if (getArguments() != null) getArguments().getString("label");
    }

    @Override
    public String getPageId() {
        return null;
    }
}
