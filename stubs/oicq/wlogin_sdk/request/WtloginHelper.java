// Stand-in for the Tencent wtlogin QQ sign-in SDK's WtloginHelper: a plain local sign-in with no QQ
// server behind it. A QQ number (5 to 12 digits) with a non-empty password signs in and gets fresh
// random tickets, one per bit of the requested sig map; they are kept in SharedPreferences so a
// later sign-in without password finds them. Requests return -1001 (pending) and answer through the
// listener on the main thread. Tests may call setPictureCheck(true): a password sign-in then first
// asks for the code drawn on a JPEG picture (readable with pictureCodeForTest).
package oicq.wlogin_sdk.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginHelper {

    static final int PENDING = -1001;
    private static final String PICTURE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static boolean pictureCheck = false;
    /** Picture checks waiting for a code, by account: {code, sig map of the sign-in}. */
    private static final Map<String, Object[]> pictures = new HashMap<String, Object[]>();

    private final SharedPreferences store;
    private final Map<String, String> memory = new HashMap<String, String>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WtloginListener listener = new WtloginListener();

    public WtloginHelper(Context context) {
        // Without a context the tickets last for this process only.
        store = context == null ? null : context.getSharedPreferences("wtlogin_standin", Context.MODE_PRIVATE);
    }

    /** For tests only: whether password sign-ins first ask for a picture code. */
    public static void setPictureCheck(boolean required) {
        pictureCheck = required;
    }

    /** For tests only: the code drawn on the account's pending picture, or null. */
    public static String pictureCodeForTest(String account) {
        Object[] pending = pictures.get(account);
        return pending == null ? null : (String) pending[0];
    }

    public void SetTimeOut(int timeoutMillis) {
        // Answers come from this process at once, so there is nothing to time out.
    }

    public void SetListener(WtloginListener listener) {
        this.listener = listener;
    }

    public static Ticket GetUserSigInfoTicket(WUserSigInfo userSigInfo, int type) {
        return userSigInfo.tickets.get(type);
    }

    public Ticket GetLocalTicket(String account, long appid, int type) {
        String sig = get(account + "_" + type);
        return sig == null ? null : new Ticket(sig.getBytes(StandardCharsets.UTF_8));
    }

    public boolean IsNeedLoginWithPasswd(String account, long appid) {
        return get(account + "_signed_in") == null;
    }

    public int GetStWithoutPasswd(final String account, final long srcAppid, final long dstAppid, final long subAppid,
                                  final int sigMap, final WUserSigInfo userSigInfo) {
        final WtloginListener l = listener;
        if (IsNeedLoginWithPasswd(account, dstAppid)) {
            mainHandler.post(() -> l.OnGetStWithoutPasswd(account, srcAppid, dstAppid, sigMap, subAppid, userSigInfo,
                    15, new ErrMsg(15, "登录失败", "登录已过期，请重新登录", "")));
        } else {
            issueTickets(account, sigMap, userSigInfo);
            mainHandler.post(() -> l.OnGetStWithoutPasswd(account, srcAppid, dstAppid, sigMap, subAppid, userSigInfo,
                    0, noError()));
        }
        return PENDING;
    }

    public int GetStWithPasswd(final String account, final long appid, final long subAppid, final int sigMap,
                               String password, final WUserSigInfo userSigInfo) {
        final WtloginListener l = listener;
        final int ret;
        final ErrMsg errMsg;
        if (account == null || !account.matches("[1-9][0-9]{4,11}") || password == null || password.length() == 0) {
            ret = 1;
            errMsg = new ErrMsg(1, "登录失败", "帐号或密码错误", "");
        } else if (pictureCheck) {
            newPicture(account, sigMap);
            ret = 2;
            errMsg = new ErrMsg(2, "", "需要验证码", "");
        } else {
            issueTickets(account, sigMap, userSigInfo);
            ret = 0;
            errMsg = noError();
        }
        mainHandler.post(() -> l.OnGetStWithPasswd(account, appid, (int) subAppid, sigMap, "", userSigInfo, ret, errMsg));
        return PENDING;
    }

    public int RefreshPictureData(final String account, final WUserSigInfo userSigInfo) {
        final WtloginListener l = listener;
        final Object[] pending = pictures.get(account);
        if (pending == null) {
            mainHandler.post(() -> l.OnRefreshPictureData(account, userSigInfo, null, -1, noPicture()));
        } else {
            newPicture(account, (Integer) pending[1]);
            mainHandler.post(() -> l.OnRefreshPictureData(account, userSigInfo, GetPictureData(account), 0, noError()));
        }
        return PENDING;
    }

    public int CheckPictureAndGetSt(final String account, byte[] code, final WUserSigInfo userSigInfo) {
        final WtloginListener l = listener;
        Object[] pending = pictures.get(account);
        final int ret;
        final ErrMsg errMsg;
        if (pending == null) {
            ret = -1;
            errMsg = noPicture();
        } else if (((String) pending[0]).equalsIgnoreCase(new String(code, StandardCharsets.UTF_8).trim())) {
            pictures.remove(account);
            issueTickets(account, (Integer) pending[1], userSigInfo);
            ret = 0;
            errMsg = noError();
        } else {
            newPicture(account, (Integer) pending[1]);
            ret = 2;
            errMsg = new ErrMsg(2, "", "验证码错误", "");
        }
        mainHandler.post(() -> l.OnCheckPictureAndGetSt(account, ret == 2 ? GetPictureData(account) : null,
                userSigInfo, ret, errMsg));
        return PENDING;
    }

    /** The JPEG of the account's pending picture check, or null. */
    public byte[] GetPictureData(String account) {
        Object[] pending = pictures.get(account);
        return pending == null ? null : (byte[]) pending[2];
    }

    /** The prompt as the SDK packs it: a 4-byte count, then per entry a 1-byte key length, the key,
     * a 4-byte value length and the value. */
    public byte[] GetPicturePrompt(String account) {
        if (!pictures.containsKey(account)) {
            return null;
        }
        byte[] key = "pic_reason".getBytes(StandardCharsets.UTF_8);
        byte[] value = "请输入图片中的字符".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt32(out, 1);
        out.write(key.length);
        out.write(key, 0, key.length);
        writeInt32(out, value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    public boolean GetBasicUserInfo(String account, WloginSimpleInfo info) {
        if (IsNeedLoginWithPasswd(account, 0)) {
            return false;
        }
        info._uin = Long.parseLong(account);
        info._nick = account.getBytes(StandardCharsets.UTF_8);
        return true;
    }

    private void issueTickets(String account, int sigMap, WUserSigInfo userSigInfo) {
        for (int bit = 1; bit != 0; bit <<= 1) {
            if ((sigMap & bit) != 0) {
                byte[] raw = new byte[16];
                RANDOM.nextBytes(raw);
                StringBuilder sig = new StringBuilder();
                for (byte b : raw) {
                    sig.append(String.format("%02x", b & 0xff));
                }
                put(account + "_" + bit, sig.toString());
                userSigInfo.tickets.put(bit, new Ticket(sig.toString().getBytes(StandardCharsets.UTF_8)));
            }
        }
        put(account + "_signed_in", "1");
    }

    private void newPicture(String account, int sigMap) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(PICTURE_CHARS.charAt(RANDOM.nextInt(PICTURE_CHARS.length())));
        }
        Bitmap bitmap = Bitmap.createBitmap(130, 53, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(36);
        canvas.drawText(code.toString(), 14, 40, paint);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        pictures.put(account, new Object[]{code.toString(), sigMap, jpeg.toByteArray()});
    }

    private static ErrMsg noError() {
        return new ErrMsg(0, "", "", "");
    }

    private static ErrMsg noPicture() {
        return new ErrMsg(-1, "", "没有待验证的验证码，请重新登录", "");
    }

    private static void writeInt32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private String get(String key) {
        return store != null ? store.getString(key, null) : memory.get(key);
    }

    private void put(String key, String value) {
        if (store != null) {
            store.edit().putString(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }
}
