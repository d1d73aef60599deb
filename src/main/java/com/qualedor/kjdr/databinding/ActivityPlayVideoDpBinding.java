/*
 * Binds the views of the activity_play_video_dp layout to typed public fields, so callers reach
 * each one without their own findViewById calls and casts. Both inflate methods build the view
 * tree from that layout and pass its top view to bind, which is the only caller of the private
 * constructor. bind looks up each required id beneath the root in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. A finished binding
 * holds the root RelativeLayout, which getRoot returns and which is also stored as
 * layoutContainer. It also holds a nested RewardCashToastBinding for the view under
 * reward_cash_toast, and one reference for each other id.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.view.NoNetFrameLayout;
import com.dalnora.pack.view.TitleView;
import com.qualedor.kjdr.R;

public final class ActivityPlayVideoDpBinding implements ViewBinding {
    /**
     * Each public field is final and set once by the constructor, so a binding keeps pointing at
     * the views that existed when bind ran. A view later removed from or swapped into the tree is
     * not reflected here.
     */
    @NonNull
    public final ImageView allImg;
    @NonNull
    public final RelativeLayout allNumRl;
    @NonNull
    public final TextView backTv;
    @NonNull
    public final LinearLayout bottomRed;
    @NonNull
    public final LinearLayout bottomToRed;
    @NonNull
    public final RelativeLayout bottomView;
    @NonNull
    public final TextView cashCountTv;
    @NonNull
    public final TextView cashCountTvTips;
    @NonNull
    public final RelativeLayout cashRl;
    @NonNull
    public final ImageView collectImg;
    @NonNull
    public final RelativeLayout collectRl;
    @NonNull
    public final TextView collectTv;
    @NonNull
    public final TextView countNum;
    @NonNull
    public final FrameLayout flContainer;
    /**
     * Not found by id: bind fills it with the root view itself, so it is the very object getRoot
     * returns, and changes made through either reference act on the same view.
     */
    @NonNull
    public final RelativeLayout layoutContainer;
    @NonNull
    public final LinearLayout layoutNetEmpty;
    /**
     * Like redGet, this is only a stored reference; nothing in this class plays or stops the
     * animation, so that is left to whoever holds the binding.
     */
    @NonNull
    public final LottieAnimationView lottieScrollGuide;
    @NonNull
    public final NoNetFrameLayout networkErrorLayout;
    /**
     * red1 to red5, and further down toRed1 to toRed5, are five separate fields each, one per id,
     * with nothing grouping them; code that walks them as a series has to name each field.
     */
    @NonNull
    public final TextView red1;
    @NonNull
    public final TextView red2;
    @NonNull
    public final TextView red3;
    @NonNull
    public final TextView red4;
    @NonNull
    public final TextView red5;
    @NonNull
    public final LottieAnimationView redGet;
    /**
     * Declared as plain View, so bind accepts whatever view class sits under red_progress without
     * a cast that could fail; only its absence is checked.
     */
    @NonNull
    public final View redProgress;
    @NonNull
    public final TextView redTvCash;
    @NonNull
    public final TextView redTvCashBig;
    @NonNull
    public final RelativeLayout redViewRl;
    @NonNull
    public final RelativeLayout rewardCashRl;
    /**
     * Holds a nested binding built from the view under reward_cash_toast, not that view itself, so
     * that part of the layout is reached through this object rather than through a view field of
     * this class.
     */
    @NonNull
    public final RewardCashToastBinding rewardCashToast;
    /**
     * Private and exposed only through getRoot; it refers to the same view as layoutContainer.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout rlCashAnim;
    @NonNull
    public final RelativeLayout scrollGuideView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tips;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleBottom;
    /**
     * Custom view types such as this one and networkErrorLayout are assigned straight from the
     * generic lookup in bind, so the view under that id must be an instance of the declared class.
     */
    @NonNull
    public final TitleView titleViewTop;
    @NonNull
    public final ImageView toRed1;
    @NonNull
    public final ImageView toRed2;
    @NonNull
    public final ImageView toRed3;
    @NonNull
    public final ImageView toRed4;
    @NonNull
    public final ImageView toRed5;
    @NonNull
    public final TextView tvNum;

    /**
     * Private, so an instance exists only after bind has found every view. The constructor stores
     * each argument as given and checks nothing itself, relying on bind for the non-null
     * guarantees the annotations state.
     */
    private ActivityPlayVideoDpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allImg, @NonNull RelativeLayout allNumRl, @NonNull TextView backTv, @NonNull LinearLayout bottomRed, @NonNull LinearLayout bottomToRed, @NonNull RelativeLayout bottomView, @NonNull TextView cashCountTv, @NonNull TextView cashCountTvTips, @NonNull RelativeLayout cashRl, @NonNull ImageView collectImg, @NonNull RelativeLayout collectRl, @NonNull TextView collectTv, @NonNull TextView countNum, @NonNull FrameLayout flContainer, @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout layoutNetEmpty, @NonNull LottieAnimationView lottieScrollGuide, @NonNull NoNetFrameLayout networkErrorLayout, @NonNull TextView red1, @NonNull TextView red2, @NonNull TextView red3, @NonNull TextView red4, @NonNull TextView red5, @NonNull LottieAnimationView redGet, @NonNull View redProgress, @NonNull TextView redTvCash, @NonNull TextView redTvCashBig, @NonNull RelativeLayout redViewRl, @NonNull RelativeLayout rewardCashRl, @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim, @NonNull RelativeLayout scrollGuideView, @NonNull SeekBar seekBar, @NonNull TextView tips, @NonNull TextView title, @NonNull TextView titleBottom, @NonNull TitleView titleViewTop, @NonNull ImageView toRed1, @NonNull ImageView toRed2, @NonNull ImageView toRed3, @NonNull ImageView toRed4, @NonNull ImageView toRed5, @NonNull TextView tvNum) {
        // Assignment order here carries no meaning; every field is final and filled before the new
        // object leaves the constructor.
        this.rootView = rootView;
        this.allImg = allImg;
        this.allNumRl = allNumRl;
        this.backTv = backTv;
        this.bottomRed = bottomRed;
        this.bottomToRed = bottomToRed;
        this.bottomView = bottomView;
        this.cashCountTv = cashCountTv;
        this.cashCountTvTips = cashCountTvTips;
        this.cashRl = cashRl;
        this.collectImg = collectImg;
        this.collectRl = collectRl;
        this.collectTv = collectTv;
        this.countNum = countNum;
        this.flContainer = flContainer;
        this.layoutContainer = layoutContainer;
        this.layoutNetEmpty = layoutNetEmpty;
        this.lottieScrollGuide = lottieScrollGuide;
        this.networkErrorLayout = networkErrorLayout;
        this.red1 = red1;
        this.red2 = red2;
        this.red3 = red3;
        this.red4 = red4;
        this.red5 = red5;
        this.redGet = redGet;
        this.redProgress = redProgress;
        this.redTvCash = redTvCash;
        this.redTvCashBig = redTvCashBig;
        this.redViewRl = redViewRl;
        this.rewardCashRl = rewardCashRl;
        this.rewardCashToast = rewardCashToast;
        this.rlCashAnim = rlCashAnim;
        this.scrollGuideView = scrollGuideView;
        this.seekBar = seekBar;
        this.tips = tips;
        this.title = title;
        this.titleBottom = titleBottom;
        this.titleViewTop = titleViewTop;
        this.toRed1 = toRed1;
        this.toRed2 = toRed2;
        this.toRed3 = toRed3;
        this.toRed4 = toRed4;
        this.toRed5 = toRed5;
        this.tvNum = tvNum;
    }

    /**
     * Fulfils ViewBinding by handing back the stored root; the return type narrows View to
     * RelativeLayout, which holds because bind cast the root before constructing.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same instance on every call; no view is created or looked up again.
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and the layout_ attributes on the
     * layout's top element have no parent to resolve against. The caller must then place getRoot()
     * somewhere itself, for example with setContentView.
     */
    @NonNull
    public static ActivityPlayVideoDpBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with parent null and attachToParent false, which keeps
        // the addView branch from running.
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, lets the inflater build layout params for the root from the XML even
     * though the root is not attached yet; attachToParent decides only whether the root is then
     * added to parent.
     */
    @NonNull
    public static ActivityPlayVideoDpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because LayoutInflater.inflate returns the parent instead of
        // the new view when told to attach. bind needs the layout's own top view, both to search
        // beneath it and to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_play_video_dp, parent, false);
        // Adding the view by hand keeps root pointing at the inflated view; parent must be
        // non-null whenever attachToParent is true, as addView is called on it with no check.
        if (attachToParent) {
            // addView keeps the layout params the inflater already generated from parent, since
            // parent was passed to inflate above.
            parent.addView(root);
        }
        // When attachToParent is true the root is already in parent here, so if bind throws, the
        // inflated tree stays attached to parent.
        return bind(root);
    }

    /**
     * Also usable on its own for a tree inflated elsewhere. rootView must be a RelativeLayout that
     * contains every id looked up below; otherwise this method throws instead of returning a
     * partial binding.
     */
    @NonNull
    public static ActivityPlayVideoDpBinding bind(@NonNull View rootView) {
        // id tracks the view currently being looked up, for the error message below
        int id = R.id.all_img;
        // ViewBindings.findChildViewById returns null if rootView is not a ViewGroup, and
        // otherwise searches only beneath its children, never rootView itself. Its generic result
        // is cast to the declared type, so a view of another class under a listed id throws
        // ClassCastException rather than reaching the message at the end.
        ImageView allImg = ViewBindings.findChildViewById(rootView, R.id.all_img);
        // Each check wraps the next lookup, so the first null skips all later lookups and falls
        // through to the throw. Example: if all_img and all_num_rl are present but back_tv is not,
        // id was last set to R.id.back_tv, and the message names back_tv.
        if (allImg != null) {
            // Setting id before each lookup, not after, is what lets the error name the absent
            // view; moving an assignment below its lookup would report the previous id instead.
            id = R.id.all_num_rl;
            RelativeLayout allNumRl = ViewBindings.findChildViewById(rootView, R.id.all_num_rl);
            if (allNumRl != null) {
                id = R.id.back_tv;
                TextView backTv = ViewBindings.findChildViewById(rootView, R.id.back_tv);
                if (backTv != null) {
                    id = R.id.bottom_red;
                    LinearLayout bottomRed = ViewBindings.findChildViewById(rootView, R.id.bottom_red);
                    if (bottomRed != null) {
                        id = R.id.bottom_to_red;
                        LinearLayout bottomToRed = ViewBindings.findChildViewById(rootView, R.id.bottom_to_red);
                        if (bottomToRed != null) {
                            id = R.id.bottomView;
                            RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, R.id.bottomView);
                            if (bottomView != null) {
                                id = R.id.cash_count_tv;
                                TextView cashCountTv = ViewBindings.findChildViewById(rootView, R.id.cash_count_tv);
                                if (cashCountTv != null) {
                                    id = R.id.cash_count_tv_tips;
                                    TextView cashCountTvTips = ViewBindings.findChildViewById(rootView, R.id.cash_count_tv_tips);
                                    if (cashCountTvTips != null) {
                                        id = R.id.cash_rl;
                                        RelativeLayout cashRl = ViewBindings.findChildViewById(rootView, R.id.cash_rl);
                                        if (cashRl != null) {
                                            id = R.id.collect_img;
                                            ImageView collectImg = ViewBindings.findChildViewById(rootView, R.id.collect_img);
                                            if (collectImg != null) {
                                                id = R.id.collect_rl;
                                                RelativeLayout collectRl = ViewBindings.findChildViewById(rootView, R.id.collect_rl);
                                                if (collectRl != null) {
                                                    id = R.id.collect_tv;
                                                    TextView collectTv = ViewBindings.findChildViewById(rootView, R.id.collect_tv);
                                                    if (collectTv != null) {
                                                        id = R.id.countNum;
                                                        TextView countNum = ViewBindings.findChildViewById(rootView, R.id.countNum);
                                                        if (countNum != null) {
                                                            id = R.id.fl_container;
                                                            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.fl_container);
                                                            if (flContainer != null) {
                                                                // The root is cast rather than looked up, since the
                                                                // child search never matches rootView itself. This
                                                                // step leaves id unchanged and adds no nesting
                                                                // level. A root that is not a RelativeLayout throws
                                                                // ClassCastException here, after the earlier lookups
                                                                // have already run.
                                                                RelativeLayout layoutContainer = (RelativeLayout) rootView;
                                                                id = R.id.layoutNetEmpty;
                                                                LinearLayout layoutNetEmpty = ViewBindings.findChildViewById(rootView, R.id.layoutNetEmpty);
                                                                if (layoutNetEmpty != null) {
                                                                    id = R.id.lottieScrollGuide;
                                                                    LottieAnimationView lottieScrollGuide = ViewBindings.findChildViewById(rootView, R.id.lottieScrollGuide);
                                                                    if (lottieScrollGuide != null) {
                                                                        id = R.id.networkErrorLayout;
                                                                        NoNetFrameLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, R.id.networkErrorLayout);
                                                                        if (networkErrorLayout != null) {
                                                                            // red_1 through red_5 are looked up one by one in
                                                                            // ascending order, so if several are absent the
                                                                            // error names the lowest-numbered one.
                                                                            id = R.id.red_1;
                                                                            TextView red1 = ViewBindings.findChildViewById(rootView, R.id.red_1);
                                                                            if (red1 != null) {
                                                                                id = R.id.red_2;
                                                                                TextView red2 = ViewBindings.findChildViewById(rootView, R.id.red_2);
                                                                                if (red2 != null) {
                                                                                    id = R.id.red_3;
                                                                                    TextView red3 = ViewBindings.findChildViewById(rootView, R.id.red_3);
                                                                                    if (red3 != null) {
                                                                                        id = R.id.red_4;
                                                                                        TextView red4 = ViewBindings.findChildViewById(rootView, R.id.red_4);
                                                                                        if (red4 != null) {
                                                                                            id = R.id.red_5;
                                                                                            TextView red5 = ViewBindings.findChildViewById(rootView, R.id.red_5);
                                                                                            if (red5 != null) {
                                                                                                id = R.id.red_get;
                                                                                                LottieAnimationView redGet = ViewBindings.findChildViewById(rootView, R.id.red_get);
                                                                                                if (redGet != null) {
                                                                                                    id = R.id.red_progress;
                                                                                                    View redProgress = ViewBindings.findChildViewById(rootView, R.id.red_progress);
                                                                                                    if (redProgress != null) {
                                                                                                        id = R.id.red_tv_cash;
                                                                                                        TextView redTvCash = ViewBindings.findChildViewById(rootView, R.id.red_tv_cash);
                                                                                                        if (redTvCash != null) {
                                                                                                            id = R.id.red_tv_cash_big;
                                                                                                            TextView redTvCashBig = ViewBindings.findChildViewById(rootView, R.id.red_tv_cash_big);
                                                                                                            if (redTvCashBig != null) {
                                                                                                                id = R.id.red_view_rl;
                                                                                                                RelativeLayout redViewRl = ViewBindings.findChildViewById(rootView, R.id.red_view_rl);
                                                                                                                if (redViewRl != null) {
                                                                                                                    id = R.id.reward_cash_rl;
                                                                                                                    RelativeLayout rewardCashRl = ViewBindings.findChildViewById(rootView, R.id.reward_cash_rl);
                                                                                                                    if (rewardCashRl != null) {
                                                                                                                        id = R.id.reward_cash_toast;
                                                                                                                        // Looked up as a plain View because it is wrapped
                                                                                                                        // next; this null check covers only the presence of
                                                                                                                        // this one view, and the views inside it are left to
                                                                                                                        // RewardCashToastBinding.bind.
                                                                                                                        View rewardCashToastView = ViewBindings.findChildViewById(rootView, R.id.reward_cash_toast);
                                                                                                                        if (rewardCashToastView != null) {
                                                                                                                            // Nothing in this method catches exceptions, so any
                                                                                                                            // exception the nested bind raises leaves bind
                                                                                                                            // directly, with id still set to reward_cash_toast
                                                                                                                            // and the message below never built.
                                                                                                                            RewardCashToastBinding rewardCashToast = RewardCashToastBinding.bind(rewardCashToastView);
                                                                                                                            id = R.id.rl_cash_anim;
                                                                                                                            RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, R.id.rl_cash_anim);
                                                                                                                            if (rlCashAnim != null) {
                                                                                                                                id = R.id.scroll_guide_view;
                                                                                                                                RelativeLayout scrollGuideView = ViewBindings.findChildViewById(rootView, R.id.scroll_guide_view);
                                                                                                                                if (scrollGuideView != null) {
                                                                                                                                    id = R.id.seek_bar;
                                                                                                                                    SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
                                                                                                                                    if (seekBar != null) {
                                                                                                                                        id = R.id.tips;
                                                                                                                                        TextView tips = ViewBindings.findChildViewById(rootView, R.id.tips);
                                                                                                                                        if (tips != null) {
                                                                                                                                            id = R.id.title;
                                                                                                                                            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                                                                            if (title != null) {
                                                                                                                                                id = R.id.title_bottom;
                                                                                                                                                TextView titleBottom = ViewBindings.findChildViewById(rootView, R.id.title_bottom);
                                                                                                                                                if (titleBottom != null) {
                                                                                                                                                    id = R.id.title_view_top;
                                                                                                                                                    TitleView titleViewTop = ViewBindings.findChildViewById(rootView, R.id.title_view_top);
                                                                                                                                                    if (titleViewTop != null) {
                                                                                                                                                        // to_red_1 through to_red_5 follow the same
                                                                                                                                                        // one-at-a-time order as red_1 through red_5, so the
                                                                                                                                                        // lowest-numbered absent one is reported.
                                                                                                                                                        id = R.id.to_red_1;
                                                                                                                                                        ImageView toRed1 = ViewBindings.findChildViewById(rootView, R.id.to_red_1);
                                                                                                                                                        if (toRed1 != null) {
                                                                                                                                                            id = R.id.to_red_2;
                                                                                                                                                            ImageView toRed2 = ViewBindings.findChildViewById(rootView, R.id.to_red_2);
                                                                                                                                                            if (toRed2 != null) {
                                                                                                                                                                id = R.id.to_red_3;
                                                                                                                                                                ImageView toRed3 = ViewBindings.findChildViewById(rootView, R.id.to_red_3);
                                                                                                                                                                if (toRed3 != null) {
                                                                                                                                                                    id = R.id.to_red_4;
                                                                                                                                                                    ImageView toRed4 = ViewBindings.findChildViewById(rootView, R.id.to_red_4);
                                                                                                                                                                    if (toRed4 != null) {
                                                                                                                                                                        id = R.id.to_red_5;
                                                                                                                                                                        ImageView toRed5 = ViewBindings.findChildViewById(rootView, R.id.to_red_5);
                                                                                                                                                                        if (toRed5 != null) {
                                                                                                                                                                            id = R.id.tvNum;
                                                                                                                                                                            TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tvNum);
                                                                                                                                                                            // tvNum is the last id checked; only when it too is
                                                                                                                                                                            // found does the chain reach the constructor call.
                                                                                                                                                                            if (tvNum != null) {
                                                                                                                                                                                // rootView is cast to RelativeLayout a second time
                                                                                                                                                                                // for the root field. layoutContainer, taken from
                                                                                                                                                                                // the earlier cast of the same view, is passed
                                                                                                                                                                                // alongside it, so both arguments are one view.
                                                                                                                                                                                return new ActivityPlayVideoDpBinding((RelativeLayout) rootView, allImg, allNumRl, backTv, bottomRed, bottomToRed, bottomView, cashCountTv, cashCountTvTips, cashRl, collectImg, collectRl, collectTv, countNum, flContainer, layoutContainer, layoutNetEmpty, lottieScrollGuide, networkErrorLayout, red1, red2, red3, red4, red5, redGet, redProgress, redTvCash, redTvCashBig, redViewRl, rewardCashRl, rewardCashToast, rlCashAnim, scrollGuideView, seekBar, tips, title, titleBottom, titleViewTop, toRed1, toRed2, toRed3, toRed4, toRed5, tvNum);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, with id holding that lookup's resource id.
        // getResourceName turns it into the package:type/entry form for the message, so an absent
        // all_img gives a name ending in id/all_img.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
