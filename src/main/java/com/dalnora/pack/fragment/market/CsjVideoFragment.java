/*
 * Hosts a feed widget built from DPWidgetDrawParams. On the first resume after a view is created,
 * it waits two seconds, builds the widget through DrawWidgetFactory, and puts the widget's
 * fragment into R.id.fragment_container. That fragment is added through the activity's fragment
 * manager, not a child manager, so this class removes it itself in onDestroyView, which also
 * destroys the widget and resets first so the next view gets a new widget. onPause, onResume and
 * setUserVisibleHint forward visibility to the hosted fragment. On each feed page change, shield()
 * restyles and clears click listeners inside the widget's view tree.
 */
package com.dalnora.pack.fragment.market;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.core.business.view.VerticalViewPager;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.utils.DrawWidgetFactory;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.FragmentVideoBinding;

import java.util.List;
import java.util.Map;

import common.AppLogger;

public class CsjVideoFragment extends BaseFragment {

    private static final String TAG = "CsjVideoFragment";
    private FragmentVideoBinding binding;
    private Fragment mDrawFragment;
    private IDPWidget mIDPWidget;
    /**
     * True until the first onResume after the view is made, so the widget is created once per view.
     */
    private boolean first=true;

    /**
     * Builds params with ad offset 0, the close button hidden and the guide off. Both listeners
     * mostly log, and the only behaviour beyond logging is the shield() call on page change. The
     * resulting fragment replaces whatever R.id.fragment_container holds in the activity's
     * manager. If the fragment is detached, getActivity() is null and this throws, and the
     * try/catch in onResume absorbs that.
     */
    private void initDrawWidget(){
        DPWidgetDrawParams params=DPWidgetDrawParams.obtain()
                .adOffset(0)
                .hideClose(true, null)
                .showGuide(false)
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPPageChange(int position, Map<String, Object> extraData) {
                        // Runs on every page switch, so the page views the pager has just laid out
                        // get the same background and listener treatment.
                        shield();
                        log("onDPPageChange: " + position + ", map = " + extraData.toString());
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> extraData) {
                        log("onDPVideoPlay map = " + extraData.toString());
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> extraData) {
                        log("onDPVideoPause map = " + extraData.toString());
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> extraData) {
                        log("onDPVideoContinue map = " + extraData.toString());
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> extraData) {
                        log("onDPVideoCompletion map = " + extraData.toString());
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> dramaInfo) {
                    }

                    @Override
                    public void onDPRequestStart(@Nullable Map<String, Object> extraData) {
                        log("onDPRequestStart");
                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> extraData) {
                        // extraData is concatenated directly instead of calling toString(),
                        // because this callback marks it @Nullable and a null map then prints as
                        // null.
                        log("onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + extraData);
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> extraData) {
                        log("onDPVideoOver map = " + extraData.toString());
                    }

                    @Override
                    public void onDPClickLike(boolean isLike, Map<String, Object> extraData) {
                        log("onDPClickLike isLike = " + isLike + ", map = " + extraData.toString());
                    }

                    @Override
                    public void onDPReportResult(boolean isSucceed, Map<String, Object> extraData) {
                        log("onDPReportResult isSucceed = " + isSucceed + ", map = " + extraData.toString());
                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> extraData) {
                        log("onDPClickAvatar map = " + extraData.toString());
                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> extraData) {
                        log("onDPClickAuthorName map = " + extraData.toString());
                    }

                    @Override
                    public void onDPClose() {
                        log("onDPClose");
                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> extraData) {
                        log("onDPClickComment map = " + extraData.toString());
                    }

                    @Override
                    public void onDPRefreshFinish() {
                        log("onDPRefreshFinish");
                    }
                })
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdRequest(Map<String, Object> extraData) {
                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> extraData) {
                    }

                    @Override
                    public void onDPAdRequestFail(int code, String message, Map<String, Object> extras) {
                        log("onDPAdRequestFail map = " + extras.toString());
                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> extraData) {
                        log("onDPAdShow map = " + extraData.toString());
                    }

                    @Override
                    public void onDPAdClicked(Map<String, Object> extraData) {
                        log("onDPAdClicked map = " + extraData.toString());
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> extraData) {
                        log("onDPAdPlayPause map = " + extraData.toString());
                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> extraData) {
                        log("onDPAdPlayContinue map = " + extraData.toString());
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> extraData) {
                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> extraData) {
                    }

                    @Override
                    public void onDPAdFillFail(Map<String, Object> extraData) {
                        log("onDPAdFillFail ma、p = " + extraData.toString());
                    }
                });
        // getFragment() gives the fragment that carries the widget's UI. It is kept in
        // mDrawFragment for visibility forwarding, shield() and removal.
        mIDPWidget=DrawWidgetFactory.getInstance().createDrawWidget(params);
        mDrawFragment=mIDPWidget.getFragment();
        // commitAllowingStateLoss lets the transaction run even if the activity has already saved
        // its state, which is possible because this runs two seconds after resume. The cost is
        // that the change can be lost if that state is later restored.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,mDrawFragment).commitAllowingStateLoss();
    }

    private static void log(String msg) {
        AppLogger.log(TAG, msg);
    }

    /**
     * Finds the pager ttdp_view_pager in the hosted fragment's view. For each page child it
     * currently holds, it clears the listeners of the ttdp_draw_container and ttdp_media_playerTwo
     * views inside it. Only the child at index 0 gets the bg_white background. Any exception is
     * logged and swallowed, so a different view tree inside the widget costs only a log line.
     */
    private void shield() {

        try {
            AppLogger.debug("SPKSPKSPK", "第一:" + mDrawFragment);
            if (mDrawFragment != null && mDrawFragment.getView() != null) {
                AppLogger.debug("SPKSPKSPK", "第二:" + mDrawFragment);
                // instanceof is false for null, so a missing pager also fails this test, which
                // guards the typed lookup on the next line.
                if (mDrawFragment.getView().findViewById(R.id.ttdp_view_pager) instanceof VerticalViewPager) {
                    AppLogger.debug("SPKSPKSPK", "第三:" + mDrawFragment);
//定位到竖向滑动可以切换的区域就可以做自己想要的事了
                    VerticalViewPager rv = mDrawFragment.getView().findViewById(R.id.ttdp_view_pager);
                    AppLogger.debug("SPKSPKSPK", "第四:" + rv);
                    if (rv != null) {
                        AppLogger.debug("SPKSPKSPK", "第五:" + rv.getChildCount());
                        // getChildCount counts only the page views the pager holds at the moment,
                        // not every feed item. That is why this runs again on each page change.
                        for (int i = 0; i < rv.getChildCount(); i++) {//一次定位到你需要的View
                            View child = rv.getChildAt(i);
                            // Index 0 is the first attached child, which is not necessarily the
                            // page on screen.
                            if (i == 0) {
                                child.setBackgroundResource(R.drawable.bg_white);
                            }
                            AppLogger.debug("SPKSPKSPK", "第六:" + rv.getChildAt(i));
                            View control = child.findViewById(R.id.ttdp_draw_container);
                            if (control != null) {
                                // Passing null drops the listener, but View marks itself clickable
                                // whenever setOnClickListener is called. The view therefore keeps
                                // consuming taps that would otherwise reach views beneath it.
                                control.setOnClickListener(null);//该方法为对同层级的控件设置点击事件无效
                            }
                            View videoContainer = child.findViewById(R.id.ttdp_media_playerTwo);
                            if (videoContainer != null) {
                                videoContainer.setOnClickListener(null);//该方法为对同层级的控件设置点击事件无效
                            }

                        }
                    }
                }

            }
        }catch (Exception e){
            AppLogger.debug("SPKSPKSPK", "最后：报错了：" + e);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent; the container argument is not
        // used.
        binding = FragmentVideoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases the widget and takes its fragment out of the activity's manager; the next view's
        // widget is built on the next resume.
        super.onDestroyView();
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }
        if (mDrawFragment != null) {
            // The removal is needed because the fragment sits in the activity's manager and would
            // otherwise outlive this view. It depends on getActivity() still being non-null at
            // this point.
            getActivity().getSupportFragmentManager().beginTransaction().remove(mDrawFragment).commitAllowingStateLoss();
        }
        mDrawFragment = null;
        first = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards only while this fragment's hint says visible. When it is hidden,
        // setUserVisibleHint(false) has already paused the hosted fragment.
        if(mDrawFragment!=null&&getUserVisibleHint()){
            mDrawFragment.setUserVisibleHint(false);
            Log.e(TAG, "onPause: " );
            mDrawFragment.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // first is cleared at once, so another resume within the two-second delay does not
        // schedule a second widget. Because of the delay, mDrawFragment is still null on this
        // first resume, and the forwarding below does nothing then. new Handler() binds to the
        // calling thread's looper, which here is the main thread.
        if (first) {
            first=false;
            // 将代码放入 Runnable 中，使用 postDelayed 方法延迟执行
            new Handler().postDelayed(() -> {
                try {
                    // A failure while building the widget or committing the transaction is printed
                    // instead of crashing the posted task. first stays false, so nothing retries
                    // until onDestroyView resets it.
                    initDrawWidget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 2000); // 延迟 2 秒

        }

        if(mDrawFragment!=null&&getUserVisibleHint()){
            mDrawFragment.setUserVisibleHint(true);
            mDrawFragment.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May run before the widget exists, in which case it only updates this fragment's hint.
        // Visible maps to the hosted fragment's onResume and hidden to its onPause, independent of
        // this fragment's own lifecycle. So a resume while visible can reach the hosted fragment
        // both here and in onResume.
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, mDrawFragment+"setUserVisibleHint: "+isVisibleToUser );
        if(mDrawFragment!=null){
            mDrawFragment.setUserVisibleHint(isVisibleToUser);
        }
        if (isVisibleToUser) {
            if(mDrawFragment!=null){
                mDrawFragment.onResume();
            }
        } else {
            if(mDrawFragment!=null){
                mDrawFragment.onPause();
            }
        }
    }

    @Override
    public String getPageId() {
        return "p_dp_video";
    }
}
