package com.fenravex.utrackme.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class MySensorsUtils implements SensorEventListener {
    /*Sensor Manager*/
    private SensorManager sensorManager;
    private double currentAccelValue;
    private double previousAccelValue;
    /*Acceleration (in g) above which a movement counts as a shake*/
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;

    private static final float SHAKE_THRESHOLD = 20;

    /* Shakes closer together than this are ignored. */
    private static final int SHAKE_SLOP_TIME_MS = 200;

    /* The shake count is reset when no shake occurred within this time. */
    private static final int SHAKE_COUNT_RESET_TIME_MS = 500;

    long startTime = 0L;
    int shakeCount = 0;

    public interface OnShakeListener {
        void onShake();

    }

    public MySensorsUtils(OnShakeListener shakeListener) {
        mShakeListener = shakeListener;
    }

    private OnShakeListener mShakeListener;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float gX, gY, gZ;
        long now = System.currentTimeMillis();

        /*One g value = 9.80665 m/s^2*/
        gX = x / SensorManager.GRAVITY_EARTH;
        gY = y / SensorManager.GRAVITY_EARTH;
        gZ = z / SensorManager.GRAVITY_EARTH;

        float gForce = (float) Math.sqrt((gX * gX + gY * gY + gZ * gZ));

        /*gforce will be close to 1 when there is no movement*/
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {


            if (startTime + SHAKE_SLOP_TIME_MS > now) {
                Log.d("TAG", "onSensorChanged: greater than now");
                return;
            }
            if (startTime + SHAKE_COUNT_RESET_TIME_MS < now) {
                Log.d("TAG", "onSensorChanged: less than now");
                shakeCount = 0;
            }
            startTime = now;
            shakeCount++;
            Log.d("onSensorShakeCount", "onSensorShakeCount: " + shakeCount);

            if (shakeCount > 8) {
                mShakeListener.onShake();
                resetShakeDetection();
            }
        }


    }

    private void resetShakeDetection() {
        startTime = 0;
        shakeCount = 0;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
