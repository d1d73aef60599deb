/*
 * Shows the user's watch history in a two-column grid with pull-to-refresh and load-more. onCreate
 * binds the layout, and init() sets up the title, the recycler and the first refresh request.
 * requestHistory posts a request for a page of 20 items, encrypted when AppConfig.encryptEnabled
 * is set. On success it appends the returned skits to mHistoryList, the same list the adapter was
 * built on, and advances pageNum. Refresh and load-more both go through requestHistory, so they
 * share pageNum and the list. Tapping an item opens DPPlayVideoActivity with that item's tv_id.
 */
package com.dalnora.pack.fragment.thrater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.blankj.utilcode.util.BarUtils;
import com.dalnora.pack.adapter.HistoryAdapter;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.bean.TheaterTopHistoryBean;
import com.dalnora.pack.fragment.dphome.DPPlayVideoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.ActivityHistoryLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.AppLogger;
import common.ToastUtils2;

import config.AppConfig;

import com.gyf.immersionbar.ImmersionBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HistoryActivity extends AppBaseActivity {
    private ActivityHistoryLayoutBinding mBinding;
    private HistoryAdapter adapter;
    private List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> mHistoryList;
    private int pageNum;
    private HistoryActivity mActivity=this;
    /**
     * true means a refresh. It asks for page 0, but the page count and the list restart only when
     * a success arrives, so old items stay on screen, and the next page follows them, until then.
     */
    private void requestHistory(Boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", isRefresh ? 0 : pageNum);
        // page_num is the page size. The same 20 appears in the size test below that decides
        // whether this was the last page.
        map.put("page_num", 20);
        String business_data = "";
        // The same JSON map is sent either AES-encrypted or as plain text, as the single
        // business_data parameter.
        if (AppConfig.encryptEnabled) {
            business_data = AesUtils.encrypt(new Gson().toJson(map));
        } else {
            business_data = new Gson().toJson(map);
        }
        RetrofitHttpManager.post("http://api.example/video/history_skits")
                .params("business_data", business_data).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String rawData) {
                super.onSuccess(rawData);
                AppLogger.log("requestHistory=onSuccess" + rawData);
                // A null body is ignored entirely, which also leaves the refresh and load-more
                // indicators running.
                if (rawData != null) {
                    TheaterTopHistoryBean theaterTopBean = GsonUtils.fromJson(rawData, new TypeToken<TheaterTopHistoryBean>() {
                    }.getType());
                    if (theaterTopBean.getCode() == 1) {
                        if (isRefresh) {
                            mHistoryList.clear();
                            pageNum = 0;
                        }

                        if (theaterTopBean.getData()!=null){
                            if (theaterTopBean.getData().getHistory_skits()!=null){
                                mHistoryList.addAll(theaterTopBean.getData().getHistory_skits());
                                adapter.notifyDataSetChanged();
                                // pageNum counts pages received since the last successful refresh.
                                // For example, a refresh that returns page 0 sets it to 1, so the
                                // next load-more asks for page 1.
                                pageNum=pageNum+1;
                            }else {
                                ToastUtils2.showToast(mActivity,"没有数据了",Toast.LENGTH_SHORT);
                            }

                            // Finishes load-more after 100 ms and sets its no-more-data flag. For
                            // example, 20 returned items leave load-more enabled, while 7 items or
                            // a null list mark the end.
                            mBinding.layoutSmart.finishLoadMore(100,true,  theaterTopBean.getData().getHistory_skits()==null || theaterTopBean.getData().getHistory_skits().size()<20);//是否是最后一页，数量选择为这是否一页的数量
                        }
                    } else {
                        ToastUtils2.showToast(mActivity, theaterTopBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                    // Both indicators are finished on every parsed response, whichever gesture
                    // started the request, because one method serves both.
                    mBinding.layoutSmart.finishRefresh();
                    mBinding.layoutSmart.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // false marks the gesture as failed. pageNum and the list are left untouched, so a
                // retry asks for the same page.
                mBinding.layoutSmart.finishRefresh(false);
                mBinding.layoutSmart.finishLoadMore(false);
            }
        });
    }


    public static void startAction(Context activity) {
        Intent intent = new Intent(activity, HistoryActivity.class);
        activity.startActivity(intent);
    }

    public void init() {
        // Pushes the title below the status bar, since ImmersionBar draws content under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layoutTitle);
        mBinding.layoutTitle.setOnClickListener(view -> {
            finish();
        });
        initRecycler();
        requestHistory(true);
    }

    public void initRecycler() {
        // Must run before requestHistory, because the success callback writes to mHistoryList and
        // notifies adapter. init() keeps that order.
        mHistoryList = new ArrayList<>();
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mActivity,2);
        mBinding.recyclerMain.setLayoutManager(gridLayoutManager);
        adapter = new HistoryAdapter(mHistoryList);
        mBinding.recyclerMain.setAdapter(adapter);
        mBinding.layoutSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestHistory(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestHistory(true);
            }
        });
        adapter.setOnClickListener(new HistoryAdapter.OnHistoryClickListener() {
            @Override
            public void onItemClick(TheaterTopHistoryBean.DataDTO.HistorySkitsDTO historySkitsDTO) {
                openDrama(historySkitsDTO.getTv_id());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configured before setContentView so the status bar uses dark icons over the light page.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_history_layout);
        init();
    }

    private void openDrama(String tv_id) {
        DPPlayVideoActivity.startAction(mActivity, tv_id);
    }

    @Override
    public String getPageId() {
        return "p_history";
    }
}
