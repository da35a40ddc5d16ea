/*
 * Detects a shake from accelerometer readings and reports it to a ShakeListener. The constructor
 * registers for game-rate sensor events straight away. It throws UnsupportedOperationException
 * when the sensor service or accelerometer is missing or registration fails. Each event arriving
 * more than 100 ms after the last sampled one is compared with the previous sample. A large enough
 * change vibrates the phone, unregisters the sensor and calls onShake.
 */
package com.jalvadex.wxd.ui.findmore;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.FloatMath;

public class ShakeDetector implements SensorEventListener {
	private ShakeListener shakeListener;
	/**
	 * Stays 0 until the first event is sampled.
	 */
	private long lastShakeTime;
	private float lastX;
	private float lastY;
	private float lastZ;

	private Context context;
	private boolean isShake = false;
	private SensorManager mSensorManager;
	
	private Vibrator vibrator;
	
	/**
	 * 构造函数
	 * @param context
	 */
	public ShakeDetector(Context context) {
		this.context = context;
		this.vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		registerSensor();
	}

	/**
	 * 注册加速度感应器
	 */
	@SuppressWarnings("deprecation")
	private void registerSensor()
	{
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

		// 注册listener，第一个参数是Listener，第二个参数是所得传感器类型，第三个参数值获取传感器信息的频率
		if (mSensorManager == null) {
			throw new UnsupportedOperationException();
		}

		Sensor sensor = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		if (sensor == null) {
			throw new UnsupportedOperationException();
		} else {
			boolean accelerometerSupported = mSensorManager
					.registerListener(this, sensor,
							SensorManager.SENSOR_DELAY_GAME);

			if (!accelerometerSupported) {
				throw new UnsupportedOperationException();
			}
		}
	}

	/**
	 * 释放监听器
	 */
	public void unregisterSensor() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);

			// Nulling the manager makes repeated calls do nothing.
			mSensorManager = null;
		}
	}
	
	/**
	 * 设置监听器
	 * @param shakeListener
	 */
	public void setShakeListener(ShakeListener shakeListener)
	{
		this.shakeListener = shakeListener;
	}

	@Override
	public void onAccuracyChanged(Sensor paramSensor, int paramInt) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long curTime = System.currentTimeMillis();

		long diffTime = curTime - lastShakeTime;
		if (diffTime > 100L) {

			if (lastShakeTime != 0) {
				//获取X,y,z坐标
				float x = event.values[0];
				float y = event.values[1];
				float z = event.values[2];
				
				//计算位移
				float deltaX = x - lastX;
				float deltaY = y - lastY;
				float deltaZ = z - lastZ;
				
				//计算移动的距离
				float distance = FloatMath.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
				
				// The change is divided by the elapsed milliseconds and multiplied by 10000. A
				// change of 16 m/s² over 101 ms gives about 1584, which is past the 1500
				// threshold.
				float speed = distance / diffTime * 10000;
				
				if (speed > 1500) {

					if (!isShake) {
						isShake = true;
					}
					
					// Without a listener, a shake is detected but nothing happens and sensing
					// continues.
					if (this.shakeListener != null)
					{
						//取消监听
						unregisterSensor();
						
						//手机震动
						long[] pattern = {500,200,500,200};
						// After a 500 ms wait the pattern vibrates twice for 200 ms, and repeat
						// index -1 plays it only once.
						vibrator.vibrate(pattern, -1);
						
						this.shakeListener.onShake();
					}
				}

				lastX = x;
				lastY = y;
				lastZ = z;
			}
			lastShakeTime = curTime;
		}
	}
}
