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

/**
 * Holds one reference for every view in the play-video layout that carries an id. Instances come
 * only from bind(), so every field is non-null once the object exists.
 */
public final class ActivityPlayVideoDpBinding implements ViewBinding {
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
     * This is the root view itself, not a child found by id. It is the same object that getRoot()
     * returns.
     */
    @NonNull
    public final RelativeLayout layoutContainer;
    @NonNull
    public final LinearLayout layoutNetEmpty;
    @NonNull
    public final LottieAnimationView lottieScrollGuide;
    @NonNull
    public final NoNetFrameLayout networkErrorLayout;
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
     * This is the binding of an included layout, not a single view. Its own child views are
     * reached through it.
     */
    @NonNull
    public final RewardCashToastBinding rewardCashToast;
    /**
     * Kept private and exposed only through getRoot(), which is the ViewBinding contract.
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
     * Private, so the null checks in bind() cannot be bypassed. Arguments arrive in field order,
     * and rootView comes first.
     */
    private ActivityPlayVideoDpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allImg, @NonNull RelativeLayout allNumRl, @NonNull TextView backTv, @NonNull LinearLayout bottomRed, @NonNull LinearLayout bottomToRed, @NonNull RelativeLayout bottomView, @NonNull TextView cashCountTv, @NonNull TextView cashCountTvTips, @NonNull RelativeLayout cashRl, @NonNull ImageView collectImg, @NonNull RelativeLayout collectRl, @NonNull TextView collectTv, @NonNull TextView countNum, @NonNull FrameLayout flContainer, @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout layoutNetEmpty, @NonNull LottieAnimationView lottieScrollGuide, @NonNull NoNetFrameLayout networkErrorLayout, @NonNull TextView red1, @NonNull TextView red2, @NonNull TextView red3, @NonNull TextView red4, @NonNull TextView red5, @NonNull LottieAnimationView redGet, @NonNull View redProgress, @NonNull TextView redTvCash, @NonNull TextView redTvCashBig, @NonNull RelativeLayout redViewRl, @NonNull RelativeLayout rewardCashRl, @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim, @NonNull RelativeLayout scrollGuideView, @NonNull SeekBar seekBar, @NonNull TextView tips, @NonNull TextView title, @NonNull TextView titleBottom, @NonNull TitleView titleViewTop, @NonNull ImageView toRed1, @NonNull ImageView toRed2, @NonNull ImageView toRed3, @NonNull ImageView toRed4, @NonNull ImageView toRed5, @NonNull TextView tvNum) {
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
     * Returns the RelativeLayout that was passed to bind(). Callers hand this to setContentView or
     * add it to a parent.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityPlayVideoDpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityPlayVideoDpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here even when attaching. With a parent, the root still gets that
        // parent's layout params. Attaching by hand afterwards makes sure bind() receives the
        // inflated root and not the parent, which LayoutInflater would return when asked to
        // attach.
        View root = inflater.inflate(2131492903, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after the optional addView, so a missing view throws only after the root is
        // already in the parent.
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one that is absent.
     * Later views are never looked up in that case. If the layout holds a view of a different
     * class under one of these ids, the cast throws ClassCastException instead of the
     * NullPointerException below.
     */
    @NonNull
    public static ActivityPlayVideoDpBinding bind(@NonNull View rootView) {
        // id tracks the view currently being looked up, for the error message below
        int id = 2131296359;
        // findChildViewById searches below rootView. Each id set just before a lookup makes the
        // error message name the first view that was missing.
        ImageView allImg = (ImageView) ViewBindings.findChildViewById(rootView, 2131296359);
        if (allImg != null) {
            id = 2131296360;
            RelativeLayout allNumRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296360);
            if (allNumRl != null) {
                id = 2131296381;
                TextView backTv = (TextView) ViewBindings.findChildViewById(rootView, 2131296381);
                if (backTv != null) {
                    id = 2131296404;
                    LinearLayout bottomRed = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296404);
                    if (bottomRed != null) {
                        id = 2131296407;
                        LinearLayout bottomToRed = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296407);
                        if (bottomToRed != null) {
                            id = 2131296408;
                            RelativeLayout bottomView = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296408);
                            if (bottomView != null) {
                                id = 2131296440;
                                TextView cashCountTv = (TextView) ViewBindings.findChildViewById(rootView, 2131296440);
                                if (cashCountTv != null) {
                                    id = 2131296441;
                                    TextView cashCountTvTips = (TextView) ViewBindings.findChildViewById(rootView, 2131296441);
                                    if (cashCountTvTips != null) {
                                        id = 2131296445;
                                        RelativeLayout cashRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296445);
                                        if (cashRl != null) {
                                            id = 2131296504;
                                            ImageView collectImg = (ImageView) ViewBindings.findChildViewById(rootView, 2131296504);
                                            if (collectImg != null) {
                                                id = 2131296506;
                                                RelativeLayout collectRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131296506);
                                                if (collectRl != null) {
                                                    id = 2131296508;
                                                    TextView collectTv = (TextView) ViewBindings.findChildViewById(rootView, 2131296508);
                                                    if (collectTv != null) {
                                                        id = 2131296655;
                                                        TextView countNum = (TextView) ViewBindings.findChildViewById(rootView, 2131296655);
                                                        if (countNum != null) {
                                                            id = 2131296744;
                                                            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296744);
                                                            if (flContainer != null) {
                                                                // Not looked up. The root itself is cast, so the
                                                                // root view must be a RelativeLayout or this throws
                                                                // ClassCastException.
                                                                RelativeLayout layoutContainer = (RelativeLayout) rootView;
                                                                id = 2131297474;
                                                                LinearLayout layoutNetEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297474);
                                                                if (layoutNetEmpty != null) {
                                                                    id = 2131297528;
                                                                    LottieAnimationView lottieScrollGuide = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131297528);
                                                                    if (lottieScrollGuide != null) {
                                                                        id = 2131297632;
                                                                        NoNetFrameLayout networkErrorLayout = (NoNetFrameLayout) ViewBindings.findChildViewById(rootView, 2131297632);
                                                                        if (networkErrorLayout != null) {
                                                                            id = 2131297713;
                                                                            TextView red1 = (TextView) ViewBindings.findChildViewById(rootView, 2131297713);
                                                                            if (red1 != null) {
                                                                                id = 2131297714;
                                                                                TextView red2 = (TextView) ViewBindings.findChildViewById(rootView, 2131297714);
                                                                                if (red2 != null) {
                                                                                    id = 2131297715;
                                                                                    TextView red3 = (TextView) ViewBindings.findChildViewById(rootView, 2131297715);
                                                                                    if (red3 != null) {
                                                                                        id = 2131297716;
                                                                                        TextView red4 = (TextView) ViewBindings.findChildViewById(rootView, 2131297716);
                                                                                        if (red4 != null) {
                                                                                            id = 2131297717;
                                                                                            TextView red5 = (TextView) ViewBindings.findChildViewById(rootView, 2131297717);
                                                                                            if (red5 != null) {
                                                                                                id = 2131297720;
                                                                                                LottieAnimationView redGet = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131297720);
                                                                                                if (redGet != null) {
                                                                                                    id = 2131297723;
                                                                                                    // Kept as a plain View with no cast, so any view
                                                                                                    // class under this id is accepted.
                                                                                                    View redProgress = ViewBindings.findChildViewById(rootView, 2131297723);
                                                                                                    if (redProgress != null) {
                                                                                                        id = 2131297726;
                                                                                                        TextView redTvCash = (TextView) ViewBindings.findChildViewById(rootView, 2131297726);
                                                                                                        if (redTvCash != null) {
                                                                                                            id = 2131297727;
                                                                                                            TextView redTvCashBig = (TextView) ViewBindings.findChildViewById(rootView, 2131297727);
                                                                                                            if (redTvCashBig != null) {
                                                                                                                id = 2131297729;
                                                                                                                RelativeLayout redViewRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131297729);
                                                                                                                if (redViewRl != null) {
                                                                                                                    id = 2131297761;
                                                                                                                    RelativeLayout rewardCashRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131297761);
                                                                                                                    if (rewardCashRl != null) {
                                                                                                                        id = 2131297762;
                                                                                                                        // The included layout's root is found by the
                                                                                                                        // include's id first. A missing include is reported
                                                                                                                        // under that id.
                                                                                                                        View rewardCashToastView = ViewBindings.findChildViewById(rootView, 2131297762);
                                                                                                                        if (rewardCashToastView != null) {
                                                                                                                            // The nested bind checks the include's own children.
                                                                                                                            // Its failures propagate from here, and the id above
                                                                                                                            // is not updated for them.
                                                                                                                            RewardCashToastBinding rewardCashToast = RewardCashToastBinding.bind(rewardCashToastView);
                                                                                                                            id = 2131297775;
                                                                                                                            RelativeLayout rlCashAnim = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131297775);
                                                                                                                            if (rlCashAnim != null) {
                                                                                                                                id = 2131297800;
                                                                                                                                RelativeLayout scrollGuideView = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131297800);
                                                                                                                                if (scrollGuideView != null) {
                                                                                                                                    id = R.id.seek_bar;
                                                                                                                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seek_bar);
                                                                                                                                    if (seekBar != null) {
                                                                                                                                        id = 2131297919;
                                                                                                                                        TextView tips = (TextView) ViewBindings.findChildViewById(rootView, 2131297919);
                                                                                                                                        if (tips != null) {
                                                                                                                                            id = R.id.title;
                                                                                                                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                                                                            if (title != null) {
                                                                                                                                                id = 2131297931;
                                                                                                                                                TextView titleBottom = (TextView) ViewBindings.findChildViewById(rootView, 2131297931);
                                                                                                                                                if (titleBottom != null) {
                                                                                                                                                    id = 2131297945;
                                                                                                                                                    TitleView titleViewTop = (TitleView) ViewBindings.findChildViewById(rootView, 2131297945);
                                                                                                                                                    if (titleViewTop != null) {
                                                                                                                                                        id = 2131297948;
                                                                                                                                                        ImageView toRed1 = (ImageView) ViewBindings.findChildViewById(rootView, 2131297948);
                                                                                                                                                        if (toRed1 != null) {
                                                                                                                                                            id = 2131297949;
                                                                                                                                                            ImageView toRed2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131297949);
                                                                                                                                                            if (toRed2 != null) {
                                                                                                                                                                id = 2131297950;
                                                                                                                                                                ImageView toRed3 = (ImageView) ViewBindings.findChildViewById(rootView, 2131297950);
                                                                                                                                                                if (toRed3 != null) {
                                                                                                                                                                    id = 2131297951;
                                                                                                                                                                    ImageView toRed4 = (ImageView) ViewBindings.findChildViewById(rootView, 2131297951);
                                                                                                                                                                    if (toRed4 != null) {
                                                                                                                                                                        id = 2131297952;
                                                                                                                                                                        ImageView toRed5 = (ImageView) ViewBindings.findChildViewById(rootView, 2131297952);
                                                                                                                                                                        if (toRed5 != null) {
                                                                                                                                                                            id = 2131298555;
                                                                                                                                                                            TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, 2131298555);
                                                                                                                                                                            if (tvNum != null) {
                                                                                                                                                                                // Reached only when every lookup above returned
                                                                                                                                                                                // non-null. The root cast repeats the one made for
                                                                                                                                                                                // layoutContainer, so both fields point at the same
                                                                                                                                                                                // object.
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
        // Reached after the first null lookup. getResourceName turns the tracked id into a
        // readable name. If the id cannot be resolved, it throws Resources.NotFoundException
        // instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
