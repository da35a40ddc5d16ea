// Stand-in for the Tencent wtlogin SDK's Ticket: one signature issued at sign-in.
package oicq.wlogin_sdk.request;

public class Ticket {
    public byte[] _sig;

    public Ticket(byte[] sig) {
        _sig = sig;
    }
}
