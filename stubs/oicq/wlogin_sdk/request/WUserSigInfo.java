// Stand-in for the Tencent wtlogin SDK's WUserSigInfo: the tickets a sign-in request got, by type.
package oicq.wlogin_sdk.request;

import java.util.HashMap;
import java.util.Map;

public class WUserSigInfo {
    final Map<Integer, Ticket> tickets = new HashMap<Integer, Ticket>();
}
