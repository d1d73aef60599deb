// Stand-in for Tencent YSDK's AntiAddictRet (not served): an anti-addiction instruction handed to
// the game, copied from its model (type "1" a tip, "2" a logout, "3" a page to open at url).
package com.tencent.ysdk.module.antiaddiction.model;

import com.tencent.ysdk.module.antiaddiction.impl.model.SingleInstructionModel;

public class AntiAddictRet {
    public String type;
    public String url;
    public String title;
    public String content;
    public int modal;
    public String ruleFamily;

    public AntiAddictRet(SingleInstructionModel model, String traceId) {
        type = model.type;
        url = model.url;
        title = model.title;
        content = model.msg;
        modal = model.modal;
        ruleFamily = model.ruleFamily;
    }
}
