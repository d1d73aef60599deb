/*
 * Builds a theater tab that fetches pages of short series and plays their previews inline.
 * requestData splits the first page into a top player (item 0), a three-column grid (mList, items
 * 1 to 6) and a vertical list of players (mList2, the rest plus every later page), and the refresh
 * layout's callbacks drive further pages. Playback is restarted or paused from the visibility
 * hint, onResume/onPause and the list's scroll-idle callback, with currentPosition telling whether
 * the top player or a list row is current. Clicks record the chosen item so that onResume can
 * refresh its red-packet count through getCurrentVideo. An EventBus event with code 1 shows a
 * reward toast and a one-time guide over the top player.
 */
package com.dalnora.pack.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.GuidePage;
import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.adapter.TheaterAdapter;
import com.dalnora.pack.adapter.VideoAdapter;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.bean.TheaterBean;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.utils.CashAnimUtils;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.JZIjkMediaPlayer;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.ViewUtils;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.video.search.SearchActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.FragmentTheaterVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import network.NetworkUtils;

import common.ActivityTracker;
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

import image.ImageLoader;

import com.gyf.immersionbar.ImmersionBar;

import guidecore.GuideController;

public class TheaterVideoFragment extends BaseFragment {
    private FragmentTheaterVideoBinding mBinding;
    /**
     * -1 means the top player is current; any other value is the adapter position in recyclerMain
     * of the row whose player was last started.
     */
    int currentPosition = -1;
    /**
     * Assigned only in the scroll-idle listener, just before currentPosition can first leave -1,
     * so the lookups guarded by currentPosition != -1 never find it null.
     */
    private LinearLayoutManager layoutManager;
    public static String TAG = "HomeFragmentDP";
    private String mUrl;
    private GuideController guideController;
    /**
     * Passed unchanged to every requestData call, from initView and from the refresh listener.
     */
    public String channelType = "";
    /**
     * Grid items, the first-page entries at indices 1 to 6. Created once in initRecycler and
     * shared with theaterAdapter, so it is cleared and filled in place, never replaced.
     */
    private List<TheaterBean.DataDTO.ChoiceSkitsDTO> mList;
    /**
     * List items: first-page entries from index 7 on, plus every entry of later pages. Shared with
     * videoAdapter in the same way.
     */
    private List<TheaterBean.DataDTO.ChoiceSkitsDTO> mList2;
    private TheaterAdapter theaterAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Count of answered pages that carried a choice_skits list, and also the page a load-more asks
     * for. A first-page answer resets it to 0 and then raises it to 1, so the next load-more asks
     * for page 1.
     */
    private int pageNum = 0;
    private boolean isRequesting;
    /**
     * Set true after each page with items, false once pageNum exceeds total_page.
     */
    private boolean isHaveMore;
    /**
     * Index and id of the item last clicked in the grid, the list or the top card. onResume passes
     * them to getCurrentVideo.
     */
    private int mCurPosition = 0;
    private String mCurTvId = "";
    /**
     * Id and play URL of the first-page item shown in the top player. The guide opens topVideoId.
     */
    public String topVideoId;
    public String topVideoUrl;
    /**
     * On becoming visible after tab 2, whatever goOnPlayOnPause paused is resumed. After any other
     * tab, all players are released and either the top player or the row at currentPosition starts
     * afresh, and lastTabPos ends as 1. On becoming hidden, a move to tab 2 only pauses; any other
     * move releases and pauses. Exceptions are ignored.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (HomeActivity.lastTabPos == 2) {
                Jzvd.goOnPlayOnResume();
            } else {
                try {
                    mBinding.includeTop.video.releaseAll();
                    if (currentPosition == -1) {
                        mBinding.includeTop.video.startVideo();
                    } else {
                        View viewByPosition = layoutManager.findViewByPosition(currentPosition);
                        if (viewByPosition == null) {
                            // The row is no longer laid out, so nothing starts, and this early
                            // return also skips setting lastTabPos.
                            return;
                        }
                        JzvdStd jzvd = viewByPosition.findViewById(R.id.jz_video);
                        jzvd.startVideo();
                    }
                } catch (Exception e) {
                }
            }
            HomeActivity.lastTabPos = 1;
        } else {
            if (HomeActivity.curTabPos == 2) {
                Jzvd.goOnPlayOnPause();
            } else {
                try {
                    mBinding.includeTop.video.releaseAll();
                    Jzvd.goOnPlayOnPause();
                } catch (Exception e) {
                }
            }

        }
    }

    @NonNull
    @Override
    public String getPageId() {
        return "p_theater";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView relies on mBinding, which onCreateView has already set. ImmersionBar then fits
        // the title area under the status bar and uses dark status-bar text.
        super.onActivityCreated(savedInstanceState);
        initView();
        ImmersionBar.with(this)
                .titleBar(mBinding.layoutTitle)
                .statusBarDarkFont(true)
                .init();
    }

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers with the EventBus when the view is created; onDestroyView unregisters. A
        // failed registration is rethrown unchecked.
        mBinding = FragmentTheaterVideoBinding.inflate(inflater);
        mBinding.setFragment(this);
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return mBinding.getRoot();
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
        // Releases every player once the fragment itself is destroyed.
        mBinding.includeTop.video.releaseAll();
    }

    /**
     * Delivered on the main thread, and only code 1 acts. It plays the cash animation, fills the
     * toast with the new-user reward title and the amount formatted with a leading plus, and shows
     * it. It then tries the first-run guide and flies the cash from the toast toward the title
     * bar's cash icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {
        if (event.messageCode == 1) {

            CashAnimUtils.playCashAnim(getContext(), mBinding.rewardCashToast.ivCashIcon, mBinding.rlCashAnim, 1, true, 1);
            mBinding.rewardCashToast.rewardCashToastTitle.setText("新手奖励");
            mBinding.rewardCashToast.tvToastCash.setText("+" + MoneyFormatter.format(event.cash, true));
            mBinding.rewardCashRl.setVisibility(View.VISIBLE);
            showGuide();
            CashAnimUtils.playCashFly(getContext(), mBinding.rlCashAnim, null, mBinding.titleView.binding.cashImg, null, mBinding.rewardCashToast.getRoot(), mBinding.titleView.binding.titleLeftRl, 1, 0.0, true, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.d(TAG, "生命周期=onPause" + getUserVisibleHint());
        // Pauses only while this tab is the one the user sees, so a hidden tab leaves another
        // tab's playback alone.
        if (getUserVisibleHint()) {
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the same restart rule as setUserVisibleHint, then asks getCurrentVideo for the
        // red-packet count of the item last clicked. Any exception is ignored.
        try {
            AppLogger.d(TAG, getUserVisibleHint() + "onResume " + ActivityTracker.getInstance().getCurrentName());
            if (getUserVisibleHint()) {
                mBinding.includeTop.video.releaseAll();
                if (currentPosition == -1) {
                    mBinding.includeTop.video.startVideo();
                } else {
                    View viewByPosition = layoutManager.findViewByPosition(currentPosition);
                    // A row no longer laid out returns early, which also skips the red-packet
                    // refresh below.
                    if (viewByPosition == null) {
                        return;
                    }
                    JzvdStd jzvd = viewByPosition.findViewById(R.id.jz_video);
                    jzvd.startVideo();
                }
                getCurrentVideo(mCurTvId, mCurPosition);

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.d(TAG, "生命周期=onStop");

    }


    private void initView() {
        // Review mode 1 hides the title bar.
        if (AppConfig.reviewMode == 1) {
            mBinding.titleView.setVisibility(View.GONE);
        } else {
            mBinding.titleView.setVisibility(View.VISIBLE);
        }
        mBinding.titleView.binding.titleBg.setBackgroundResource(R.mipmap.bg_title_home_c);
        // Must come first: requestData's callbacks write into mList, mList2 and both adapters,
        // which initRecycler creates.
        initRecycler();
        requestData(true, channelType);
        mBinding.titleView.setFromPage("b_click_theater");
    }

    /**
     * Points the top player at a fixed looping stream with a fixed cover and starts it at once.
     * Before that it logs whether the application instance exists and what proxy URL it gives for
     * that stream. The poster is stretched with FIT_XY, while initTopVideo crops with CENTER_CROP.
     */
    private void initTop() {
        Log.e("BaseApplication", String.valueOf(BaseApplication.getInstance() == null));
        Log.e("xxxx", BaseApplication.getInstance().getProxyUrl("http://media.example/de074e50988071ed90d96733a78e0102/57774db1cade414c9d611ce955f4103f-db9399c3be0cd80df119f5a5f87d1890-fd.m3u8"));
        mBinding.includeTop.video.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(mBinding.includeTop.video.getContext(), "http://images.example/tv_cover/070-2.jpeg", mBinding.includeTop.video.posterImageView, -1, -1);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("高清", "http://media.example/de074e50988071ed90d96733a78e0102/57774db1cade414c9d611ce955f4103f-db9399c3be0cd80df119f5a5f87d1890-fd.m3u8");
        JZDataSource jzDataSource = new JZDataSource(linkedHashMap, "");
        jzDataSource.looping = true;
        mBinding.includeTop.video.setUp(jzDataSource, 0, JZIjkMediaPlayer.class);
        mBinding.includeTop.video.startVideo();
    }

    /**
     * 初始化顶部视频
     */
    private void initTopVideo(TheaterBean.DataDTO.ChoiceSkitsDTO theaterBean) {
        topVideoUrl = theaterBean.getPlay_url();
        topVideoId = theaterBean.getTv_id();
        mBinding.includeTop.textNum.setText("已完结 | 共" + theaterBean.getTotal() + "集");
        mBinding.includeTop.textTitle.setText(theaterBean.getTitle());
        mBinding.includeTop.textDes.setText(theaterBean.getDesc());
        mBinding.includeTop.textRedPac.setText("还有" + theaterBean.getRed_count() + "个红包待领取");
        mBinding.includeTop.video.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(mBinding.includeTop.video.getContext(), theaterBean.getCover_image(), mBinding.includeTop.video.posterImageView, -1, -1);
        // The stream URL is url_prefix with "%%" replaced by play_count; for example, a prefix
        // ".../ep%%.m3u8" with play_count 3 gives ".../ep3.m3u8".
        String url2 = theaterBean.getUrl_prefix().replace("%%", "" + theaterBean.getPlay_count());
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("高清", url2);
        JZDataSource jzDataSource = new JZDataSource(linkedHashMap, "");
        JZIjkMediaPlayer.setType(2);
        mBinding.includeTop.video.setUp(jzDataSource, 0, JZIjkMediaPlayer.class);
        // Autoplay waits until key_is_first is false, which showGuide sets. On first run the
        // guide's onShow opens the player screen instead.
        if (!Prefs.getBoolean("key_is_first", true)) {
            mBinding.includeTop.video.startVideo();
        }
        mBinding.includeTop.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records position 0 with the top item's id. getCurrentVideo then updates mList[0]
                // or mList2[0] only if that item's id matches; otherwise it updates the top card's
                // red-packet text.
                mCurPosition = 0;
                mCurTvId = theaterBean.getTv_id();
                PlayVideoActivity.startAction(getActivity(), theaterBean.getTv_id());
            }
        });

    }

    /**
     * Calls made while a request is in flight are dropped; both callbacks clear the flag. A
     * first-page request asks for page 0 and resets the no-more-data footer; the page count
     * restarts only when its answer comes, so after a failed one the next page follows the shown
     * ones.
     */
    private void requestData(boolean firstPage, String channelType) {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        if (firstPage) {
            mBinding.layoutSmart.resetNoMoreData();
        }
        if ("热门好剧".equals(channelType)) {
        }


        Map<String, Object> datas = new HashMap<>();
        datas.put("page", firstPage ? 0 : pageNum);
        // The payload {"page":n} is sent as business_data, AES-encrypted when encryptEnabled is set.
        String businessData = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(datas)) : new Gson().toJson(datas);
        String url = "http://api.example/video/choice_skits";

        PostRequest request = RetrofitHttpManager.post(url)
                .params("business_data", businessData);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                AppLogger.d("requestChoiceSkits=onError=", e.getMessage());
                isRequesting = false;
                mBinding.layoutSmart.finishRefresh(false);
                mBinding.layoutSmart.finishLoadMore(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                AppLogger.d("requestChoiceSkits=onSuccess", t);
                isRequesting = false;
                if (t != null) {
                    TheaterBean theaterBean = GsonUtils.fromJson(t, new TypeToken<TheaterBean>() {
                    }.getType());
                    // Code 1 is success; any other code shows the server's message as a toast.
                    if (theaterBean.getCode() == 1) {
                        if (firstPage) {
                            try {
                                // Returns the list to its top for the reloaded items. A failure
                                // here is ignored.
                                mBinding.recyclerMain.scrollToPosition(0);
                            } catch (Exception exception) {

                            }
                            // The lists are cleared only when a first-page answer succeeds, so a
                            // failed refresh keeps the old items on screen.
                            mList.clear();
                            mList2.clear();
                            pageNum = 0;
                        }
                        if (theaterBean.getData() != null) {
                            if (theaterBean.getData().getChoice_skits() != null) {
                                List<TheaterBean.DataDTO.ChoiceSkitsDTO> choice_skits = theaterBean.getData().getChoice_skits();
                                if (firstPage) {
                                    // Example with 10 items: index 0 fills the top player, indices
                                    // 1 to 6 (six items) fill the grid, and indices 7 to 9 go to
                                    // the list.
                                    for (int i = 0; i < choice_skits.size(); i++) {
                                        if (i == 0) {
                                            //顶部
                                            initTopVideo(choice_skits.get(i));
                                        } else if (i >= 1 && i < 7) {
                                            mList.add(choice_skits.get(i));
                                        } else {
                                            mList2.add(choice_skits.get(i));
                                        }
                                    }
                                } else {
                                    mList2.addAll(choice_skits);
                                }
                                // Only a page that carried choice_skits advances pageNum; a page
                                // without it still finishes load-more below.
                                pageNum++;
                                isHaveMore = true;

                            }
                            // Waits 100 ms before finishing and flags no-more-data once pageNum
                            // exceeds total_page. With total_page 2, that happens after pages 0, 1
                            // and 2 have loaded, when pageNum reaches 3.
                            mBinding.layoutSmart.finishLoadMore(100, true, theaterBean.getData().getTotal_page() < pageNum);
                        }
                        if (theaterBean.getData() != null && theaterBean.getData().getTotal_page() < pageNum) {
                            isHaveMore = false;
                        }
                        // Both adapters redraw everything, since the split can change both lists.
                        theaterAdapter.notifyDataSetChanged();
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils2.show(getContext(), theaterBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                    // Both finishers run for any non-null response, successful or not; onError
                    // finishes them as failed.
                    mBinding.layoutSmart.finishRefresh();
                    mBinding.layoutSmart.finishLoadMore();
                }
            }
        });
    }

    /**
     * 搜索
     */
    public void checkSearch() {
        // Logs the search click with no parameters, then opens SearchActivity from the fragment's
        // context.
        Analytics.onEvent("b_click_theater_page_search", new HashMap<>());

        Intent intent = new Intent(getContext(), SearchActivity.class);
        getContext().startActivity(intent);
    }


    /**
     * 获取视频详情
     *
     * @param tvId 视频id
     */
    public void getCurrentVideo(String tvId, int position) {
        // Does nothing while offline; the refresh is not retried later.
        if (!NetworkUtils.isConnected(getContext())) {
            return;
        }

        Map<String, Object> datas = new HashMap<>();
        datas.put("skit_id", tvId);

        // Uses the same business_data encryption rule as requestData, here with the payload
        // {"skit_id": id}.
        String data = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(datas)) : new Gson().toJson(datas);
        String url = "http://api.example/video/video";

        PostRequest request = RetrofitHttpManager.post(url)
                .params("business_data", data);

        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.optInt("code");
                    JSONObject dataO = jsonObject.optJSONObject("data");
                    // red_count sits under data.res_data. If data is missing, the next line
                    // throws, the exception is caught below and nothing is updated. onError does
                    // nothing either.
                    JSONObject resData = dataO.optJSONObject("res_data");

                    if (code == 1) {
                        int redCount = resData.optInt("red_count");
                        // The same index is checked against both lists, because clicks from either
                        // adapter store their own position, and the id check keeps a stale
                        // position from touching another item. Example: a click on list row 4 with
                        // id "a" first tries mList.get(4); that id differs, mList2.get(4) matches,
                        // and only list row 4 is redrawn.
                        if (position < mList.size() && mList.get(position).getTv_id().equals(tvId)) {
                            (mList.get(position)).setRed_count(redCount + "");
                            theaterAdapter.notifyItemChanged(position);
                        } else if (position < mList2.size() && mList2.get(position).getTv_id().equals(tvId)) {
                            (mList2.get(position)).setRed_count(redCount + "");
                            videoAdapter.notifyItemChanged(position);
                        } else {
                            mBinding.includeTop.textRedPac.setText("还有" + redCount + "个红包待领取");
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(ApiException e) {
            }
        });

    }

    /**
     * 获取可见高度最大的View的位置
     */
    public int getCurrentViewIndex(LinearLayoutManager layoutManager) {
        // 先获取当前可见部分的所有view
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int maxVisibleHeight = 0;
        int result = first;
        // 在可见页中找出可见高度最大的view
        for (int i = first; i <= last; i++) {
            // Maps the adapter position to the child index by subtracting first.
            View view = layoutManager.getChildAt(i - first);
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                Rect rect = new Rect();
                // getLocalVisibleRect clips the view to its on-screen part, so its height is the
                // visible height.
                view.getLocalVisibleRect(rect);

                int visibleHeight = rect.bottom - rect.top;
                // 更新可见高度 和相应的view
                if (visibleHeight > maxVisibleHeight) {
                    maxVisibleHeight = visibleHeight;
                    result = i;
                }
            }
        }
        // With no items, first is -1; the loop finds no child, and the result becomes 0.
        return result >= 0 ? result : 0;
    }

    /**
     * Creates both lists and binds them to their adapters. The scroll listener also supplies the
     * layoutManager field the playback code reads.
     */
    public void initRecycler() {
        mList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.recyclerRecommend.setLayoutManager(gridLayoutManager);
        theaterAdapter = new TheaterAdapter(mList);
        mBinding.recyclerRecommend.setAdapter(theaterAdapter);

        theaterAdapter.setOnClickListener(new TheaterAdapter.OnTheaterClickListener() {
            @Override
            public void onItemClick(TheaterBean.DataDTO.ChoiceSkitsDTO item, int position) {
                // Grid clicks only record the item for the later red-packet refresh.
                mCurPosition = position;
                mCurTvId = item.getTv_id();
            }
        });


        mList2 = new ArrayList<>();
        videoAdapter = new VideoAdapter(mList2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerMain.setLayoutManager(linearLayoutManager);
        mBinding.recyclerMain.setAdapter(videoAdapter);
        // 滚动监听
        mBinding.recyclerMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when scrolling stops. It picks the row with the tallest visible part
                // and moves playback either to the top player or to that row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当前状态为停止滑动
                    Rect rect = new Rect();
                    Log.e("可见111", String.valueOf(mBinding.includeTop.video.getGlobalVisibleRect(rect)));
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    Log.e("可见222=", String.valueOf(getCurrentViewIndex(layoutManager)));
                    int currentViewIndex = getCurrentViewIndex(layoutManager);
                    // The top player counts as current while any part of it is on screen and the
                    // tallest visible row is 0 or 1. It is started unless it is already playing or
                    // in error.
                    if (mBinding.includeTop.video.getGlobalVisibleRect(rect) && currentViewIndex <= 1) {
                        if (mBinding.includeTop.video.state != Jzvd.STATE_PLAYING && mBinding.includeTop.video.state != Jzvd.STATE_ERROR) {
                            mBinding.includeTop.video.startVideo();
                        }
                        currentPosition = -1;
                    } else if (currentViewIndex != currentPosition) {
                        // Stored before the bounds check, so an index past mList2 is still
                        // remembered, and a later idle on the same index does nothing. Example:
                        // with the top player off screen, tallest row 4 and currentPosition 2,
                        // currentPosition becomes 4 and row 4's player starts.
                        currentPosition = currentViewIndex;
                        if (currentViewIndex >= mList2.size()) {
                            return;
                        }
                        View viewByPosition = layoutManager.findViewByPosition(currentPosition);
                        if (viewByPosition == null) {
                            return;
                        }
                        JzvdStd jzvd = viewByPosition.findViewById(R.id.jz_video);
                        jzvd.startVideo();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Pull-to-refresh reloads the first page; load-more asks for page pageNum.
        mBinding.layoutSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false, channelType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true, channelType);
            }
        });
        videoAdapter.setOnClickListener(new VideoAdapter.OnVideoClickListener() {
            @Override
            public void onItemClick(TheaterBean.DataDTO.ChoiceSkitsDTO item, int position) {
                // List clicks only record the item for the later red-packet refresh.
                mCurPosition = position;
                mCurTvId = item.getTv_id();
            }
        });
    }


    private void openVideo(String tvId) {
        // Opens the player screen for tvId.
        PlayVideoActivity.startAction(getActivity(), tvId);
    }


    /**
     * Shows the guide only while key_is_first is still true and the grid has items. The grid has
     * items only once a first page has loaded, so an earlier reward event shows no guide and
     * leaves the flag set.
     */
    public void showGuide() {
        if (!Prefs.getBoolean("key_is_first", true)) {
            return;
        }
        if (mList.size() == 0) {
            return;
        }
        // The flag is cleared before the delayed show, so later events return early and
        // initTopVideo autoplays from then on.
        Prefs.putBoolean("key_is_first", false);
        if (guideController == null) {
            // Builds the guide 1000 ms later on recyclerRecommend's queue. The null check allows
            // only one build per fragment instance.
            mBinding.recyclerRecommend.postDelayed(() -> {
                int[] location = new int[2];
                HighlightOptions highLightOptions = new HighlightOptions.Builder().setOnClickListener(view -> {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("index", "3");
                    Analytics.onEvent("u_show_new_guid", param);
                    if (guideController != null)
                        guideController.dismiss();
                }).build();
                // The player's screen position is read when the task runs. The inflated guide
                // layout is later placed at that y.
                mBinding.includeTop.video.getLocationOnScreen(location);
                // Highlights the top player as a rounded rectangle with 8 dp corners. Tapping the
                // highlight logs the guide event with index 3 and dismisses the guide.
                GuidePage guidePage = GuidePage.newInstance().addHighLight(mBinding.includeTop.video, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp2px(getActivity(), 8), 0, highLightOptions);

                guidePage.setEverywhereCancelable(true);
                guidePage.setLayoutRes(R.layout.layout_guide_recommend);
                guidePage.setOnLayoutInflatedListener(new GuideLayoutListener() {

                    @Override
                    public void onLayoutInflated(View view, GuideController guideController) {
                        ImageView imageView = view.findViewById(R.id.guide_checked_iv);

                        view.setY(location[1]);
                        // Bounces the guide's checkmark icon once the layout is placed.
                        ViewUtils.playBounce(imageView, false);
                    }
                });
                guideController = GuideBuilder.newInstance(getActivity())
                        .setLabel("grid_view_guide_2")
                        .setAlwaysShow(false)
                        .addGuidePage(guidePage).setGuideListener(new GuideCallback() {
                            @Override
                            public void onShow(GuideController controller) {
                                HashMap<String, String> param = new HashMap<>();
                                param.put("index", "3");
                                Analytics.onEvent("u_show_new_guid", param);
                                // When the guide shows, the same event is logged and
                                // PlayVideoActivity opens for the top item with the flag true.
                                PlayVideoActivity.startAction(getActivity(), true, topVideoId);
                            }

                            @Override
                            public void onRemove(GuideController controller) {

                            }
                        }).show();
            }, 1000);
        }
    }
}
