/*
 * Activity with no layout that receives WeChat SDK results. Each incoming intent is handed to the
 * API, which reports its events to this activity as the handler, and then the activity finishes.
 * onResp turns an accepted authorisation code into either a WeChat login or a binding to the
 * tourist account, chosen by the shared LoginState.state at that moment.
 */
package com.qualedor.kjdr.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalnora.pack.utils.WxApiHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.login.UserManager;
import config.LoginState;

/**
 * Receives WeChat's answers: the code of an accepted SendAuth authorisation logs in with WeChat
 * (LoginState "login_weChat") or binds WeChat to the tourist account.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WxApiHelper(this).getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent calls see this one rather than
        // the intent that first started the activity.
        setIntent(intent);
        new WxApiHelper(this).getApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type, and authorisations that were cancelled, denied or failed,
        // stop here without reaching UserManager.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) return;
        String code = ((SendAuth.Resp) resp).code;
        if ("login_weChat".equals(LoginState.state)) {
            UserManager.getInstance().loginWithWeChat(code);
        } else {
            UserManager.getInstance().bindTouristWeChat(code);
        }
    }
}
