/*
 * One shared listener follows the step-counter sensor. register binds it to an activity's
 * SensorManager, and every event stores the sensor's running total in steps. observeSteps adds a
 * separate listener that reports each later event minus the total held at the time of the call.
 */
package com.zm.sport_zy.util

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** Reads the step-counter sensor: the steps counted so far, and the steps that arrive after a call. */
class StepManager private constructor() : SensorEventListener {

    companion object {
        val instance by lazy { StepManager() }
    }

    private var sensorManager: SensorManager? = null
    private var steps = 0

    /** Starts counting anew on the activity's sensors, in place of any earlier registration. */
    fun register(activity: Activity) {
        // Unregistering the earlier binding first keeps this listener registered only once across
        // repeated calls.
        sensorManager?.unregisterListener(this)
        steps = 0
        val manager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = manager
        // Without a step counter nothing is registered, and currentSteps stays 0.
        manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            manager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun currentSteps() = steps

    /** Calls observer with the steps counted since this call, as the sensor reports them. */
    fun observeSteps(samplingPeriodUs: Int, maxReportLatencyUs: Int, observer: (Int) -> Unit) {
        // Returns without ever calling observer if register never ran or the device has no step
        // counter.
        val manager = sensorManager ?: return
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        // For example, if steps is 1200 now and a later event reports 1215, observer gets 15.
        // Before the first event steps is 0, so observer gets the raw total.
        val from = steps
        manager.registerListener(object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                observer(event.values[0].toInt() - from)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }, sensor, samplingPeriodUs, maxReportLatencyUs)
    }

    override fun onSensorChanged(event: SensorEvent) {
        steps = event.values[0].toInt()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
