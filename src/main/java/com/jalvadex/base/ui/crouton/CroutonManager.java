/*
 * A process-wide Handler singleton that shows queued croutons one at a time by sending messages to
 * itself. add2 enqueues and calls displayNext, which sends the show message for the head crouton
 * if it is not showing, or checks again after its full display time if it is. Showing attaches the
 * view to the crouton's ViewGroup or to the activity's content, and CroutonLayoutListener then
 * animates it and schedules removal. Removal animates out, polls the queue head and schedules
 * displayNext after the exit animation. The queue is the shared state, and three message codes
 * link the steps.
 */
package com.jalvadex.base.ui.crouton;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 1：根据crouton队列，进行消息的派发；
 * 2：针对crouton消息的不同的设置消息的内容，显示，消失。
 * <p>
 * 此种
 * 弹出方式，可以灵活地设置一些样式。
 */

final class CroutonManager extends Handler {
    /**
     * Handler() binds to the looper of the thread that first calls getInstance, so that thread
     * needs a looper, normally the main thread.
     */
    private static CroutonManager instance;

    private CroutonManager() {
    }

    /**
     * 单例模式
     */
    static synchronized CroutonManager getInstance() {
        // Synchronized so that concurrent first calls create only one instance.
        if (null == instance) {
            instance = new CroutonManager();
        }
        return instance;
    }

    /**
     * The head is the crouton being shown or next to show: displayNext peeks it and removeCrouton
     * polls it.
     */
    private final Queue<Crouton> queue = new LinkedBlockingQueue<Crouton>();

    /**
     * 主要就是给用户能够发出声音，提醒功能
     *
     * @param context
     * @param text
     */
    public static void announce(Context context, CharSequence text) {
        // Announce for accessibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
            // Get an accessibility manager
            AccessibilityManager manager = null;
            // With a null context there is no manager, so nothing is announced.
            if (null != context) {
                manager = (AccessibilityManager) context
                        .getSystemService(Context.ACCESSIBILITY_SERVICE);
            }
            // Check if we can announce
            if ((null != manager) && manager.isEnabled()) {
                // Create a new announce event
                AccessibilityEvent freshEvent = AccessibilityEvent
                        .obtain(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? AccessibilityEvent.TYPE_ANNOUNCEMENT
                                : AccessibilityEvent.TYPE_VIEW_FOCUSED);
                // The event carries the crouton's text. It uses TYPE_ANNOUNCEMENT from Jelly Bean
                // on, and TYPE_VIEW_FOCUSED before that.
                freshEvent.getText().add(text);
                freshEvent.setClassName(CroutonManager.class.getName());
                freshEvent.setPackageName(context.getPackageName());

                // Send the event
                manager.sendAccessibilityEvent(freshEvent);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyTranslucentMargin(
            ViewGroup.MarginLayoutParams params, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Masks the window flags, so the top margin is moved below the action bar only when
            // the translucent status flag is set.
            int translucentFlag = activity.getWindow().getAttributes().flags &
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (translucentFlag == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) {
                applyActionBarOffset(params, activity);
            }
        }
    }

    /**
     * Puts the crouton in obj because handleMessage drops messages whose obj is null.
     */
    private void sendEvent(Crouton crouton, int id) {
        Message msg = obtainMessage(id);
        msg.obj = crouton;
        sendMessage(msg);
    }

    /**
     * Package-visible because CroutonLayoutListener also uses it to schedule removal.
     */
    final void sendEventDelayed(Crouton crouton, int id, long lockTimeInMillies) {
        Message msg = obtainMessage(id);
        msg.obj = crouton;
        sendMessageDelayed(msg, lockTimeInMillies);
    }

    private boolean isSimpleContainer(ViewGroup parent) {
        // Croutons are appended to these containers so they draw on top; other containers get them
        // at index 0.
        return parent instanceof FrameLayout || parent instanceof AdapterView || parent instanceof RelativeLayout;
    }

    private void displayNext() {
        // An empty queue does nothing; the next add2 restarts the cycle.
        if (!queue.isEmpty()) {
            Crouton cr = queue.peek();
            if (null == cr.getActivity()) {
                queue.poll();
            }
            // If the head is not showing, the show message is sent and onDisplayed fires at once,
            // before the message is handled. Otherwise displayNext runs again after the head's
            // full display time.
            if (!cr.isShowing()) {
                // 显示crouton
                sendEvent(cr, -1040157475);
                if (null != cr.getLifecycleCallback()) {
                    cr.getLifecycleCallback().onDisplayed();
                }
            } else {
                // 显示下一个
                sendEventDelayed(cr, 794631, getDisplayTime(cr));
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void applyWindowFeatureMargin(ViewGroup.MarginLayoutParams params, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR_OVERLAY)) {
                applyActionBarOffset(params, activity);
            }
        }
    }

    /**
     * Sums duration, entry and exit animations: 3000 + 400 + 400 gives 3800 ms.
     */
    private long getDisplayTime(Crouton crouton) {
        return (crouton.getConfiguration().durationInMilliseconds + crouton.getInAnimation().getDuration() + crouton.getOutAnimation().getDuration());
    }

    private void applyActionBarOffset(
            ViewGroup.MarginLayoutParams params, Activity activity) {
        // Looks up the framework's action_bar_container id by name. If that view exists, the top
        // margin becomes its bottom edge; otherwise the margins stay unchanged.
        View v = activity.findViewById(Resources.getSystem()
                .getIdentifier("action_bar_container", "id", "android"));
        if (v != null) {
            params.topMargin = v.getBottom();
        }
    }

    private void displayCrouton(Crouton crouton) {

        // A crouton already showing is left as it is.
        if (crouton.isShowing()) {
            return;
        }

        View croutonView = crouton.getView();

        // The view is added only when it has no parent; an attached view just gets a new layout
        // pass and listener.
        if (null == croutonView.getParent()) {
            ViewGroup.LayoutParams params = croutonView.getLayoutParams();
            // Without layout params, the view fills the width and wraps its height.
            if (null == params) {
                params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            if (crouton.getViewGroup() != null) {
                ViewGroup croutonViewGroup = crouton.getViewGroup();
                if (isSimpleContainer(croutonViewGroup)) {
                    croutonViewGroup.addView(croutonView, params);
                } else {
                    croutonViewGroup.addView(croutonView, 0, params);
                }
            } else {
                // Without a ViewGroup the view goes into the activity's content. A null or
                // finishing activity returns before a layout listener is added, so no animation or
                // removal is scheduled from here.
                Activity activity = crouton.getActivity();
                if (null != activity && !activity.isFinishing()) {
                    // The top margin can move below the action bar when the status bar is
                    // translucent or the action bar overlays the content.
                    applyTranslucentMargin((ViewGroup.MarginLayoutParams) params, activity);
                    applyWindowFeatureMargin(
                            (ViewGroup.MarginLayoutParams) params, activity);
                    activity.addContentView(croutonView, params);
                } else {
                    return;
                }
            }
        }
        // Requesting layout makes a global layout pass happen, which triggers
        // CroutonLayoutListener.
        croutonView.requestLayout();
        ViewTreeObserver observer = croutonView.getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(new CroutonLayoutListener(this, croutonView, crouton));
        }
    }


    /**
     * Enqueues and tries to show at once; if another crouton is showing, displayNext waits for it
     * instead.
     */
    void add2(Crouton crouton) {
        queue.add(crouton);
        displayNext();
    }

    /**
     * A view with no parent does nothing, and no displayNext is scheduled.
     */
    protected void removeCrouton(Crouton crouton) {
        View croutonView = crouton.getView();
        ViewGroup croutonParentView = (ViewGroup) croutonView.getParent();

        if (null != croutonParentView) {
            croutonView.startAnimation(crouton.getOutAnimation());
            // Polls the queue head, taken to be the crouton being removed.
            Crouton c2 = queue.poll();
            croutonParentView.removeView(croutonView);
            if (c2 != null) {
                c2.detachActivity();
                c2.detachViewGroup();

                if (c2.getLifecycleCallback() != null) {
                    c2.getLifecycleCallback().onRemoved();
                }

                // The callback is detached only after onRemoved has run.
                c2.detachLifecycleCallback();
            }

            // 显示下一个
            sendEventDelayed(crouton, 794631, crouton.getOutAnimation().getDuration());
        }
    }

    // public handler要实现的功能：
    // 1 显示crouton
    // 2 移除crouton
    // 3 显示下一个crouton
    @Override
    public void handleMessage(Message msg) {
        // obj is set by sendEvent or sendEventDelayed.
        Crouton crouton = (Crouton) msg.obj;

        if (null == crouton) {
            return;
        }

        switch (msg.what) {
            // Each code must match the one used by its sender (displayNext, removeCrouton and
            // CroutonLayoutListener), so a change has to be made in both places.
            case -1040157475:
                displayCrouton(crouton);
                break;

            case 794631:
                displayNext();
                break;

            case -1040155167:
                removeCrouton(crouton);
                if (crouton.getLifecycleCallback() != null) {
                    crouton.getLifecycleCallback().onRemoved();
                }
                break;

            default:
                // Unknown codes fall through to Handler's default handling.
                super.handleMessage(msg);
                break;
        }
    }

    @Override
    public String toString() {
        return "Manager{" +
                "croutonQueue=" + queue +
                '}';
    }
}
