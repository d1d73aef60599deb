/*
 * Builds the theater tab: a horizontal recent-history strip, a horizontal channel selector and a
 * two-column grid of dramas with pull-to-refresh and load-more. onActivityCreated runs initView,
 * which calls initTop (history and channel adapters, then requestChannel) and initRecycler. The
 * channel response selects the first channel and triggers the first grid load through requestData.
 * requestData shares pageNum, isRequesting, isHaveMore and requestId with the refresh and
 * load-more listeners, onResume and setUserVisibleHint. Every request posts a JSON map under
 * business_data, AES-encrypted when AppConfig.encryptEnabled is set. A LottieRedMessageEvent from
 * EventBus plays a reward animation and can show a one-time guide over the grid.
 */
package com.dalnora.pack.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.BarUtils;
import com.dalnora.pack.adapter.ChannelAdapter;
import com.dalnora.pack.adapter.TheaterAdapter;
import com.dalnora.pack.adapter.TheaterHistoryAdapter;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.bean.ChannelBean;
import com.dalnora.pack.bean.TheaterBean;
import com.dalnora.pack.bean.TheaterTopHistoryBean;
import com.dalnora.pack.fragment.dphome.DPPlayVideoActivity;
import com.dalnora.pack.fragment.thrater.HistoryActivity;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.utils.CashAnimUtils;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.ViewUtils;
import com.dalnora.pack.video.search.SearchActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.FragmentTheaterBinding;
import com.zhxh.ximageviewlib.RatioImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import common.AppLogger;
import common.Prefs;
import common.ToastUtils2;

import analytics.Analytics;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import guideentry.GuideBuilder;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import guidelistener.GuideCallback;
import guidelistener.GuideLayoutListener;

import config.AppConfig;

import com.gyf.immersionbar.ImmersionBar;

import guidecore.GuideController;

public class TheaterFragment extends BaseFragment {
    /**
     * Used only as the log tag for the onPause and onStop lifecycle logs below.
     */
    public static String TAG = "HomeFragmentDP";
    private FragmentTheaterBinding mBinding;
    private TheaterAdapter theaterAdapter;
    private TheaterHistoryAdapter historyAdapter;
    private ChannelAdapter channelAdapter;
    /**
     * Guards requestHistory against overlapping calls; it is cleared in both callbacks and in
     * onStop.
     */
    public boolean isHistoryRequesting = false;
    /**
     * Shared by reference with historyAdapter, so requestHistory must refill it with clear/addAll
     * rather than assign a new list.
     */
    private List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> mHistoryList = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * Created in initRecycler and shared with theaterAdapter; cleared when a refresh succeeds and
     * appended to on each successful page.
     */
    private List<TheaterBean.DataDTO.ChoiceSkitsDTO> mList;


    /**
     * Shared with channelAdapter; each entry carries a select flag, and the click handler keeps
     * one entry selected.
     */
    private List<ChannelBean.DataDTO.DataChannel> listChannel = new ArrayList<>();


    /**
     * Display name of the selected channel, passed to requestData, which maps the renamed first
     * label back before sending.
     */
    public String channelType = "";

    /**
     * 获取顶部栏数据
     */
    private void initTop() {
        //历史记录
        mHistoryList = new ArrayList<>();
        historyAdapter = new TheaterHistoryAdapter(mHistoryList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // Snaps the history strip so an item settles aligned after a fling instead of stopping
        // part-way.
        new LinearSnapHelper().attachToRecyclerView(mBinding.includeTop.recyclerHistory);
        mBinding.includeTop.recyclerHistory.setLayoutManager(linearLayoutManager);
        mBinding.includeTop.recyclerHistory.setAdapter(historyAdapter);
        historyAdapter.setOnClickListener(new TheaterHistoryAdapter.OnTheaterHistoryClickListener() {
            @Override
            public void onItemClick(TheaterTopHistoryBean.DataDTO.HistorySkitsDTO item) {
                HashMap<String, String> map = new HashMap<>();
                map.put("tv_id", item.getTv_id());
                map.put("title", item.getTitle());
                Analytics.trackEvent("b_click_recent_watch", map);
                openDrama(item.getTv_id());
            }

            @Override
            public void onMoreClick() {
                HistoryActivity.startAction(getActivity());
            }
        });

        //分类
        channelAdapter = new ChannelAdapter(listChannel);
        //设置横向
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerChannel.setLayoutManager(manager);
        mBinding.recyclerChannel.setAdapter(channelAdapter);
        channelAdapter.setOnClickListenerL(new ChannelAdapter.ChannelClickListener() {
            @Override
            public void onClick(int position) {
                // Clears every flag before setting the clicked one, so exactly one channel shows
                // as selected after the redraw.
                for (int i = 0; i < listChannel.size(); i++) {
                    listChannel.get(i).setSelect(false);
                }
                listChannel.get(position).setSelect(true);
                //设置分类字段，
                channelType = listChannel.get(position).getName();
                channelAdapter.notifyDataSetChanged();
                // Uses refresh mode so the list resets to page 0 for the new channel even if a
                // load-more is still pending.
                requestData(true, channelType);
            }
        });
        //初始化分类展示
        requestChannel();
    }

    private void initView() {
        // When reviewMode is 1 the title bar is hidden; any other value shows it.
        if (AppConfig.reviewMode == 1) {
            mBinding.titleView.setVisibility(View.GONE);
        } else {
            mBinding.titleView.setVisibility(View.VISIBLE);
        }
        // Pushes the title layout below the status bar, since the status bar is configured
        // separately in onActivityCreated.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layoutTitle);
        initTop();
        initRecycler();
        mBinding.titleView.setFromPage("b_click_theater");
    }

    /**
     * 分类
     */
    private void requestChannel() {
        // The channel request has no fields, so the business_data payload is the JSON of an empty
        // map, encrypted when enabled.
        Map hashMap = new HashMap();
        String str = "";
        if (AppConfig.encryptEnabled) {
            str = AesUtils.encrypt(new Gson().toJson(hashMap));
        } else {
            str = new Gson().toJson(hashMap);
        }
        PostRequest postRequest = RetrofitHttpManager.post("http://server.example/video/video_types")
                .params("business_data", str
        );

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                AppLogger.dClosed("requestChannel=onError=", e.getMessage());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                AppLogger.dClosed("requestChannel=onSuccess", t);
                if (null != t) {
                    ChannelBean channelBean = GsonUtils.fromJson(t,
                            new TypeToken<ChannelBean>() {
                            }.getType());
                    // A code of 1 is treated as success; any other code shows the server message
                    // as a toast.
                    if (channelBean.getCode() == 1) {
                        if (channelBean.getData() != null && channelBean.getData().getVideo_types() != null) {
                            listChannel.clear();
                            for (int i = 0; i < channelBean.getData().getVideo_types().size(); i++) {
                                ChannelBean.DataDTO.DataChannel dataChannel = new ChannelBean.DataDTO.DataChannel();
                                dataChannel.setName(channelBean.getData().getVideo_types().get(i));
                                // The first returned type is preselected, and if it equals the
                                // server's recommend label it is shown under a different display
                                // label.
                                if (i == 0) {
                                    dataChannel.setSelect(true);
                                    if ("推荐".equals(channelBean.getData().getVideo_types().get(i))) {
                                        dataChannel.setName("热门好剧");
                                    }
                                }
                                listChannel.add(dataChannel);
                            }
                            channelAdapter.notifyDataSetChanged();
                            // The grid is then loaded fresh for that first channel, using the
                            // display label that requestData translates back.
                            channelType = listChannel.get(0).getName();
                            requestData(true, channelType);
                        }
                    } else {
                        ToastUtils2.show(getContext(), channelBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    /**
     * Number of pages appended since the last successful refresh; a load-more sends this value as
     * the page index. Example: after the first page succeeds it is 1, so the next load-more asks
     * for page 1.
     */
    private int pageNum = 0;
    private boolean isRequesting = false;
    /**
     * Cleared once total_page is below pageNum, and read by the scroll listener to decide whether
     * to show the end-of-list toast.
     */
    private boolean isHaveMore = false;
    private int requestId = 0;//最近一次请求的序号，旧请求的回调不再处理

    private void requestData(boolean isRefresh, String channel) {
        // Only load-more is blocked while a request is in flight; a refresh proceeds and
        // supersedes the older request through requestId.
        if (isRequesting && !isRefresh) {
            return;
        }
        isRequesting = true;
        // Captured so each callback can compare it to requestId. Example: load-more takes id 1, a
        // refresh then takes id 2, and the id 1 response returns early without touching the list.
        int request = ++requestId;
        if (isRefresh) {
            // Re-enables load-more on the refresh layout in case an earlier response marked it as
            // having no more data.
            mBinding.layoutSmart.resetNoMoreData();
        }
        // 热门好剧改推荐
        if ("热门好剧".equals(channel)) {
            channel = "推荐";
        }
        Map hashMap = new HashMap();
        // A refresh always asks for page 0, and pageNum itself is reset only after the refresh
        // response succeeds.
        hashMap.put("page", isRefresh ? 0 : pageNum);//刷新成功后才从第0页重新计数
        hashMap.put("s_type", channel);
        String str = "";
        if (AppConfig.encryptEnabled) {
            str = AesUtils.encrypt(new Gson().toJson(hashMap));
        } else {
            str = new Gson().toJson(hashMap);
        }
        PostRequest postRequest = RetrofitHttpManager.post("http://server.example/video/choice_skits")
                .params("business_data", str
        );

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                AppLogger.dClosed("requestChoiceSkits=onError=", e.getMessage());
                // A stale error is ignored; isRequesting stays owned by the newer request.
                if (request != requestId) {
                    return;
                }
                isRequesting = false;
                // Both indicators are stopped as failed, because the same callback serves refresh
                // and load-more.
                mBinding.layoutSmart.finishRefresh(false);
                mBinding.layoutSmart.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                AppLogger.dClosed("requestChoiceSkits=onSuccess", t);
                if (request != requestId) {
                    return;
                }
                isRequesting = false;
                if (null != t) {
                    TheaterBean theaterBean = GsonUtils.fromJson(t,
                            new TypeToken<TheaterBean>() {
                            }.getType());
                    if (theaterBean.getCode() == 1) {
                        // On a successful refresh the grid scrolls to the top and the list and
                        // page counter restart before the new items are added.
                        if (isRefresh) {
                            //下拉刷新，列表下滑至顶
                            try {
                                mBinding.recyclerMain.scrollToPosition(0);
                            } catch (Exception e) {
                            }
                            mList.clear();
                            pageNum = 0;
                        }
                        if (theaterBean.getData() != null) {
                            if (theaterBean.getData().getChoice_skits() != null) {
                                mList.addAll(theaterBean.getData().getChoice_skits());
                                // pageNum advances only when the response actually contains a
                                // choice_skits list.
                                pageNum++;
                                isHaveMore = true;
                            }
                            // The third argument flags no more data once total_page is below
                            // pageNum - 1. Example: total_page 2 sets it when pageNum reaches 4.
                            mBinding.layoutSmart.finishLoadMore(100, true, theaterBean.getData().getTotal_page() < pageNum - 1);
                        }
                        // Example: total_page 2, so after the third page pageNum is 3 and
                        // isHaveMore becomes false.
                        if (theaterBean.getData() != null && theaterBean.getData().getTotal_page() < pageNum) {
                            isHaveMore = false;
                        }
                        theaterAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils2.show(getContext(), theaterBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                    // Both indicators are finished whatever the result code, but only when the
                    // response body is non-null.
                    mBinding.layoutSmart.finishRefresh();
                    mBinding.layoutSmart.finishLoadMore();
                }
            }
        });
    }

    /**
     * 获取历史记录
     */
    private void requestHistory() {
        // Prevents overlapping history calls; a second call while one is pending only logs and
        // returns.
        if (isHistoryRequesting) {
            LogUtils.d("还在请求中，不可重复请求");
            return;
        }
        isHistoryRequesting = true;
        Map hashMap = new HashMap();
        // Asks for the first page of history limited to 3 entries, matching the short strip at the
        // top.
        hashMap.put("page", 0);
        hashMap.put("page_num", 3);
        String str = "";
        if (AppConfig.encryptEnabled) {
            str = AesUtils.encrypt(new Gson().toJson(hashMap));
        } else {
            str = new Gson().toJson(hashMap);
        }
        PostRequest postRequest = RetrofitHttpManager.post("http://server.example/video/history_skits")
                .params("business_data", str
        );

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                AppLogger.dClosed("requestHistory=onError=", e.getMessage());
                isHistoryRequesting = false;
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                AppLogger.dClosed("requestHistory=onSuccess", t);
                // The guard is cleared before parsing, so a parse failure does not leave it set.
                isHistoryRequesting = false;
                if (null != t) {
                    TheaterTopHistoryBean historyBean = GsonUtils.fromJson(t,
                            new TypeToken<TheaterTopHistoryBean>() {
                            }.getType());
                    if (historyBean.getCode() == 1) {
                        if (historyBean.getData() != null && historyBean.getData().getHistory_skits() != null) {
                            mHistoryList.clear();
                            mHistoryList.addAll(historyBean.getData().getHistory_skits());
                            try {
                                // The history section is only made visible here and never hidden,
                                // so once shown it stays shown even if later results are empty.
                                if (mHistoryList.size() > 0) {
                                    mBinding.includeTop.layoutHistory.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                AppLogger.e("有异常吗" + e.getMessage());
                            }
                            historyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils2.show(getContext(), historyBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    public void checkSearch() {
        // Logs the search click before opening SearchActivity through the fragment's context.
        Analytics.trackEvent("b_click_theater_page_search", new HashMap<>());
        Intent intent = new Intent(getContext(), SearchActivity.class);
        getContext().startActivity(intent);
    }

    //分类选剧
    public void initRecycler() {
        mList = new ArrayList<>();
        // Two items per row in the main grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mBinding.recyclerMain.setLayoutManager(gridLayoutManager);
        theaterAdapter = new TheaterAdapter(mList);
        mBinding.recyclerMain.setAdapter(theaterAdapter);
        mBinding.recyclerMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: 20 items, last fully visible position 19, state idle and isHaveMore
                // false, so the end-of-list toast appears.
                int totalItemCount = gridLayoutManager.getItemCount();
                int lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                //是否在最后一条
                if (lastVisibleItem == totalItemCount - 1) {
                    //滚动停止且没有更多数据时提示
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isHaveMore) {
                        ToastUtils.showShort("已滑动至底部了，我们会持续更新");
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        mBinding.layoutSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the current channel from page 0 and also refreshes the
                // history strip.
                requestData(true, channelType);
                //顶部历史
                requestHistory();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests page pageNum; requestData drops it if another request is in
                // flight.
                requestData(false, channelType);
            }
        });
    }

    private GuideController guideController;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here because it needs mBinding, which onCreateView creates.
        initView();
        // 配置状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentTheaterBinding.inflate(inflater);
        mBinding.setFragment(this);
        // Registers for LottieRedMessageEvent; the registration is removed in onDestroyView and
        // onDestroy.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public String getPageId() {
        return "p_theater";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because the handler updates views and starts animations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {
        // Only messageCode 1 is handled; it shows the reward toast with the formatted cash amount
        // and then animates the cash icon toward the title bar.
        if (event.messageCode == 1) {
            CashAnimUtils.playCashAnim(getContext(), mBinding.rewardCashToast.ivCashIcon, mBinding.rlCashAnim, 1, true, 1);
            mBinding.rewardCashToast.rewardCashToastTitle.setText("新手奖励");
            mBinding.rewardCashToast.tvToastCash.setText("+" + com.dalnora.pack.utils.MoneyFormatter.format(event.cash, true));
            mBinding.rewardCashRl.setVisibility(View.VISIBLE);

            // Called after the reward is shown; showGuide itself checks the first-run flag and
            // that the grid has items.
            showGuide();

            CashAnimUtils.playCashFly(getContext(), mBinding.rlCashAnim, null, mBinding.titleView.binding.cashImg,
                    null, mBinding.rewardCashToast.getRoot(),
                    mBinding.titleView.binding.titleLeftRl, 1, 0.0, true, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.dClosed(TAG, "生命周期=onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes history and, if no page has loaded yet (pageNum 0), requests a
        // first page in load-more mode.
        requestHistory();
        if (pageNum == 0) {
            requestData(false, channelType);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.dClosed(TAG, "生命周期=onStop");
        // Clears the history guard so a request still pending when the fragment stops does not
        // block the next requestHistory.
        isHistoryRequesting = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //懒加载
        if (isVisibleToUser) {
            requestHistory();
            if (pageNum == 0) {
                requestData(false, channelType);
            }
        }
    }


    public void showGuide() {
        // Reads the stored first-run flag, not the isFirst field, so the guide state persists
        // across launches.
        boolean isFirst = Prefs.getBoolean("key_is_first", true);
        if (!isFirst){
            return;
        }
        // With an empty grid there is no item to highlight, so the guide waits and the flag stays
        // unchanged for a later call.
        if (mList.size() == 0){
            return;
        }
        // The flag is cleared before the delayed show, so this path runs at most once while the
        // preference stays false.
        Prefs.putBoolean("key_is_first", false);
        if (guideController == null) {
            // Waits 1000 ms so the grid can lay out its items before the highlight target is
            // measured.
            mBinding.recyclerMain.postDelayed(() -> {
                int[] location = new int[2];
                HighlightOptions options = new HighlightOptions.Builder().setOnClickListener(view -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("index", "3");
                    Analytics.trackEvent("u_show_new_guid", map);
                    if (guideController != null) {
                        guideController.next();
                    }
                }).build();
                // The highlight target is whatever view theaterAdapter.getView returns, cast to
                // RatioImageView.
                RatioImageView imageView = (RatioImageView) theaterAdapter.getView();
                // Records the grid's on-screen position so the inflated guide layout can be placed
                // at the same vertical offset.
                mBinding.recyclerMain.getLocationOnScreen(location);
                GuidePage guidePage = GuidePage.newInstance()
                        .addHighLight(imageView, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp2px(getActivity(), 8.0F), 0, options);
                guidePage.setEverywhereCancelable(true);
                guidePage.setLayoutRes(R.layout.guide_grid_view_layout);
                guidePage.setOnLayoutInflatedListener(new GuideLayoutListener() {
                    @Override
                    public void onLayoutInflated(View view, GuideController controller) {
                        ImageView arrow = view.findViewById(R.id.arrow);
                        // Moves the guide layout down to the grid's top, using the y coordinate
                        // captured before the page was built.
                        view.setY(location[1]);
                        ViewUtils.playBounce(arrow, false);
                    }
                });
                // Labels the guide and sets it not to always show, then adds the single page and
                // shows it.
                guideController = GuideBuilder.newInstance(getActivity())
                        .setLabel("grid_view_guide_2")
                        .setAlwaysShow(false)
                        .addGuidePage(guidePage)
                        .setGuideListener(new GuideCallback() {
                            @Override
                            public void onShow(GuideController controller) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("index", "3");
                                Analytics.trackEvent("u_show_new_guid", map);
                                // Showing the guide logs the event and immediately opens the play
                                // screen for the drama id the adapter reports.
                                DPPlayVideoActivity.startAction(getActivity(), true, theaterAdapter.getDramaId());
                            }

                            @Override
                            public void onRemove(GuideController controller) {

                            }
                        })
                        .show();
            }, 1000);
        }
    }

    /**
     * 跳转detail页面
     *
     * @param tvId
     */
    private void openDrama(String tvId) {
        // Opens the play screen for the tapped history item's tv_id.
        DPPlayVideoActivity.startAction(getActivity(), tvId);
    }
}
