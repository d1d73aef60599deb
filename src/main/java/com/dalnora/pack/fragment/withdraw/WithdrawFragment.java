/*
 * The fragment registers as an account listener when its view is created and unregisters when the
 * view is destroyed, so the listener and the binding last as long as the view. Both account
 * callbacks run updateAccountInfo. It reads every value fresh from the UserManager singleton, not
 * from the callback, so a call at any time shows the latest state.
 */
package com.dalnora.pack.fragment.withdraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.utils.MoneyFormatter;
import com.qualedor.kjdr.databinding.FragmentWithdrawBinding;

import app.login.UserManager;
import image.ImageLoader;

/**
 * The withdraw tab: the account's avatar, nickname, id, level and cash balance, refreshed with
 * every account update.
 */
public class WithdrawFragment extends BaseFragment implements UserManager.AccountListener {
    public FragmentWithdrawBinding binding;

    @Override
    public String getPageId() {
        return "p_withdraw";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWithdrawBinding.inflate(inflater, container, false);
        UserManager.getInstance().addAccountListener(this);
        // Fill the views with the current values now, instead of leaving them blank until the
        // first account update arrives.
        updateAccountInfo();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UserManager.getInstance().removeAccountListener(this);
        // Dropping the binding lets the old view tree be collected while the fragment itself lives
        // on, and makes any later updateAccountInfo call do nothing.
        binding = null;
    }

    @Override
    public void updateAccountInfo() {
        // The binding is null after onDestroyView, so this check turns a late call into a no-op
        // instead of a crash.
        if (binding == null) return;
        UserManager um = UserManager.getInstance();
        binding.txtUserNickName.setText(um.getNicknameValue());
        binding.txtUserId.setText("ID:" + um.getUserIdValue());
        binding.txtUserLevel.setText("Lv." + UserManager.getLevel());
        binding.withdrawBalanceTv.setText(MoneyFormatter.format(um.getCashBalance(), false));
        ImageLoader.load(getContext(), um.getAvatarUrl(), binding.imgUserAvatar, -1, -1);
    }

    @Override
    public void accountStateChange() {
        updateAccountInfo();
    }

    @Override
    public void addMoneyListener() {
        updateAccountInfo();
    }

    @Override
    public void updatePublicMsg() {
    }
}
