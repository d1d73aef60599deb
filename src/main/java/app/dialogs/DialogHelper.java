/*
 * Builds, sizes and shows the app's modal dialogs and custom toasts through static methods, then
 * routes button taps through the listener methods further down. A typical show method creates a
 * BaseDialog in the CustomDialog style, inflates a generated view binding, stretches the window,
 * wires taps to listeners that dismiss the dialog and then call a ResultCallback or
 * ActionCallback, and shows it. Which callback method fires depends on the button, so each
 * dialog's mapping is noted where it is built. The static toast is shared by both toast methods,
 * bannerAd is released when reward dialogs close, and the episode sheets page their items in tabs
 * of 50 through splitList.
 */
package app.dialogs;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.fragment.dphome.entry.VideoPlayDataDP;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.GridSpacingItemDecoration;
import com.dalnora.pack.utils.ViewUtils;
import com.dalnora.pack.utils.WxApiHelper;
import com.dalnora.pack.utils.UrlConfig;
import com.dalnora.pack.video.adapter.TvBottomAdapter;
import com.dalnora.pack.video.entity.CircleData;
import com.dalnora.pack.video.entity.RedData;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.web.WebViewActivity;
import com.dalnora.pack.web.X5WebViewActivity;
import com.liquid.union.sdk.UnionBannerAd;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.CenterToastBinding;
import com.qualedor.kjdr.databinding.DialogBanBinding;
import com.qualedor.kjdr.databinding.DialogBaseCenterHbBinding;
import com.qualedor.kjdr.databinding.DialogCircleRedBinding;
import com.qualedor.kjdr.databinding.DialogNoNetBinding;
import com.qualedor.kjdr.databinding.DialogNoticeContentDialogBinding;
import com.qualedor.kjdr.databinding.DialogOpenInfoProtectedLayoutBinding;
import com.qualedor.kjdr.databinding.DialogRoundRewardBinding;
import com.qualedor.kjdr.databinding.DialogShowLeftAndRightBtnBinding;
import com.qualedor.kjdr.databinding.DialogWdSuccessBinding;
import com.qualedor.kjdr.databinding.GuideNewUserDialogBinding;
import com.qualedor.kjdr.databinding.ImgToastBinding;
import com.qualedor.kjdr.databinding.WxLoginCheckDialogBinding;
import com.qualedor.kjdr.databinding.WxLoginDialogBinding;
import com.qualedor.kjdr.databinding.WxLoginDialogFullBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.ActivityTracker;
import common.AppLogger;
import common.Prefs;
import common.ToastUtils2;
import common.ClickFilter;

import analytics.Analytics;

import app.login.UserManager;

import popup.PopupManager;

import config.LoginState;
import config.AppConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static members, so every caller shares the two fields below; all view work here
 * touches dialogs and toasts, which Android requires on the main thread.
 */
public class DialogHelper {

    /**
     * The one custom toast last built here. showImageToast and showToast each cancel and clear it
     * before building a replacement, so a newer toast replaces an older one instead of queueing
     * behind it.
     */
    public static Toast toast;
    /**
     * Banner ad shared by the reward dialogs. Their dismiss listeners call release on it whenever
     * it is non-null; the field itself is read but not assigned anywhere in this class.
     */
    public static UnionBannerAd bannerAd;

    // ==================== Callback Interfaces ====================

    public interface ResultCallback {
        void onConfirm();
        void onCancel();
    }

    /**
     * Same shape as ResultCallback but used by the reward dialogs. In the red and circle reward
     * dialogs the receive image calls onCancel and the only-level text calls onConfirm; in
     * showCircleRedDialog freeAdBtn calls onCancel while onlyTv and nowAdBtn call onConfirm.
     */
    public interface ActionCallback {
        void onConfirm();
        void onCancel();
    }

    /**
     * Called only by the cancel button of showProtectedInfoDialog. That button does not dismiss
     * the dialog, so the implementation decides whether it closes.
     */
    public interface CancelCallback {
        void onCancel();
    }

    // ==================== Public Dialog Methods ====================

    public static void showNoticeDialog(Context context, String notice, long time) {
        // Shows a full-window notice that neither the back key nor an outside tap can close. time
        // is in seconds: a positive value hides the exit button and dismisses the dialog after
        // time * 1000 ms, for example 5 gives 5000 ms, while zero or a negative value shows the
        // exit button instead.
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        DialogNoticeContentDialogBinding binding = DialogNoticeContentDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCancelable(false);
        // onKeyBlock returns true for every key, so all key events, back included, are consumed
        // before the dialog can act on them.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onKeyBlock(dialogInterface, keyCode, keyEvent));
        binding.tvNotice.setText(notice);
        // Only strictly positive times start the countdown; 0 and negative values both fall to the
        // exit-button branch.
        if (time > 0) {
            binding.dialogExist.setVisibility(View.GONE);
            // time is a long, so time * 1000 is computed in long arithmetic. The delayed dismiss
            // runs through dismissIfAlive, which dismisses only when context is an Activity that
            // is not destroyed; with any other context the notice stays up.
            binding.dialogExist.postDelayed(() -> dismissIfAlive(context, dialog), time * 1000);
        } else {
            binding.dialogExist.setVisibility(View.VISIBLE);
            // The exit button finishes the Activity when it is alive and then ends the whole
            // process through System.exit(0).
            binding.dialogExist.setOnClickListener(view -> onExitClick(context, view));
        }
        dialog.show();
    }

    /**
     * Builds the dialog without showing it, so the caller must call show() on the returned
     * BaseDialog. The OK button logs an event and dismisses; the cancel button logs an event and
     * hands control to cancelCallback while the dialog stays open.
     */
    public static BaseDialog showProtectedInfoDialog(Context context, CancelCallback cancelCallback) {
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        DialogOpenInfoProtectedLayoutBinding binding = DialogOpenInfoProtectedLayoutBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Removing the decor view's padding lets the MATCH_PARENT width set below reach the window
        // edges.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // FLAG_DIM_BEHIND makes the dimAmount of 0.8 set just below take effect on the content
        // behind the dialog.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(lp);
        binding.dialogOk.setOnClickListener(view -> onEnterClick(dialog, view));
        binding.dialogCancel.setOnClickListener(view -> onCancelClick(cancelCallback, view));
        // The description is assembled from four pieces appended in order: intro text, privacy
        // link, joining word, agreement link.
        SpannableString spInfo = new SpannableString(context.getResources().getString(R.string.protected_info_intro));
        SpannableString spAnd = new SpannableString(context.getResources().getString(R.string.protected_info_and));
        SpannableString spYszc = new SpannableString(context.getResources().getString(R.string.privacy_policy_link));
        // Tapping the privacy link stores the privacy URL in AppConfig, logs a u_watch_rule event
        // with rule_type privacy, and opens WebViewActivity with the same URL; the lambda adds the
        // from, title and title-colour extras and logs a second event.
        spYszc.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // UrlConfig.getPrivacyUrl is called with true here, while the login dialogs
                // further down call it with false.
                AppConfig.privacyUrl = UrlConfig.getPrivacyUrl(true);
                Map<String, String> params = new HashMap<>();
                params.put("rule_type", "privacy");
                Analytics.track("u_watch_rule", params);
                AppLogger.d("quorv", "close openPop");
                WebViewActivity.startWebViewActivity(context, UrlConfig.getPrivacyUrl(true), intent -> {
                    Analytics.track("u_click_show_privacy", null);
                    intent.putExtra("from", "p_user");
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("key_title_color_black", true);
                });
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Calling super first keeps the default link styling from TextPaint; the colour
                // and fake bold set after it override that styling for this span only.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF3F3F"));
                ds.setFakeBoldText(true);
            }
        }, 0, spYszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spXy2 = new SpannableString(context.getResources().getString(R.string.user_agreement_link));
        // Mirrors the privacy span above but for the agreement: it stores AppConfig.agreementUrl,
        // logs rule_type agreement, and opens WebViewActivity with the agreement URL and its own
        // title extra.
        spXy2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppConfig.agreementUrl = UrlConfig.getAgreementUrl(true);
                Map<String, String> params = new HashMap<>();
                params.put("rule_type", "agreement");
                Analytics.track("u_watch_rule", params);
                AppLogger.d("quorv", "close openPop");
                WebViewActivity.startWebViewActivity(context, UrlConfig.getAgreementUrl(true), intent -> {
                    Analytics.track("u_click_show_agreement", null);
                    intent.putExtra("from", "p_user");
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("key_title_color_black", true);
                });
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF3F3F"));
                ds.setFakeBoldText(true);
            }
        }, 0, spXy2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds to whatever text the layout already put in dialogDescription9, so the four
        // pieces follow any text set in the layout.
        binding.dialogDescription9.append(spInfo);
        binding.dialogDescription9.append(spYszc);
        binding.dialogDescription9.append(spAnd);
        binding.dialogDescription9.append(spXy2);
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpans, and both
        // links would do nothing.
        binding.dialogDescription9.setMovementMethod(LinkMovementMethod.getInstance());
        // onLongClickBlock returns true, which consumes the long press so it does not start the
        // text view's own long-press handling.
        binding.dialogDescription9.setOnLongClickListener(view -> onLongClickBlock(view));
        // Only outside taps are blocked here; this method never calls setCancelable, so the back
        // key follows the dialog's default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows a dialog with up to three optional parts and two buttons, and returns it already
     * shown. An empty or null description or desc hides its TextView, and drawableid 0 or -1 hides
     * the icon. The left button dismisses and calls onConfirm, the right dismisses and calls
     * onCancel; neither is filtered for fast repeat taps.
     */
    public static BaseDialog showLeftRightDialog(Context context,
                                                 String description,
                                                 String desc,
                                                 String leftdesc,
                                                 String rightdesc,
                                                 int drawableid,
                                                 DialogInterface.OnDismissListener dismissListener,
                                                 ResultCallback clickListener) {
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        DialogShowLeftAndRightBtnBinding binding = DialogShowLeftAndRightBtnBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        if (TextUtils.isEmpty(description)) {
            binding.contentText.setVisibility(View.GONE);
        } else {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(description);
        }
        // The button labels are set without an empty check, so an empty leftdesc or rightdesc
        // leaves a blank but visible button.
        binding.btnLeft.setText(leftdesc);
        binding.btnRight.setText(rightdesc);
        if (TextUtils.isEmpty(desc)) {
            binding.desc.setVisibility(View.GONE);
        } else {
            binding.desc.setVisibility(View.VISIBLE);
            binding.desc.setText(desc);
        }
        // Any other value is passed to setImageResource, so it must name an existing drawable; for
        // example 0 and -1 both hide the icon, while R.drawable ids show it.
        if (drawableid == -1 || drawableid == 0) {
            binding.icon.setVisibility(View.GONE);
        } else {
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(drawableid);
        }
        // The dismiss listener also fires after each button tap, because both button listeners
        // dismiss first; callers therefore see the dismiss and the callback together.
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        binding.btnLeft.setOnClickListener(view -> onHbLeftClick(dialog, clickListener, view));
        binding.btnRight.setOnClickListener(view -> onHbRightClick(dialog, clickListener, view));
        dialog.show();
        return dialog;
    }

    public static void showImageToast(Activity activity) {
        // Every step is wrapped in a catch that ignores any Exception, so a failure to build or
        // show the toast is silent.
        try {
            // The three checks stop early when there is no top Activity or it is being destroyed
            // or finished; the top Activity is the one the layout is inflated from.
            if (ActivityTracker.getInstance().getTopActivity() == null) return;
            if (ActivityTracker.getInstance().getTopActivity().isDestroyed()) return;
            if (ActivityTracker.getInstance().getTopActivity().isFinishing()) return;
            // Cancelling and clearing the previous toast first means a burst of calls shows only
            // the newest one.
            if (DialogHelper.toast != null) {
                DialogHelper.toast.cancel();
                DialogHelper.toast = null;
            }
            // The toast itself is built on the application context, while its view is inflated
            // with the top Activity's inflater just below.
            DialogHelper.toast = new Toast(BaseApplication.getContext());
            ImgToastBinding toastBinding = ImgToastBinding.inflate(LayoutInflater.from(ActivityTracker.getInstance().getTopActivity()));
            // Gravity.FILL together with the background colour below makes the toast view cover
            // the whole screen.
            DialogHelper.toast.setGravity(Gravity.FILL, 0, 0);
            DialogHelper.toast.setView(toastBinding.getRoot());
            DialogHelper.toast.getView().setBackgroundResource(R.color.toast_image_bg);
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets the toast view lay out under the status bar
            // area as well.
            DialogHelper.toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            DialogHelper.toast.setDuration(Toast.LENGTH_SHORT);
            // Only reviewMode 0 shows the toast; with any other value it is built and stored in
            // the field but never shown.
            if (AppConfig.reviewMode == 0) {
                DialogHelper.toast.show();
            }
        } catch (Exception e) {
        }
    }

    public static Dialog showVideoListDialog(Context context, List<VideoPlayData> videoPlays, int currentOrder, int redPackCount, String profile) {
        // Opens a full-screen bottom sheet listing episodes in a five-column grid, with one tab
        // per 50 episodes, and returns it already shown. currentOrder is 1-based; it picks the tab
        // that starts selected and the item scrolled to the top. context must be an Activity,
        // because its window manager is read through a cast, and profile fills the description
        // view.
        AppLogger.i("DialogHelper", "showTvListBotttom" + videoPlays.size() + " current_order " + currentOrder);
        // Treating 0 as 1 lets callers pass 0 when nothing has been played yet; the sheet then
        // opens at episode 1.
        if (currentOrder == 0) currentOrder = 1;
        Dialog bottomDialog = new BaseDialog(context, R.style.CustomDialog);
        // The layout is set on the dialog and then again on its window; the second call replaces
        // the first inflation, so every findViewById below resolves against that second copy.
        bottomDialog.setContentView(R.layout.dialog_episode_list);
        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(R.style.CustomDialog);
        window.setContentView(R.layout.dialog_episode_list);
        // A BitmapDrawable without a bitmap draws nothing, which leaves the window background
        // transparent around the sheet.
        window.setBackgroundDrawable(new BitmapDrawable());
        // The cast throws ClassCastException for a context that is not an Activity, such as the
        // application context.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = bottomDialog.getWindow().getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // lp and the params read further down are the same attributes object, so the MATCH_PARENT
        // width and height assigned there replace these display sizes in the final window.
        lp.height = display.getHeight();
        lp.width = display.getWidth();
        bottomDialog.getWindow().setAttributes(lp);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setDimAmount(0.5f);
        bottomDialog.setCancelable(true);
        Window dialogWindow = bottomDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Bottom gravity with BottomDialogAnimation makes the sheet slide in from the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        dialogWindow.setAttributes(params);
        // The adapter is given the normalised currentOrder as well, in addition to the scrolling
        // done below.
        TvBottomAdapter bottomAdapter = new TvBottomAdapter(context, currentOrder);
        RecyclerView bottomRecyclerview = bottomDialog.findViewById(R.id.rv_bottom_dialog);
        bottomRecyclerview.setAdapter(bottomAdapter);
        // The span count 5 here and the 5 passed to GridSpacingItemDecoration must stay equal, or
        // the spacing is computed for the wrong number of columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bottomRecyclerview.setLayoutManager(layoutManager);
        bottomRecyclerview.addItemDecoration(new GridSpacingItemDecoration(5, context.getResources().getDimensionPixelSize(R.dimen.episode_grid_spacing), true));
        // reviewMode 1 hides the red pack row; every other value shows it.
        if (AppConfig.reviewMode == 1) {
            bottomDialog.findViewById(R.id.ll_red_pack).setVisibility(View.GONE);
        } else {
            bottomDialog.findViewById(R.id.ll_red_pack).setVisibility(View.VISIBLE);
        }
        // Picking an episode posts its position and closes the list
        bottomAdapter.setOnItemClickListener((data, position) -> {
            // The adapter hands over the episode's own number, counted over the whole list.
            EventBus.getDefault().post(new MessageEvent(16, "" + position));
            bottomDialog.dismiss();
        });
        ((TextView) bottomDialog.findViewById(R.id.tv_red_pack))
                .setText(Html.fromHtml("还有<font color = '#FF2E16'>" + redPackCount + "个</font>红包待领取"));
        bottomDialog.findViewById(R.id.iv_close_bd).setOnClickListener(v -> bottomDialog.dismiss());
        LinearLayout ll_list_tab = bottomDialog.findViewById(R.id.ll_tab);
        // This is the number of tabs, the size divided by 50 and rounded up. For example, 123
        // episodes give fullTabs 2 and tabCount 3, and 100 give tabCount 2. An empty list gives 0,
        // so no tabs are built.
        int fullTabs = videoPlays.size() / 50;
        int tabCount = fullTabs + (videoPlays.size() % 50 > 0 ? 1 : 0);
        // splitList uses the same chunk size 50 as tabCount, so splitList.get(i) exists for every
        // tab index. The chunks are subList views backed by videoPlays and are handed to the
        // adapter as they are, not copied.
        List<List<VideoPlayData>> splitList = splitList(videoPlays, 50);
        // Clearing the tab strip first drops any views the layout placed in it, so only the
        // generated tabs remain.
        ll_list_tab.removeAllViews();
        for (int i = 0; i < tabCount; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.tab_episode_item, null);
            TextView tv_tab_title = view.findViewById(R.id.tv_tab_title);
            // Titles for 50 or more episodes: each full tab reads 50i+1 to 50(i+1), and the last
            // partial tab ends at the list size. With 123 episodes the tabs read 1-50, 51-100 and
            // 101-123; with 101 the last tab holds one episode and shows just 101.
            if (videoPlays.size() >= 50) {
                if (videoPlays.size() < 50 * (i + 1)) {
                    if (videoPlays.size() == 50 * i + 1) {
                        tv_tab_title.setText(videoPlays.size() + "");
                    } else {
                        tv_tab_title.setText((50 * i + 1) + "-" + videoPlays.size() + "集");
                    }
                } else {
                    tv_tab_title.setText((50 * i + 1) + "-" + (50 * (i + 1)) + "集");
                }
                // A tab contains currentOrder when 50i+1 <= currentOrder <= 50(i+1); for example
                // currentOrder 73 falls in tab 1 (51 to 100). Other tabs take the empty branch and
                // start unselected, and a currentOrder past the last episode matches no tab, so no
                // chunk is loaded here.
                if (currentOrder < 50 * i + 1 || currentOrder > 50 * (i + 1)) {
                } else {
                    bottomAdapter.setData(splitList.get(i));
                    tv_tab_title.setSelected(true);
                    int sorder = 0;
                    // The search matches getPlay_count against currentOrder and scrolls by the
                    // position r inside the chunk, which is the position the adapter now holds. If
                    // no item matches, the grid keeps its default scroll.
                    for (int r = 0; r < splitList.get(i).size(); r++) {
                        if (currentOrder == splitList.get(i).get(r).getPlay_count()) {
                            bottomRecyclerview.scrollToPosition(r);
                            // An offset of 0 puts the matched item at the top edge of the grid;
                            // scrollToPosition alone only brings it into view.
                            layoutManager.scrollToPositionWithOffset(r, sorder);
                            break;
                        }
                    }
                }
            } else {
                // Under 50 episodes there is a single tab holding the whole list, and its title
                // has no unit suffix.
                tv_tab_title.setText("1-" + videoPlays.size());
                tv_tab_title.setSelected(true);
                bottomAdapter.setData(videoPlays);
                int sorder = 0;
                // currentOrder is 1-based, so episode N sits at adapter position N - 1.
                bottomRecyclerview.scrollToPosition(currentOrder - 1);
                layoutManager.scrollToPositionWithOffset(currentOrder - 1, sorder);
            }
            // Each tab wraps its text width, takes its height from episode_tab_height, and is
            // separated from the previous one by the grid spacing as a left margin.
            RelativeLayout.LayoutParams relLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.getResources().getDimensionPixelSize(R.dimen.episode_tab_height)
            );
            relLp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.episode_grid_spacing);
            view.setLayoutParams(relLp);
            ll_list_tab.addView(view);
            // Copying i into a local gives the click lambda a value that does not change as the
            // loop goes on.
            int index = i;
            // Selecting a tab shows its chunk of episodes
            view.setOnClickListener(v -> {
                // This clears the selection on every tab before selecting this one. The cast
                // requires each tab layout's root view to be a TextView.
                for (int j = 0; j < tabCount; j++) {
                    ((TextView) ll_list_tab.getChildAt(j)).setSelected(false);
                }
                // tv_tab_title is the title view of the tab that owns this listener, captured when
                // the tab was built, so the highlight moves to the tapped tab.
                bottomAdapter.setData(splitList.get(index));
                tv_tab_title.setSelected(true);
            });
        }
        // The title and content views are looked up with ids from com.kwad.sdk.R, so the
        // dialog_episode_list layout must contain views with those ids, or findViewById returns
        // null and setText throws.
        TextView titleView = bottomDialog.findViewById(com.kwad.sdk.R.id.title);
        TextView contentView = bottomDialog.findViewById(com.kwad.sdk.R.id.content);
        titleView.setText("共" + videoPlays.size() + "集 | 已完结");
        contentView.setText(profile);
        // Tapping the profile area also closes the sheet.
        bottomDialog.findViewById(R.id.profile).setOnClickListener(v -> bottomDialog.dismiss());
        AppLogger.d("showTvListBotttom bottomDialog " + bottomDialog);
        // The dialog was created in this method and has not been shown, so isShowing is false and
        // the analytics event and show always run here.
        if (!bottomDialog.isShowing()) {
            Analytics.track("b_play_video_list", null);
            bottomDialog.show();
        }
        return bottomDialog;
    }

    public static Dialog showVideoListDialogDP(Context context, List<VideoPlayDataDP> videoPlays, int currentOrder, int redPackCount) {
        // Builds the same bottom sheet as showVideoListDialog for VideoPlayDataDP items, without
        // the profile text. It differs in the red pack wording, in a title that shows only the
        // episode count, and in handing the adapter a new ArrayList of each chunk instead of the
        // subList view, so later changes to videoPlays do not reach the adapter.
        AppLogger.i("DialogHelper", "showTvListBotttom" + videoPlays.size() + " current_order " + currentOrder);
        if (currentOrder == 0) currentOrder = 1;
        Dialog bottomDialog = new BaseDialog(context, R.style.CustomDialog);
        bottomDialog.setContentView(R.layout.dialog_episode_list);
        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(R.style.CustomDialog);
        window.setContentView(R.layout.dialog_episode_list);
        window.setBackgroundDrawable(new BitmapDrawable());
        // As in showVideoListDialog, context must be an Activity for this cast to succeed.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = bottomDialog.getWindow().getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        lp.height = display.getHeight();
        lp.width = display.getWidth();
        bottomDialog.getWindow().setAttributes(lp);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setDimAmount(0.5f);
        bottomDialog.setCancelable(true);
        Window dialogWindow = bottomDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        dialogWindow.setAttributes(params);
        TvBottomAdapter bottomAdapter = new TvBottomAdapter(context, currentOrder);
        RecyclerView bottomRecyclerview = bottomDialog.findViewById(R.id.rv_bottom_dialog);
        bottomRecyclerview.setAdapter(bottomAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bottomRecyclerview.setLayoutManager(layoutManager);
        bottomRecyclerview.addItemDecoration(new GridSpacingItemDecoration(5, context.getResources().getDimensionPixelSize(R.dimen.episode_grid_spacing), true));
        if (AppConfig.reviewMode == 1) {
            bottomDialog.findViewById(R.id.ll_red_pack).setVisibility(View.GONE);
        } else {
            bottomDialog.findViewById(R.id.ll_red_pack).setVisibility(View.VISIBLE);
        }
        // Picking an episode posts its number and closes the list, as in showVideoListDialog
        bottomAdapter.setOnItemClickListener((data, position) -> {
            EventBus.getDefault().post(new MessageEvent(16, "" + position));
            bottomDialog.dismiss();
        });
        ((TextView) bottomDialog.findViewById(R.id.tv_red_pack))
                .setText(Html.fromHtml("<font color = '#FF2E16'>" + redPackCount + "个红包</font>待领取"));
        bottomDialog.findViewById(R.id.iv_close_bd).setOnClickListener(v -> bottomDialog.dismiss());
        LinearLayout ll_list_tab = bottomDialog.findViewById(R.id.ll_tab);
        // The tab count is the size divided by 50 and rounded up, exactly as in
        // showVideoListDialog; 0 episodes build no tabs.
        int fullTabs = videoPlays.size() / 50;
        int tabCount = fullTabs + (videoPlays.size() % 50 > 0 ? 1 : 0);
        // The chunk size must stay 50 to match tabCount and the title arithmetic below.
        List<List<VideoPlayDataDP>> splitList = splitList(videoPlays, 50);
        ll_list_tab.removeAllViews();
        for (int i = 0; i < tabCount; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.tab_episode_item, null);
            TextView tv_tab_title = view.findViewById(R.id.tv_tab_title);
            if (videoPlays.size() >= 50) {
                if (videoPlays.size() < 50 * (i + 1)) {
                    if (videoPlays.size() == 50 * i + 1) {
                        tv_tab_title.setText(videoPlays.size() + "");
                    } else {
                        tv_tab_title.setText((50 * i + 1) + "-" + videoPlays.size() + "集");
                    }
                } else {
                    tv_tab_title.setText((50 * i + 1) + "-" + (50 * (i + 1)) + "集");
                }
                // The tab that contains currentOrder is selected, loads its chunk and scrolls to it.
                if (currentOrder < 50 * i + 1 || currentOrder > 50 * (i + 1)) {
                } else {
                    int sorder = 0;
                    // The copy decouples the adapter's data from the subList view returned by
                    // splitList.
                    bottomAdapter.setData(new ArrayList<>(splitList.get(i)));
                    tv_tab_title.setSelected(true);
                    for (int r = 0; r < splitList.get(i).size(); r++) {
                        if (currentOrder == splitList.get(i).get(r).getPlay_count()) {
                            bottomRecyclerview.scrollToPosition(r);
                            layoutManager.scrollToPositionWithOffset(r, sorder);
                            break;
                        }
                    }
                }
            } else {
                int sorder = 0;
                tv_tab_title.setText("1-" + videoPlays.size());
                tv_tab_title.setSelected(true);
                // With fewer than 50 episodes the whole list is copied into the adapter, and the
                // scroll assumes episode N sits at position N - 1.
                bottomAdapter.setData(new ArrayList<>(videoPlays));
                bottomRecyclerview.scrollToPosition(currentOrder - 1);
                layoutManager.scrollToPositionWithOffset(currentOrder - 1, sorder);
            }
            RelativeLayout.LayoutParams relLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.getResources().getDimensionPixelSize(R.dimen.episode_tab_height)
            );
            relLp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.episode_grid_spacing);
            view.setLayoutParams(relLp);
            ll_list_tab.addView(view);
            int index = i;
            // Tapping a tab moves the selection highlight to it and shows its chunk.
            view.setOnClickListener(v -> {
                for (int j = 0; j < tabCount; j++) {
                    ((TextView) ll_list_tab.getChildAt(j)).setSelected(false);
                }
                // Each tap hands the adapter a fresh copy of the chunk, so the adapter never holds
                // the subList view itself.
                bottomAdapter.setData(new ArrayList<>(splitList.get(index)));
                tv_tab_title.setSelected(true);
            });
        }
        ((TextView) bottomDialog.findViewById(com.kwad.sdk.R.id.title)).setText("共" + videoPlays.size() + "集");
        // Tapping the profile area closes the sheet, as in showVideoListDialog.
        bottomDialog.findViewById(R.id.profile).setOnClickListener(v -> bottomDialog.dismiss());
        AppLogger.d("showTvListBotttom bottomDialog " + bottomDialog);
        if (!bottomDialog.isShowing()) {
            Analytics.track("b_play_video_list", null);
            bottomDialog.show();
        }
        return bottomDialog;
    }

    public static Dialog showRedRewardDialog(Context context, RedData redData, int cash, ActionCallback clickListener) {
        // Shows a full-screen reward dialog that neither the back key nor an outside tap closes.
        // It shows the current cash balance, the reward as a plus sign and cash, and the
        // only-level amount read through redData's nested getters, so a null anywhere in that
        // chain throws. The receive image calls onCancel and the only-level text calls onConfirm,
        // each after the fast-click filter and before dismissing.
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        // The show event is logged before any view is built, so it is counted even when a later
        // step throws.
        Analytics.track("b_red_dialog_show", null);
        DialogRoundRewardBinding binding = DialogRoundRewardBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // titleViewTop is a custom view that exposes its own binding, which is how tvCash inside
        // it is reached.
        binding.titleViewTop.binding.tvCash.setText(String.valueOf(UserManager.getInstance().getCashBalance()));
        binding.hbBalance.setText("+" + cash);
        binding.rewaredOnlyTv.setText("只领取" + redData.getData().getShow_big_red_info().getOnly_level_cash() + "元");
        // Tapping the title opens the withdraw page in HomeActivity; the reward dialog is not
        // dismissed and stays open behind it.
        binding.titleViewTop.setOnClickListener(view -> onTitleWithdrawClick(context, view));
        binding.receiveIv.setOnClickListener(view -> onReceiveIvClick(clickListener, dialog, view));
        binding.rewaredOnlyTv.setOnClickListener(view -> onOnlyLevelClick(clickListener, dialog, view));
        // The barrage starts only when the BARRAGE_SWITCH preference is true; an unset preference
        // counts as true.
        if (Prefs.getBoolean("BARRAGE_SWITCH", true)) {
            binding.barrageView.setVisibility(View.VISIBLE);
            binding.barrageView.start();
        }
        // Every dismissal, by either button, releases the shared banner ad when one is set.
        dialog.setOnDismissListener(dialogInterface -> releaseBannerAd(dialogInterface));
        dialog.show();
        // These settings are applied after show(); they still govern later touches and back
        // presses, and setDimAmount updates the attributes of the window already on screen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    public static Dialog showCircleRewardDialog(Context context, CircleData circleData, int cash, ActionCallback clickListener) {
        // Shows the same layout and rules as showRedRewardDialog for CircleData, with a different
        // title background and without a show event. Receive calls onCancel and the only-level
        // text calls onConfirm, both fast-click filtered, and the callback runs before the dialog
        // is dismissed.
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        DialogRoundRewardBinding binding = DialogRoundRewardBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The title listener is cleared here and replaced a few lines below, so the listener in
        // effect is onCircleTitleWithdrawClick.
        binding.titleViewTop.setOnClickListener(null);
        binding.titleViewTop.binding.titleBg.setBackgroundResource(R.drawable.circle_reward_title_bg);
        binding.titleViewTop.binding.tvCash.setText(String.valueOf(UserManager.getInstance().getCashBalance()));
        binding.hbBalance.setText("+" + cash);
        // As with redData, every getter in this chain must return non-null, or building the text
        // throws.
        binding.rewaredOnlyTv.setText("只领取" + circleData.getData().getShow_big_red_info().getOnly_level_cash() + "元");
        binding.titleViewTop.setOnClickListener(view -> onCircleTitleWithdrawClick(context, view));
        binding.receiveIv.setOnClickListener(view -> onRedReceiveClick(clickListener, dialog, view));
        binding.rewaredOnlyTv.setOnClickListener(view -> onOnlyLevelTap(clickListener, dialog, view));
        if (Prefs.getBoolean("BARRAGE_SWITCH", true)) {
            binding.barrageView.setVisibility(View.VISIBLE);
            binding.barrageView.start();
        }
        dialog.setOnDismissListener(dialogInterface -> releaseBannerAdOnDismiss(dialogInterface));
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    public static void showCircleRedDialog(Context context, int red_type, String cash, String lingqu, ActionCallback clickListener) {
        // Shows a circle red pack that, unlike the reward dialogs, closes on an outside tap or
        // back press, and returns nothing. red_type 1 shows lingqu as the amount with only
        // nowAdBtn; any other value shows cash with hightTv, freeAdBtn and the only-lingqu text.
        // freeAdBtn dismisses and calls onCancel; onlyTv and nowAdBtn dismiss and call onConfirm.
        // None of these are fast-click filtered.
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        DialogCircleRedBinding binding = DialogCircleRedBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        if (red_type == 1) {
            binding.cashTv.setText(lingqu);
            binding.hightTv.setVisibility(View.GONE);
            binding.freeAdBtn.setVisibility(View.GONE);
            binding.nowAdBtn.setVisibility(View.VISIBLE);
            binding.onlyTv.setVisibility(View.GONE);
        } else {
            binding.cashTv.setText(cash);
            binding.freeAdBtn.setVisibility(View.VISIBLE);
            binding.hightTv.setVisibility(View.VISIBLE);
            binding.nowAdBtn.setVisibility(View.GONE);
            binding.onlyTv.setVisibility(View.VISIBLE);
        }
        // The only-lingqu text is filled for both types even though it is hidden when red_type is
        // 1.
        binding.onlyTv.setText("只领取" + lingqu + "元");
        binding.freeAdBtn.setOnClickListener(view -> onFreeAdClick(dialog, clickListener, view));
        binding.onlyTv.setOnClickListener(view -> onCircleConfirmClick(dialog, clickListener, view));
        binding.nowAdBtn.setOnClickListener(view -> onDialogConfirmClick(dialog, clickListener, view));
        // Closing by outside tap or back key calls neither callback method, so callers cannot tell
        // that close apart from the dialog still being up.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.show();
    }

    public static Dialog showBanDialog(Context context) {
        // Shows a full-screen dialog that cannot be cancelled and has no listeners attached here,
        // so only the caller, through the returned dialog, can close it.
        Analytics.track("b_ban_dialog_show", null);
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        DialogBanBinding binding = DialogBanBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void showNoNetDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        // Shows a cancelable full-screen dialog. Its button dismisses it and then calls
        // onDismissListener directly, with the dialog passed in as the DialogInterface.
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        DialogNoNetBinding binding = DialogNoNetBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // onDismissListener is never registered with setOnDismissListener, so closing by outside
        // tap or back key does not call it; only the button does.
        binding.hbBalanceBottom.setOnClickListener(view -> onNoNetClick(dialog, onDismissListener, view));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.show();
    }

    public static Dialog showHbReceiveDialog(Context context, String minute, String cash, ResultCallback clickListener) {
        // Shows a non-cancelable reward dialog with minute as its title and cash formatted with a
        // plus sign and a currency suffix. The bottom button calls onCancel and the close icon
        // calls onConfirm; both are fast-click filtered and dismiss first.
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        DialogBaseCenterHbBinding binding = DialogBaseCenterHbBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        binding.centerTitle.setText(minute);
        binding.hbBalance.setText("+" + cash + "元");
        // The video button, max-balance text and receive hint from the shared hb layout are
        // hidden, leaving one bottom button and the close icon.
        binding.hbBalanceBottomVideo.setVisibility(View.GONE);
        binding.hbBalanceBottomTv.setText("立即领取");
        binding.hbBalanceMax.setVisibility(View.GONE);
        binding.hbReceiveTv.setVisibility(View.GONE);
        binding.hbBalanceBottom.setOnClickListener(view -> onHbReceiveClick(dialog, clickListener, view));
        binding.closeIv.setOnClickListener(view -> onHbReceiveCloseClick(dialog, clickListener, view));
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    public static Dialog showHbBalanceDialog(Context context, String minute, int glq, String hbbalance, ResultCallback clickListener) {
        // Shows the shared hb layout as a privilege notice that cannot be cancelled. glq 1 picks
        // the no-bottom-ad text and image; any other value picks the no-interstitial one, with
        // hbbalance inserted as the minute count. The bottom button calls onCancel and the close
        // icon onConfirm, after the fast-click filter and the dismiss.
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        DialogBaseCenterHbBinding binding = DialogBaseCenterHbBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        binding.centerTitle.setText(minute);
        if (glq == 1) {
            binding.hbBalance.setText("免底部广告" + hbbalance + "分钟特权");
            binding.hbIv.setImageResource(R.drawable.privilege_no_bottom_ad);
        } else {
            binding.hbBalance.setText("免插屏广告" + hbbalance + "分钟特权");
            binding.hbIv.setImageResource(R.drawable.privilege_no_interstitial_ad);
        }
        // setTextSize with a single float argument is in sp, so the text scales with the user's
        // font setting.
        binding.hbBalance.setTextSize(20);
        binding.hbBalanceBottomTv.setText("去无广告阅读");
        binding.hbBalanceBottomVideo.setVisibility(View.GONE);
        binding.hbBalanceMax.setVisibility(View.GONE);
        binding.hbReceiveTv.setVisibility(View.GONE);
        // The cast requires hbBalanceBottom's parent in this layout to be a RelativeLayout. The
        // margins are written into the existing params object before show(), so the first layout
        // pass applies them.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.hbBalanceBottom.getLayoutParams();
        lp.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.hb_button_margin_top), 0, context.getResources().getDimensionPixelSize(R.dimen.hb_button_margin_bottom));
        binding.hbBalanceBottom.setOnClickListener(view -> onHbBalanceClick(dialog, clickListener, view));
        binding.closeIv.setOnClickListener(view -> onHbBalanceCloseClick(dialog, clickListener, view));
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    public static BaseDialog showWxLoginDialog(Context context, boolean showCancel) {
        // Shows the WeChat login dialog. showCancel controls back-key and outside-tap cancel and
        // whether the close icon appears. The login button always dismisses first; with the
        // agreement box unticked it opens showLoginCheckDialog instead of logging in, otherwise it
        // sends the WeChat auth request.
        Analytics.track("login_dialog_show", null);
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        WxLoginDialogBinding binding = WxLoginDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(showCancel);
        dialog.setCancelable(showCancel);
        dialog.setOnDismissListener(dialogInterface -> onWxLoginDismiss(dialogInterface));
        if (showCancel) {
            binding.closeIv.setVisibility(View.VISIBLE);
            binding.closeIv.setOnClickListener(view -> onDialogDismissClick(dialog, view));
        } else {
            binding.closeIv.setVisibility(View.GONE);
        }
        // A one-element array lets both click lambdas read and flip the same tick state; it starts
        // unticked every time the dialog is built.
        boolean[] flag = {false};
        binding.checkBox.setVisibility(View.VISIBLE);
        flag[0] = false;
        binding.checkBox.setOnClickListener(view -> onWxCheckboxClick(flag, binding, view));
        binding.ibWxLoginBtn.setOnClickListener(view -> onWxLoginCheckClick(dialog, flag, context, view));
        // The agreement line gets its links from setupAgreementText, which appends to the
        // TextView's existing text.
        setupAgreementText(context, binding.tvUserRules, "#FF6A6A");
        // The dialog was created just above and is not showing, so this condition is always true
        // and the dialog is shown whatever the login state.
        if (!dialog.isShowing() || !UserManager.getInstance().isUserLogin()) {
            dialog.show();
        }
        return dialog;
    }

    public static BaseDialog showWxLoginFullDialog(Context context, boolean showCancel) {
        // Full-screen variant of showWxLoginDialog with no close icon; cancelling depends only on
        // showCancel. Its window is transparent, sized to the display and dimmed to 0.8. An
        // unticked box opens showLoginCheckDialog with fullScreen true, whose cancel button brings
        // this full dialog back.
        Analytics.track("login_dialog_show", null);
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        WxLoginDialogFullBinding binding = WxLoginDialogFullBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        // context must be an Activity here too, or the cast throws ClassCastException.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        lp.height = display.getHeight();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setDimAmount(0.8f);
        dialog.setCanceledOnTouchOutside(showCancel);
        dialog.setCancelable(showCancel);
        dialog.setOnDismissListener(dialogInterface -> onFullLoginDismiss(dialogInterface));
        boolean[] flag = {false};
        binding.checkBox.setVisibility(View.VISIBLE);
        flag[0] = false;
        binding.checkBox.setOnClickListener(view -> onWxFullCheckboxClick(flag, binding, view));
        binding.ibWxLoginBtn.setOnClickListener(view -> onWxFullLoginClick(dialog, flag, context, view));
        setupAgreementText(context, binding.tvUserRules, "#FFFFFF");
        if (!dialog.isShowing() || !UserManager.getInstance().isUserLogin()) {
            dialog.show();
        }
        return dialog;
    }

    public static void showLoginCheckDialog(Context context, boolean showCancel, boolean fullScreen) {
        // Asks the user to accept the agreement before logging in. The title text gets privacy and
        // agreement links that open X5WebViewActivity. The OK button dismisses and sends the
        // WeChat auth request directly, without checking any tick state; the cancel button reopens
        // the full login dialog only when fullScreen is true, and then dismisses this one.
        Analytics.track("login_dialog_check_show", null);
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        WxLoginCheckDialogBinding binding = WxLoginCheckDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(showCancel);
        dialog.setCancelable(showCancel);
        // Unlike setupAgreementText, this text has no intro piece: the privacy link, the joining
        // word and the agreement link are appended after whatever the layout already placed in
        // tvTitle.
        SpannableString spAnd = new SpannableString(context.getResources().getString(R.string.login_and));
        SpannableString spYszc = new SpannableString(context.getResources().getString(R.string.privacy_policy_link));
        spYszc.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLogger.d("quorv", "close openPop");
                X5WebViewActivity.startWebViewActivity(context, UrlConfig.getPrivacyUrl(false), intent -> {
                    intent.putExtra("from", "p_user");
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("key_title_color_black", true);
                });
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF6A6A"));
                // Underlines are switched off after super, so the links stand out by colour alone.
                ds.setUnderlineText(false);
            }
        }, 0, spYszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spXy2 = new SpannableString(context.getResources().getString(R.string.user_agreement_link));
        spXy2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLogger.d("quorv", "close openPop");
                X5WebViewActivity.startWebViewActivity(context, UrlConfig.getAgreementUrl(false), intent -> {
                    intent.putExtra("from", "p_user");
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("key_title_color_black", true);
                });
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF6A6A"));
                ds.setUnderlineText(false);
            }
        }, 0, spXy2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTitle.append(spYszc);
        binding.tvTitle.append(spAnd);
        binding.tvTitle.append(spXy2);
        // LinkMovementMethod is required for the two ClickableSpans to receive taps.
        binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning true consumes the long press on the title text.
        binding.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.layCancel.setOnClickListener(view -> onLoginCancelClick(fullScreen, context, dialog, view));
        binding.layOk.setOnClickListener(view -> onWxLoginOkClick(dialog, context, view));
        dialog.show();
    }

    public static Dialog showWithdrawSuccessDialog(Context context) {
        // Shows a non-cancelable success dialog with UserManager's totalCoins formatted as a plus
        // sign, the amount and a currency suffix, and logs the same amount as the money parameter.
        // Both buttons dismiss after the fast-click filter; they differ only in the event they
        // log.
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        DialogWdSuccessBinding binding = DialogWdSuccessBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        binding.hbBalance.setText("+" + UserManager.getInstance().totalCoins + "元");
        Map<String, String> params2 = new HashMap<>();
        params2.put("money", UserManager.getInstance().totalCoins + "");
        Analytics.track("u_show_withdraw_success_dialog", params2);
        binding.hbBalanceBottom.setOnClickListener(view -> onWithdrawContinueClick(dialog, view));
        binding.closeIv.setOnClickListener(view -> onWithdrawCloseClick(dialog, view));
        // The hint only appears when episodesToWithdraw is non-empty. Its value is inserted into the
        // HTML text as-is.
        if (!TextUtils.isEmpty(UserManager.getInstance().episodesToWithdraw)) {
            binding.hbReceiveTv.setVisibility(View.VISIBLE);
            binding.hbReceiveTv.setText(Html.fromHtml("预计再看<font color = '#FF6A6A'>" + UserManager.getInstance().episodesToWithdraw + "集</font>可提现"));
        } else {
            binding.hbReceiveTv.setVisibility(View.GONE);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    public static Dialog showNewUserGuideDialog(Context context) {
        // Shows the new-user guide in stages, marking the user status 1 and playing the appear
        // sound first. A tap on centerView or ivGuide swaps to lotteryView2; when that animation
        // ends, the money row and receive button appear and ivGuide is rewired to receive.
        // Receiving sets status 2, logs index 2, dismisses and posts a LottieRedMessageEvent with
        // the balance.
        UserManager.getInstance().setStatus(1);
        PopupManager.getInstance().show(context, R.raw.guide_appear_sound);
        Map<String, String> params = new HashMap<>();
        params.put("index", "1");
        Analytics.track("u_show_new_guid", params);
        BaseDialog dialog = new BaseDialog(context, R.style.CustomDialog);
        GuideNewUserDialogBinding binding = GuideNewUserDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params2 = window.getAttributes();
        params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params2);
        // Only a positive balance is shown as the amount; zero or a negative balance shows the
        // fixed text instead.
        if (UserManager.getInstance().getCashBalance() > 0) {
            binding.moneyTv.setText("+" + UserManager.getInstance().getCashBalance());
        } else {
            binding.moneyTv.setText("+12.8");
        }
        // The guide image starts bouncing right away; both first-stage tap handlers stop this
        // animation.
        ViewUtils.playBounce(binding.ivGuide, false);
        binding.centerView.setOnClickListener(view -> onguideCenterClick(binding, view));
        binding.ivGuide.setOnClickListener(view -> onguideIvClick(binding, view));
        binding.clickReceive.setOnClickListener(view -> onNewUserReceiveClick(dialog, view));
        // Only onAnimationEnd acts; it fires once lotteryView2's animation finishes and moves the
        // dialog to its receive stage.
        binding.lotteryView2.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(@NonNull Animator animator) {
            }
            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
            }
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
            }
            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                binding.lotteryView2.setVisibility(View.GONE);
                binding.lotteryView3.setVisibility(View.VISIBLE);
                binding.moneyRl.setVisibility(View.VISIBLE);
                binding.clickReceive.setVisibility(View.VISIBLE);
                PopupManager.getInstance().show(context, R.raw.guide_money_sound);
                ViewUtils.playBounce(binding.ivGuide, false);
                // The ivGuide listener set at build time is replaced here, so from this stage a
                // tap on it receives the reward instead of advancing the guide.
                binding.ivGuide.setOnClickListener(view -> onGuideReceiveClick(dialog, view));
            }
        });
        // Dismissing stops the bounce, including when the dialog closes during the first stage.
        dialog.setOnDismissListener(dialogInterface -> ViewUtils.stopAnim(binding.ivGuide));
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setDimAmount(0.8f);
        return dialog;
    }

    public static void showToast(String desc, String tip, int size) {
        // Shows a centred toast built from the top Activity's inflater, replacing any toast still
        // held. desc and tip are parsed as HTML, and an empty or null value hides its view. A size
        // above 0 sets the tip text size in sp; 0 or less keeps the layout's size. Exceptions are
        // swallowed, so failures are silent.
        try {
            if (ActivityTracker.getInstance().getTopActivity() == null) return;
            if (ActivityTracker.getInstance().getTopActivity().isDestroyed()) return;
            if (ActivityTracker.getInstance().getTopActivity().isFinishing()) return;
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            toast = new Toast(BaseApplication.getContext());
            CenterToastBinding toastBinding = CenterToastBinding.inflate(LayoutInflater.from(ActivityTracker.getInstance().getTopActivity()));
            if (!TextUtils.isEmpty(desc)) {
                toastBinding.tvTitle.setText(Html.fromHtml(desc));
            } else {
                toastBinding.tvTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(tip)) {
                toastBinding.tvDesc.setText(Html.fromHtml(tip));
            } else {
                toastBinding.tvDesc.setVisibility(View.GONE);
            }
            if (size > 0) {
                toastBinding.tvDesc.setTextSize(size);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastBinding.getRoot());
            toast.setDuration(Toast.LENGTH_SHORT);
            // In mode 1 toasts mentioning red packets are suppressed
            if (AppConfig.reviewMode == 1 && (tip == null || !tip.contains("红包"))) {
                toast.show();
            } else if (AppConfig.reviewMode == 0) {
                toast.show();
            }
        } catch (Exception e) {
        }
    }

    // ==================== Listener Methods ====================

    public static void onDialogConfirmClick(BaseDialog dialog, ActionCallback clickListener, View view) {
        // Dismissing before the callback lets the callback open another dialog without this one
        // still showing.
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onConfirm();
        }
    }

    public static void onEnterClick(BaseDialog dialog, View view) {
        // The OK button only logs and dismisses; the CancelCallback is not told about it.
        Analytics.track("b_click_enter", new HashMap<>());
        dialog.dismiss();
    }

    public static void onCancelClick(CancelCallback cancelCallback, View view) {
        // The dialog is left open; with a null callback a tap only logs the event.
        Analytics.track("b_click_cancel", new HashMap<>());
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    public static void onWithdrawContinueClick(BaseDialog dialog, View view) {
        // ClickFilter is keyed by the view id, so a repeat tap on the same button that it treats
        // as too fast is dropped, which keeps a double tap from logging and dismissing twice.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        Analytics.track("u_show_withdraw_success_dialog_continue", null);
        dialog.dismiss();
    }

    public static void onWithdrawCloseClick(BaseDialog dialog, View view) {
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        Analytics.track("u_show_withdraw_success_dialog_close", null);
        dialog.dismiss();
    }

    public static void onguideCenterClick(GuideNewUserDialogBinding binding, View view) {
        // Moves the guide from its first stage to lotteryView2 and hides both tap targets, so this
        // can run only once per dialog.
        binding.lotteryView1.setVisibility(View.GONE);
        binding.lotteryView2.setVisibility(View.VISIBLE);
        binding.centerView.setVisibility(View.GONE);
        binding.ivGuide.setVisibility(View.GONE);
        ViewUtils.stopAnim(binding.ivGuide);
    }

    public static void onguideIvClick(GuideNewUserDialogBinding binding, View view) {
        // Does exactly what onguideCenterClick does, for taps on the guide image instead of the
        // centre view.
        binding.lotteryView1.setVisibility(View.GONE);
        binding.lotteryView2.setVisibility(View.VISIBLE);
        binding.centerView.setVisibility(View.GONE);
        binding.ivGuide.setVisibility(View.GONE);
        ViewUtils.stopAnim(binding.ivGuide);
    }

    private static void onGuideReceiveClick(BaseDialog dialog, View view) {
        // Receive path for the guide image once the guide has reached its last stage; it matches
        // onNewUserReceiveClick step for step.
        Map<String, String> params = new HashMap<>();
        params.put("index", "2");
        Analytics.track("u_show_new_guid", params);
        // Status 2 is set before the event is posted, so subscribers see the new status; the
        // balance in the event is read at tap time.
        UserManager.getInstance().setStatus(2);
        dialog.dismiss();
        EventBus.getDefault().post(new LottieRedMessageEvent(1, UserManager.getInstance().getCashBalance()));
    }

    public static void onNewUserReceiveClick(BaseDialog dialog, View view) {
        Map<String, String> params = new HashMap<>();
        params.put("index", "2");
        Analytics.track("u_show_new_guid", params);
        UserManager.getInstance().setStatus(2);
        dialog.dismiss();
        EventBus.getDefault().post(new LottieRedMessageEvent(1, UserManager.getInstance().getCashBalance()));
    }

    public static void onRedReceiveClick(ActionCallback clickListener, BaseDialog dialog, View view) {
        // Receive handler of showCircleRewardDialog. It calls onCancel while the dialog is still
        // showing and only then dismisses, the opposite order from onDialogConfirmClick.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        if (clickListener != null) {
            clickListener.onCancel();
        }
        dialog.dismiss();
    }

    public static void onOnlyLevelClick(ActionCallback clickListener, BaseDialog dialog, View view) {
        // Only-level handler of showRedRewardDialog: onConfirm runs first, then the dismiss.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        if (clickListener != null) {
            clickListener.onConfirm();
        }
        dialog.dismiss();
    }

    public static void onReceiveIvClick(ActionCallback clickListener, BaseDialog dialog, View view) {
        // Receive handler of showRedRewardDialog; it behaves like onRedReceiveClick, calling
        // onCancel before dismissing.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        if (clickListener != null) {
            clickListener.onCancel();
        }
        dialog.dismiss();
    }

    public static void onTitleWithdrawClick(Context context, View view) {
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        // The page extra tells HomeActivity which page to open. context should be an Activity,
        // because starting an activity from other contexts needs FLAG_ACTIVITY_NEW_TASK, which is
        // not set here.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("page", "key_withdraw_page");
        context.startActivity(intent);
    }

    public static void onOnlyLevelTap(ActionCallback clickListener, BaseDialog dialog, View view) {
        // Only-level handler of showCircleRewardDialog; it is identical to onOnlyLevelClick.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        if (clickListener != null) {
            clickListener.onConfirm();
        }
        dialog.dismiss();
    }

    public static void onCircleTitleWithdrawClick(Context context, View view) {
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        // Same as onTitleWithdrawClick, for the circle reward dialog's title.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("page", "key_withdraw_page");
        context.startActivity(intent);
    }

    public static void onCircleConfirmClick(BaseDialog dialog, ActionCallback clickListener, View view) {
        // Handles both onlyTv in showCircleRedDialog, by dismissing and then calling onConfirm.
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onConfirm();
        }
    }

    public static void onFreeAdClick(BaseDialog dialog, ActionCallback clickListener, View view) {
        // freeAdBtn in showCircleRedDialog: dismiss first, then onCancel.
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onCancel();
        }
    }

    public static void onNoNetClick(BaseDialog dialog, DialogInterface.OnDismissListener onDismissListener, View view) {
        // The dialog itself is passed as the DialogInterface, so the listener sees the same object
        // it would get from a normal dismiss.
        dialog.dismiss();
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public static void onHbBalanceCloseClick(BaseDialog dialog, ResultCallback clickListener, View view) {
        // Close icon of both hb dialogs; it maps to onConfirm even though it closes the dialog.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onConfirm();
        }
    }

    public static void onHbBalanceClick(BaseDialog dialog, ResultCallback clickListener, View view) {
        // Bottom button of showHbBalanceDialog; it maps to onCancel.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onCancel();
        }
    }

    public static void onHbReceiveClick(BaseDialog dialog, ResultCallback clickListener, View view) {
        // Bottom button of showHbReceiveDialog; it maps to onCancel, like the balance dialog's
        // bottom button.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onCancel();
        }
    }

    public static void onHbReceiveCloseClick(BaseDialog dialog, ResultCallback clickListener, View view) {
        // Close icon of showHbReceiveDialog; it maps to onConfirm.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onConfirm();
        }
    }

    public static void onHbLeftClick(BaseDialog dialog, ResultCallback clickListener, View view) {
        // Left button of showLeftRightDialog; no fast-click filter, so a quick double tap can call
        // onConfirm twice.
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onConfirm();
        }
    }

    public static void onHbRightClick(BaseDialog dialog, ResultCallback clickListener, View view) {
        // Right button of showLeftRightDialog, mapped to onCancel, also without a fast-click
        // filter.
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onCancel();
        }
    }

    public static void onWxLoginOkClick(BaseDialog dialog, Context context, View view) {
        // The dialog is closed before the login attempt, so it is gone even when the request
        // fails.
        dialog.dismiss();
        Analytics.track("login_dialog_wx_click", null);
        AppLogger.d("WXTest", "dialog show");
        // LoginState.state is set before the request is sent, so it already holds the login marker
        // when the result comes back.
        LoginState.state = "login_weChat";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // snsapi_userinfo asks WeChat for an auth code with user-info scope; the state string is
        // echoed back in the response and here combines a fixed prefix with the current time in
        // milliseconds.
        req.state = "state" + System.currentTimeMillis();
        // sendReq returning false means the request did not reach WeChat; the user then gets a
        // failure toast, and LoginState.state stays set.
        if (!new WxApiHelper(context).getApi().sendReq(req)) {
            ToastUtils2.show(BaseApplication.getContext(), "打开微信失败，请检查微信是否安装！", Toast.LENGTH_SHORT);
        }
    }

    public static void onWxCheckboxClick(boolean[] flag, WxLoginDialogBinding binding, View view) {
        // The array element is the only record of the tick; the image is swapped to match it on
        // every tap.
        flag[0] = !flag[0];
        if (flag[0]) {
            binding.checkBox.setImageResource(R.drawable.agreement_check_on);
        } else {
            binding.checkBox.setImageResource(R.drawable.agreement_check_off);
        }
    }

    public static void onWxFullCheckboxClick(boolean[] flag, WxLoginDialogFullBinding binding, View view) {
        // Same toggle as onWxCheckboxClick, for the full-screen login binding.
        flag[0] = !flag[0];
        if (flag[0]) {
            binding.checkBox.setImageResource(R.drawable.agreement_check_on);
        } else {
            binding.checkBox.setImageResource(R.drawable.agreement_check_off);
        }
    }

    public static void onWxLoginCheckClick(BaseDialog dialog, boolean[] flag, Context context, View view) {
        // The login dialog is dismissed in both branches. An unticked box opens the check dialog
        // with fullScreen false, whose cancel only closes it.
        dialog.dismiss();
        if (!flag[0]) {
            showLoginCheckDialog(context, true, false);
            return;
        }
        Analytics.track("login_dialog_wx_click", null);
        AppLogger.d("WXTest", "dialog show");
        LoginState.state = "login_weChat";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "state" + System.currentTimeMillis();
        if (!new WxApiHelper(context).getApi().sendReq(req)) {
            ToastUtils2.show(BaseApplication.getContext(), "打开微信失败，请检查微信是否安装！", Toast.LENGTH_SHORT);
        }
    }

    public static void onWxFullLoginClick(BaseDialog dialog, boolean[] flag, Context context, View view) {
        // An unticked box opens the check dialog with fullScreen true, so cancelling there reopens
        // the full-screen login dialog.
        dialog.dismiss();
        if (!flag[0]) {
            showLoginCheckDialog(context, true, true);
            return;
        }
        Analytics.track("login_dialog_wx_click", null);
        AppLogger.d("WXTest", "dialog show");
        LoginState.state = "login_weChat";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "state" + System.currentTimeMillis();
        if (!new WxApiHelper(context).getApi().sendReq(req)) {
            ToastUtils2.show(BaseApplication.getContext(), "打开微信失败，请检查微信是否安装！", Toast.LENGTH_SHORT);
        }
    }

    public static void onLoginCancelClick(boolean fullLogin, Context context, BaseDialog dialog, View view) {
        // The replacement full login dialog is always built with showCancel true, whatever the
        // original dialog used.
        if (fullLogin) {
            showWxLoginFullDialog(context, true);
        }
        dialog.dismiss();
    }

    public static void onDialogDismissClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Appends an intro, a privacy link, a joining word and an agreement link to textView, in that
     * order, with links drawn in linkColor and no underline. Both links open X5WebViewActivity
     * with the non-true URL variants. Because it appends, calling it twice on one view repeats the
     * text; linkColor must parse with Color.parseColor, or drawing the links throws
     * IllegalArgumentException.
     */
    public static void setupAgreementText(Context context, TextView textView, String linkColor) {
        SpannableString spInfo = new SpannableString(context.getResources().getString(R.string.login_agreement_intro));
        SpannableString spAnd = new SpannableString(context.getResources().getString(R.string.login_and));
        SpannableString spYszc = new SpannableString(context.getResources().getString(R.string.privacy_policy_link));
        spYszc.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLogger.d("quorv", "close openPop");
                X5WebViewActivity.startWebViewActivity(context, UrlConfig.getPrivacyUrl(false), intent -> {
                    intent.putExtra("from", "p_user");
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("key_title_color_black", true);
                });
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(linkColor));
                ds.setUnderlineText(false);
            }
        }, 0, spYszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spXy2 = new SpannableString(context.getResources().getString(R.string.user_agreement_link));
        spXy2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLogger.d("quorv", "close openPop");
                X5WebViewActivity.startWebViewActivity(context, UrlConfig.getAgreementUrl(false), intent -> {
                    intent.putExtra("from", "p_user");
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("key_title_color_black", true);
                });
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(linkColor));
                ds.setUnderlineText(false);
            }
        }, 0, spXy2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spInfo);
        textView.append(spYszc);
        textView.append(spAnd);
        textView.append(spXy2);
        // LinkMovementMethod is what lets the two ClickableSpans react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Consuming the long press keeps it from reaching the text view's own long-press handling.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    public static boolean onLongClickBlock(View view) {
        // Returning true marks the long click as handled.
        return true;
    }

    public static boolean onKeyBlock(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true for every key consumes all key events sent to the dialog, back included.
        return true;
    }

    public static void onExitClick(Context context, View view) {
        // Exceptions are swallowed, so a failure to finish or exit gives no feedback.
        try {
            if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                ((Activity) context).finish();
            }
            // System.exit(0) runs for any context, including non-Activity ones, and ends the whole
            // process.
            System.exit(0);
        } catch (Exception e) {
        }
    }

    public static void dismissIfAlive(Context context, BaseDialog dialog) {
        try {
            // A non-Activity context, or a destroyed Activity, skips the dismiss, so the dialog
            // stays up in that case.
            if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public static void onWxLoginDismiss(DialogInterface dialogInterface) {
    }

    public static void onFullLoginDismiss(DialogInterface dialogInterface) {
    }

    public static void releaseBannerAd(DialogInterface dialogInterface) {
        // Releases the shared ad only when one is set; the field keeps its reference afterwards.
        if (bannerAd != null) {
            bannerAd.release();
        }
    }

    public static void releaseBannerAdOnDismiss(DialogInterface dialogInterface) {
        // Same release as releaseBannerAd, registered by showCircleRewardDialog.
        if (bannerAd != null) {
            bannerAd.release();
        }
    }

    // Splits a list into consecutive chunks of len items, the last one holding the rest
    public static <T> List<List<T>> splitList(List<T> datas, int len) {
        // A null list or a len of 0 returns null instead of an empty list; an empty list with a
        // positive len returns an empty list.
        if (datas == null) {
            return null;
        }
        if (len == 0) {
            return null;
        }
        List<List<T>> result = new ArrayList<>();
        // Worked example: 123 items, len 50: remainder 23 and fullChunks 2, so the chunks cover [0,50),
        // [50,100) and [100,123). With 100 items, remainder is 0 and there are two full chunks.
        int remainder = datas.size() % len;
        // Both prints go to standard output on every call, showing the remainder and then the
        // quotient.
        System.out.println("余数:" + remainder);
        int fullChunks = datas.size() / len;
        System.out.println("商:" + fullChunks);
        for (int i = 0; i < fullChunks; i++) {
            // subList returns views backed by datas, not copies, so the chunks reflect later
            // writes to datas.
            result.add(datas.subList(i * len, (i + 1) * len));
        }
        if (remainder > 0) {
            // The last chunk starts at size minus remainder, which equals fullChunks * len, so it
            // follows the full chunks with no gap or overlap.
            result.add(datas.subList(datas.size() - remainder, datas.size()));
        }
        return result;
    }
}
