/*
 * Holds one shared ActivityStack with two independent maps: class to latest created instance, kept
 * from onActivityCreated to onActivityDestroyed, and the set of activities between
 * onActivityResumed and onActivityPaused. Each lifecycle hook only forwards to an add or remove
 * method.
 */
package com.jalvadex.base.ui.base.stack;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** 
 * Activity 栈，保存class映射和活动表
 */
public class ActivityStack {

	private ActivityStack() {
		
	}
	
	private static ActivityStack instance = new ActivityStack();
	
	public static ActivityStack getInstance() {
		return instance;
	}
	
	/**
	 * There is one entry per class, so a second instance of a class replaces the first, and
	 * removing any instance drops whatever is mapped for its class.
	 */
	private Map<Class, Activity> activityByClass = new HashMap<Class, Activity>();
	
	private Map<Activity, Boolean> activeActivities = new HashMap<Activity, Boolean>();
	
	/**
	 * 添加到活动页面队列
	 */
	public void addActivity( Activity act ){
		activeActivities.put(act, true);
	}
	
	/**
	 * 从活动页面队列删除
	 */
	public void removeActivity( Activity act ) {
		activeActivities.remove( act );
	}
	
	/**
	 * 添加到按类映射Map
	 */
	public void addActivityByClass( Activity act ) {
		activityByClass.put(act.getClass(), act);
	}
	
	/**
	 * 从按类映射Map中删除
	 */
	public void removeActivityByClass( Activity act ) {
		activityByClass.remove(act.getClass());
	}

	public void onActivityCreated( Activity act ) {
		addActivityByClass( act );
	}

	public void onActivityDestroyed( Activity act ) {
		removeActivityByClass( act );
	}

	public void onActivityResumed( Activity act ) {
		addActivity( act );
	}

	public void onActivityPaused( Activity act ) {
		removeActivity( act );
	}
}
