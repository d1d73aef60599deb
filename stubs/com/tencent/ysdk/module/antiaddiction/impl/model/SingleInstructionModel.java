// Stand-in for Tencent YSDK's SingleInstructionModel (not served): one anti-addiction instruction
// read from its JSON (type, title, msg, modal, ruleFamily, url).
package com.tencent.ysdk.module.antiaddiction.impl.model;

import org.json.JSONObject;

public class SingleInstructionModel {
    public String type;
    public String url;
    public String title;
    public String msg;
    public int modal;
    public String ruleFamily;

    public SingleInstructionModel(JSONObject json) {
        type = json.optString("type");
        url = json.optString("url");
        title = json.optString("title");
        msg = json.optString("msg");
        modal = json.optInt("modal");
        ruleFamily = json.optString("ruleFamily");
    }
}
