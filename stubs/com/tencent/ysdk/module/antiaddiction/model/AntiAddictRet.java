// Stand-in for Tencent YSDK's AntiAddictRet (not served): an anti-addiction instruction handed to
// the game, copied from its model.
package com.tencent.ysdk.module.antiaddiction.model;

import com.tencent.ysdk.module.antiaddiction.impl.model.SingleInstructionModel;

public class AntiAddictRet {
    public String title;
    public String content;
    public int modal;
    public String ruleFamily;

    public AntiAddictRet(SingleInstructionModel model, String traceId) {
        title = model.title;
        content = model.msg;
        modal = model.modal;
        ruleFamily = model.ruleFamily;
    }
}
