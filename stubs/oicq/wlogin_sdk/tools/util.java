// Stand-in for the Tencent wtlogin SDK's util: big-endian reads from a byte buffer and its log.
package oicq.wlogin_sdk.tools;

import android.util.Log;

public class util {

    public static int buf_to_int32(byte[] buf, int pos) {
        return ((buf[pos] & 0xff) << 24) | ((buf[pos + 1] & 0xff) << 16)
                | ((buf[pos + 2] & 0xff) << 8) | (buf[pos + 3] & 0xff);
    }

    public static int buf_to_int8(byte[] buf, int pos) {
        return buf[pos] & 0xff;
    }

    public static void LOGI(String msg) {
        Log.i("wlogin_sdk", msg);
    }
}
