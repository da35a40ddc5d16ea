// Stand-in for the Tencent wtlogin SDK's WtloginListener: the asynchronous answers of WtloginHelper.
// ret 0 = signed in, 1 = wrong account or password, 2 = picture check needed, 15 = ticket expired.
package oicq.wlogin_sdk.request;

import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginListener {

    public void OnGetStWithPasswd(String account, long appid, int subAppid, long sigMap, String appName,
                                  WUserSigInfo userSigInfo, int ret, ErrMsg errMsg) {
    }

    public void OnGetStWithoutPasswd(String account, long srcAppid, long dstAppid, int sigMap,
                                     long subDstAppid, WUserSigInfo userSigInfo, int ret, ErrMsg errMsg) {
    }

    public void OnCheckPictureAndGetSt(String account, byte[] picture, WUserSigInfo userSigInfo, int ret,
                                       ErrMsg errMsg) {
    }

    public void OnRefreshPictureData(String account, WUserSigInfo userSigInfo, byte[] picture, int ret,
                                     ErrMsg errMsg) {
    }
}
