/*
 * Checks how the task base reports outcomes, using MsgSetTask and UserInfoTask against a local
 * ApiServer. A refusal in the response envelope must show the server's message. A request without
 * a session must open a re-login dialog leading to LoginActivity. An expired QQ session must be
 * renewed silently, after which the call has to be repeated. A 404 must reach onNetError as an
 * HttpCodeException. Results arrive through listeners on the main looper, so each test waits with
 * TestSupport.waitUntil.
 */
package com.jalvadex.wxd.base.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvadex.base.http.HttpCodeException;
import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.msg.MsgSetListener;
import com.jalvadex.wxd.base.task.msg.MsgSetTask;
import com.jalvadex.wxd.base.task.user.UserInfoListener;
import com.jalvadex.wxd.base.task.user.UserInfoTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.login.LoginActivity;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginCallback;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginSig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The answers every task shares: the error envelope, an expired session, an HTTP error. */
@RunWith(RobolectricTestRunner.class)
public class WxdHttpTaskTest {
    /**
     * Host activity built fresh per test; the tasks show their dialogs and start activities
     * through it.
     */
    Activity activity;
    /**
     * One slot written by loadUserInfo's listener; it stays null while no user info has been
     * delivered.
     */
    UserInfo[] info = new UserInfo[1];

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** All text shown under a view. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Records only a successful result; every other outcome falls to the listener's default
     * handling.
     */
    void loadUserInfo(UserInfoTask task) {
        task.executeWithListener(new UserInfoListener() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
                info[0] = userInfo;
            }
        });
    }

    @Test
    public void errorEnvelopeShowsServerMessage() {
        TestSupport.signIn();
        // The id is one the server does not know, so it answers with its error envelope. onSuccess
        // throws to fail the test if the refusal were reported as success.
        new MsgSetTask(activity, 1, "no-such-msg").executeWithListener(new MsgSetListener() {
            @Override
            public void onSuccess() {
                throw new AssertionError("refused request reported success");
            }
        });
        // A refusal gives the user only a message, so the test waits on the shown text rather than
        // a callback.
        TestSupport.waitUntil(() -> "消息不存在".equals(TestSupport.toastText()));
    }

    @Test
    public void signedOutUserIsAskedToSignIn() {
        // No signIn here, so the request carries no session cookies.
        loadUserInfo(new UserInfoTask(activity, false));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppAlertDialog);
        AppAlertDialog dialog = (AppAlertDialog) ShadowDialog.getLatestDialog();
        String text = texts(dialog.getWindow().getDecorView());
        // The dialog's whole text is the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(text, text.contains("请重新登录") && text.contains("登录态已失效"));
        // The dialog's positive button must lead the host activity to LoginActivity; info stays
        // null because no user info was delivered.
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, info[0]);
    }

    @Test
    public void expiredQqSessionSignsInAgain() throws Exception {
        boolean[] signedIn = new boolean[1];
        // Signs in through the app's QQ password flow; onFailure throws so a failed sign-in stops
        // the test at once.
        QqLoginSig.requestStWithPassword(activity, "1234567890", "qq-secret", new QqLoginCallback() {
            @Override
            public void onSuccess() {
                signedIn[0] = true;
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError(message);
            }
        });
        TestSupport.waitUntil(() -> signedIn[0]);
        // The session key before the restart; a changed key later is the sign that the app renewed
        // the session.
        String oldSkey = AppPrefs.getWgSkey();
        // A fresh server: the sessions it issued are gone.
        ApiServer.stop();
        // A restarted server has forgotten the sessions it issued, so the stored wg_skey is no
        // longer accepted.
        ApiServer.start();

        // The app signs in again without a password and asks the user to retry.
        loadUserInfo(new UserInfoTask(activity, false));
        // The first call ends with a renewed key but delivers no data (info stays null); only the
        // second call, sent with the new session, returns the user.
        TestSupport.waitUntil(() -> !oldSkey.equals(AppPrefs.getWgSkey()));
        assertEquals(null, info[0]);
        loadUserInfo(new UserInfoTask(activity, false));
        TestSupport.waitUntil(() -> info[0] != null);
        // The renewed session belongs to the same QQ number that signed in.
        assertEquals("1234567890", info[0].getUin());
    }

    @Test
    public void httpErrorReachesOnNetError() {
        TestSupport.signIn();
        Exception[] error = new Exception[1];
        // Overrides baseUrl to append "/missing", so an otherwise valid signed-in request is
        // answered with 404.
        new UserInfoTask(activity, false) {
            @Override
            protected String baseUrl() {
                return super.baseUrl() + "/missing";
            }
        }.executeWithListener(new UserInfoListener() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
                throw new AssertionError("a 404 was parsed");
            }

            @Override
            public void onNetError(Exception e) {
                error[0] = e;
                // Calling super keeps the listener's default error handling in the path being
                // tested.
                super.onNetError(e);
            }
        });
        TestSupport.waitUntil(() -> error[0] != null);
        // The cast also asserts the type: any other exception would throw ClassCastException and
        // fail the test.
        assertEquals(404, ((HttpCodeException) error[0]).getHttpCode());
    }
}
