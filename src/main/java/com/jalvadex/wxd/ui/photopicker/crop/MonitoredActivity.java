/*
 * Base activity that passes its create, start, stop and destroy events to registered
 * ActivityMonitor objects, each time after the superclass handling. Monitors are kept in
 * registration order without duplicates: addMonitor ignores a monitor already present, and
 * removeMonitor detaches one. A monitor added after a phase has passed is not told of that phase;
 * one added after onCreate first hears onStart.
 */
package com.jalvadex.wxd.ui.photopicker.crop;

import android.os.Bundle;

import com.jalvadex.wxd.ui.base.TopZActivity;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class MonitoredActivity extends TopZActivity
{
  private final ArrayList<ActivityMonitor> monitors = new ArrayList<>();

  public void addMonitor(ActivityMonitor paramActivityMonitor)
  {
    if (!this.monitors.contains(paramActivityMonitor))
      this.monitors.add(paramActivityMonitor);
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    Iterator<ActivityMonitor> localIterator = this.monitors.iterator();
    while (localIterator.hasNext())
      localIterator.next().onCreate(this);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    Iterator<ActivityMonitor> localIterator = this.monitors.iterator();
    while (localIterator.hasNext())
      localIterator.next().onDestroy(this);
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    Iterator<ActivityMonitor> localIterator = this.monitors.iterator();
    while (localIterator.hasNext())
      localIterator.next().onStart(this);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    Iterator<ActivityMonitor> localIterator = this.monitors.iterator();
    while (localIterator.hasNext())
      localIterator.next().onStop(this);
  }

  public void removeMonitor(ActivityMonitor paramActivityMonitor)
  {
    this.monitors.remove(paramActivityMonitor);
  }
}
