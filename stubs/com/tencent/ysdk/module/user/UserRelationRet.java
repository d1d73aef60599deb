// Stand-in for Tencent YSDK's UserRelationRet (not served): a user-info (relation) result as plain
// fields.
package com.tencent.ysdk.module.user;

import java.util.Vector;

public class UserRelationRet {
    public int ret = 1;
    public int flag = -1;
    public String msg = "";
    public int platform;
    public int info_type;
    public Vector<PersonInfo> persons = new Vector<>();
}
