// Stand-in for Tencent YSDK's SingleInstructionModel (not served): one anti-addiction instruction
// read from its JSON (title, msg, modal, ruleFamily).
package com.tencent.ysdk.module.antiaddiction.impl.model;

import org.json.JSONObject;

public class SingleInstructionModel {
    public String title;
    public String msg;
    public int modal;
    public String ruleFamily;

    public SingleInstructionModel(JSONObject json) {
        title = json.optString("title");
        msg = json.optString("msg");
        modal = json.optInt("modal");
        ruleFamily = json.optString("ruleFamily");
    }
}
