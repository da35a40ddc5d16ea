/*
 * Runs a task while tying a progress dialog to the activity's lifecycle. The constructor registers
 * the task as a monitor; onStart shows the dialog and onStop hides it. run executes the task and
 * posts cancelTask to the handler even if the task throws. If the activity is destroyed first,
 * onDestroy runs cancelTask at once and removes any pending post of it.
 */
package com.jalvadex.wxd.ui.photopicker.crop;

import android.app.ProgressDialog;
import android.os.Handler;

class MonitoredTask extends ActivityLifecycleCallback
  implements Runnable
{
  private final Runnable cancelTask = new CancelTaskRunnable(this);
  final MonitoredActivity activity;
  final ProgressDialog progressDialog;
  private final Handler handler;
  private final Runnable task;

  public MonitoredTask(MonitoredActivity paramMonitoredActivity, Runnable paramRunnable, ProgressDialog paramProgressDialog, Handler paramHandler)
  {
    this.activity = paramMonitoredActivity;
    this.progressDialog = paramProgressDialog;
    this.task = paramRunnable;
    this.activity.addMonitor(this);
    this.handler = paramHandler;
  }

  @Override
  public void onDestroy(MonitoredActivity paramMonitoredActivity)
  {
    this.cancelTask.run();
    // After the direct run, removing the queued copy stops cancelTask from running a second time
    // after destruction.
    this.handler.removeCallbacks(this.cancelTask);
  }

  @Override
  public void onStart(MonitoredActivity paramMonitoredActivity)
  {
    this.progressDialog.show();
  }

  @Override
  public void onStop(MonitoredActivity paramMonitoredActivity)
  {
    this.progressDialog.hide();
  }

  @Override
  public void run()
  {
    try
    {
      this.task.run();
    }
    finally
    {
      this.handler.post(this.cancelTask);
    }
  }
}
