/*
 * Holds typed references to the views of the fragment_withdraw layout, filled once and exposed as
 * final public fields. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up every required child under the root by id, in a fixed order, and stops at the first one
 * it cannot find. Only when all lookups succeed does bind cast the root to RelativeLayout and call
 * the private constructor, which copies each argument into the matching field. Callers then use
 * getRoot to install the hierarchy and use the fields to fill it.
 */
package com.qualedor.kjdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.CenterTextView;
import com.qualedor.kjdr.R;

/**
 * Every field is final and set once in the constructor. If a caller later replaces a view in the
 * hierarchy, the binding keeps pointing at the old one.
 */
public final class FragmentWithdrawBinding implements ViewBinding {
  /**
   * This is the inflated layout root. Unlike the other fields it is private and is reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarRl;

  @NonNull
  public final RelativeLayout cashDescRl;

  /**
   * This is stored as a RecyclerView, and nothing here sets its adapter or layout manager. The
   * owning code must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView gridCashing;

  @NonNull
  public final ImageView handGuide;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final ConstraintLayout layoutUserLevel;

  @NonNull
  public final TextView noticeDesc;

  @NonNull
  public final TextView noticeDescMarket;

  @NonNull
  public final TextView tipsDesc;

  @NonNull
  public final TextView tipsDesc2;

  @NonNull
  public final TextView tipsTixian;

  @NonNull
  public final TextView tv31;

  /**
   * The field is declared as CenterTextView, so bind throws ClassCastException if the view under
   * tv_cashing is a plain TextView or any other class.
   */
  @NonNull
  public final CenterTextView tvCashing;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserLevelProgress;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserLevel;

  @NonNull
  public final TextView txtUserNickName;

  /**
   * A ProgressBar's range is 0 to 100 unless the layout or the caller sets a different max. This
   * applies to each ProgressBar field in this binding.
   */
  @NonNull
  public final ProgressBar userLevelProgress;

  @NonNull
  public final RelativeLayout withdrawBalanceRl;

  @NonNull
  public final TextView withdrawBalanceTopTv;

  @NonNull
  public final TextView withdrawBalanceTv;

  /**
   * The field is declared as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View withdrawBottomView;

  @NonNull
  public final RelativeLayout withdrawCashRl;

  @NonNull
  public final RelativeLayout withdrawCashTopRl;

  /**
   * The declared type is LinearLayout, not RelativeLayout, so code that casts this field to
   * RelativeLayout would fail. Its children follow LinearLayout arrangement rules.
   */
  @NonNull
  public final LinearLayout withdrawNoticeRl;

  @NonNull
  public final ProgressBar withdrawProgress;

  @NonNull
  public final ProgressBar withdrawProgress2;

  @NonNull
  public final TextView withdrawRecord;

  @NonNull
  public final ImageView withdrawSet;

  @NonNull
  public final TextView withdrawWxTv;

  @NonNull
  public final TextView wxTv;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every argument
   * was found. The constructor does no checks of its own; it only assigns each parameter to the
   * field of the same name.
   */
  private FragmentWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout avatarRl,
      @NonNull RelativeLayout cashDescRl, @NonNull RecyclerView gridCashing,
      @NonNull ImageView handGuide, @NonNull ImageView imgUserAvatar,
      @NonNull ConstraintLayout layoutUserLevel, @NonNull TextView noticeDesc,
      @NonNull TextView noticeDescMarket, @NonNull TextView tipsDesc, @NonNull TextView tipsDesc2,
      @NonNull TextView tipsTixian, @NonNull TextView tv31, @NonNull CenterTextView tvCashing,
      @NonNull TextView tvProgress, @NonNull TextView tvProgress2, @NonNull TextView tvUserLevel,
      @NonNull TextView tvUserLevelProgress, @NonNull TextView txtUserId,
      @NonNull TextView txtUserLevel, @NonNull TextView txtUserNickName,
      @NonNull ProgressBar userLevelProgress, @NonNull RelativeLayout withdrawBalanceRl,
      @NonNull TextView withdrawBalanceTopTv, @NonNull TextView withdrawBalanceTv,
      @NonNull View withdrawBottomView, @NonNull RelativeLayout withdrawCashRl,
      @NonNull RelativeLayout withdrawCashTopRl, @NonNull LinearLayout withdrawNoticeRl,
      @NonNull ProgressBar withdrawProgress, @NonNull ProgressBar withdrawProgress2,
      @NonNull TextView withdrawRecord, @NonNull ImageView withdrawSet,
      @NonNull TextView withdrawWxTv, @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.avatarRl = avatarRl;
    this.cashDescRl = cashDescRl;
    this.gridCashing = gridCashing;
    this.handGuide = handGuide;
    this.imgUserAvatar = imgUserAvatar;
    this.layoutUserLevel = layoutUserLevel;
    this.noticeDesc = noticeDesc;
    this.noticeDescMarket = noticeDescMarket;
    this.tipsDesc = tipsDesc;
    this.tipsDesc2 = tipsDesc2;
    this.tipsTixian = tipsTixian;
    this.tv31 = tv31;
    this.tvCashing = tvCashing;
    this.tvProgress = tvProgress;
    this.tvProgress2 = tvProgress2;
    this.tvUserLevel = tvUserLevel;
    this.tvUserLevelProgress = tvUserLevelProgress;
    this.txtUserId = txtUserId;
    this.txtUserLevel = txtUserLevel;
    this.txtUserNickName = txtUserNickName;
    this.userLevelProgress = userLevelProgress;
    this.withdrawBalanceRl = withdrawBalanceRl;
    this.withdrawBalanceTopTv = withdrawBalanceTopTv;
    this.withdrawBalanceTv = withdrawBalanceTv;
    this.withdrawBottomView = withdrawBottomView;
    this.withdrawCashRl = withdrawCashRl;
    this.withdrawCashTopRl = withdrawCashTopRl;
    this.withdrawNoticeRl = withdrawNoticeRl;
    this.withdrawProgress = withdrawProgress;
    this.withdrawProgress2 = withdrawProgress2;
    this.withdrawRecord = withdrawRecord;
    this.withdrawSet = withdrawSet;
    this.withdrawWxTv = withdrawWxTv;
    this.wxTv = wxTv;
  }

  /**
   * The covariant RelativeLayout return type narrows ViewBinding's View, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root element's layout_ attributes into
    // LayoutParams. They take effect only through whatever container the root is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs. Passing parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws. The root is added
    // only after inflation finishes, and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look for, so a break out of this labeled block leaves
    // id naming exactly the view that was missing.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the error names the
      // earliest one. For example, if both tips_desc and wx_tv are absent, only tips_desc is
      // reported.
      id = R.id.avatar_rl;
      // findChildViewById searches under rootView, and its generic result is cast to the declared
      // type at this assignment. A view of an unrelated class under this id therefore throws
      // ClassCastException instead of reaching the null check.
      RelativeLayout avatarRl = ViewBindings.findChildViewById(rootView, R.id.avatar_rl);
      if (avatarRl == null) {
        break missingId;
      }

      id = R.id.cash_desc_rl;
      RelativeLayout cashDescRl = ViewBindings.findChildViewById(rootView, R.id.cash_desc_rl);
      if (cashDescRl == null) {
        break missingId;
      }

      id = R.id.grid_cashing;
      RecyclerView gridCashing = ViewBindings.findChildViewById(rootView, R.id.grid_cashing);
      if (gridCashing == null) {
        break missingId;
      }

      id = R.id.hand_guide;
      ImageView handGuide = ViewBindings.findChildViewById(rootView, R.id.hand_guide);
      if (handGuide == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, R.id.img_user_avatar);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_user_level;
      ConstraintLayout layoutUserLevel = ViewBindings.findChildViewById(rootView, R.id.layout_user_level);
      if (layoutUserLevel == null) {
        break missingId;
      }

      id = R.id.notice_desc;
      TextView noticeDesc = ViewBindings.findChildViewById(rootView, R.id.notice_desc);
      if (noticeDesc == null) {
        break missingId;
      }

      id = R.id.notice_desc_market;
      TextView noticeDescMarket = ViewBindings.findChildViewById(rootView, R.id.notice_desc_market);
      if (noticeDescMarket == null) {
        break missingId;
      }

      id = R.id.tips_desc;
      TextView tipsDesc = ViewBindings.findChildViewById(rootView, R.id.tips_desc);
      if (tipsDesc == null) {
        break missingId;
      }

      id = R.id.tips_desc2;
      TextView tipsDesc2 = ViewBindings.findChildViewById(rootView, R.id.tips_desc2);
      if (tipsDesc2 == null) {
        break missingId;
      }

      id = R.id.tips_tixian;
      TextView tipsTixian = ViewBindings.findChildViewById(rootView, R.id.tips_tixian);
      if (tipsTixian == null) {
        break missingId;
      }

      id = R.id.tv_3_1;
      TextView tv31 = ViewBindings.findChildViewById(rootView, R.id.tv_3_1);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_cashing;
      // This is the only lookup into the CenterTextView type, so the layout must declare that
      // class, or a subclass of it, under tv_cashing.
      CenterTextView tvCashing = ViewBindings.findChildViewById(rootView, R.id.tv_cashing);
      if (tvCashing == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = ViewBindings.findChildViewById(rootView, R.id.tv_progress2);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tvUserLevel;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, R.id.tvUserLevel);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tvUserLevelProgress;
      TextView tvUserLevelProgress = ViewBindings.findChildViewById(rootView, R.id.tvUserLevelProgress);
      if (tvUserLevelProgress == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, R.id.txtUserId);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txtUserLevel;
      TextView txtUserLevel = ViewBindings.findChildViewById(rootView, R.id.txtUserLevel);
      if (txtUserLevel == null) {
        break missingId;
      }

      id = R.id.txtUserNickName;
      TextView txtUserNickName = ViewBindings.findChildViewById(rootView, R.id.txtUserNickName);
      if (txtUserNickName == null) {
        break missingId;
      }

      id = R.id.user_level_progress;
      ProgressBar userLevelProgress = ViewBindings.findChildViewById(rootView, R.id.user_level_progress);
      if (userLevelProgress == null) {
        break missingId;
      }

      id = R.id.withdraw_balance_rl;
      RelativeLayout withdrawBalanceRl = ViewBindings.findChildViewById(rootView, R.id.withdraw_balance_rl);
      if (withdrawBalanceRl == null) {
        break missingId;
      }

      id = R.id.withdraw_balance_top_tv;
      TextView withdrawBalanceTopTv = ViewBindings.findChildViewById(rootView, R.id.withdraw_balance_top_tv);
      if (withdrawBalanceTopTv == null) {
        break missingId;
      }

      id = R.id.withdraw_balance_tv;
      TextView withdrawBalanceTv = ViewBindings.findChildViewById(rootView, R.id.withdraw_balance_tv);
      if (withdrawBalanceTv == null) {
        break missingId;
      }

      id = R.id.withdraw_bottom_view;
      // The lookup is typed as plain View, so any view class under withdraw_bottom_view passes.
      // Only its absence stops bind.
      View withdrawBottomView = ViewBindings.findChildViewById(rootView, R.id.withdraw_bottom_view);
      if (withdrawBottomView == null) {
        break missingId;
      }

      id = R.id.withdraw_cash_rl;
      RelativeLayout withdrawCashRl = ViewBindings.findChildViewById(rootView, R.id.withdraw_cash_rl);
      if (withdrawCashRl == null) {
        break missingId;
      }

      id = R.id.withdraw_cash_top_rl;
      RelativeLayout withdrawCashTopRl = ViewBindings.findChildViewById(rootView, R.id.withdraw_cash_top_rl);
      if (withdrawCashTopRl == null) {
        break missingId;
      }

      id = R.id.withdraw_notice_rl;
      // The result is assigned to a LinearLayout, so the layout element under withdraw_notice_rl
      // must be a LinearLayout or a subclass of it.
      LinearLayout withdrawNoticeRl = ViewBindings.findChildViewById(rootView, R.id.withdraw_notice_rl);
      if (withdrawNoticeRl == null) {
        break missingId;
      }

      id = R.id.withdraw_progress;
      ProgressBar withdrawProgress = ViewBindings.findChildViewById(rootView, R.id.withdraw_progress);
      if (withdrawProgress == null) {
        break missingId;
      }

      id = R.id.withdraw_progress2;
      ProgressBar withdrawProgress2 = ViewBindings.findChildViewById(rootView, R.id.withdraw_progress2);
      if (withdrawProgress2 == null) {
        break missingId;
      }

      id = R.id.withdraw_record;
      TextView withdrawRecord = ViewBindings.findChildViewById(rootView, R.id.withdraw_record);
      if (withdrawRecord == null) {
        break missingId;
      }

      id = R.id.withdraw_set;
      ImageView withdrawSet = ViewBindings.findChildViewById(rootView, R.id.withdraw_set);
      if (withdrawSet == null) {
        break missingId;
      }

      id = R.id.withdraw_wx_tv;
      TextView withdrawWxTv = ViewBindings.findChildViewById(rootView, R.id.withdraw_wx_tv);
      if (withdrawWxTv == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = ViewBindings.findChildViewById(rootView, R.id.wx_tv);
      if (wxTv == null) {
        break missingId;
      }

      // The root cast is the last step here. A root that is not a RelativeLayout is detected only
      // after every child lookup succeeded, and it throws ClassCastException rather than the
      // missing-view error.
      return new FragmentWithdrawBinding((RelativeLayout) rootView, avatarRl, cashDescRl,
          gridCashing, handGuide, imgUserAvatar, layoutUserLevel, noticeDesc, noticeDescMarket,
          tipsDesc, tipsDesc2, tipsTixian, tv31, tvCashing, tvProgress, tvProgress2, tvUserLevel,
          tvUserLevelProgress, txtUserId, txtUserLevel, txtUserNickName, userLevelProgress,
          withdrawBalanceRl, withdrawBalanceTopTv, withdrawBalanceTv, withdrawBottomView,
          withdrawCashRl, withdrawCashTopRl, withdrawNoticeRl, withdrawProgress, withdrawProgress2,
          withdrawRecord, withdrawSet, withdrawWxTv, wxTv);
    }
    // The message is built only on the break path. getResourceName gives the full
    // package:type/entry name, and callers see a NullPointerException for any missing required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
