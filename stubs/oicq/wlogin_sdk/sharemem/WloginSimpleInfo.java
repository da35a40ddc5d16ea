// Stand-in for the Tencent wtlogin SDK's WloginSimpleInfo: the signed-in account's number and nick.
package oicq.wlogin_sdk.sharemem;

public class WloginSimpleInfo {
    public long _uin;
    public byte[] _nick = new byte[0];
}
