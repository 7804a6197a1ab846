/*
 * Wraps one of three deferred jobs in a Runnable so it can run later: a reward ad result passed to
 * FzGameSdk, a suggested-event prediction for a clicked button, or a DefaultScheduler step for a
 * transport event. Each constructor sets kind and fills the four generic slots, and run switches
 * on kind and casts the slots back. The slot order differs between kinds, so a constructor's
 * assignments and the matching branch in run must always change together.
 */
package com.quarivik.hw.api

import com.facebook.appevents.ml.c
import com.facebook.appevents.ml.e
import com.facebook.appevents.suggestedevents.b
import com.facebook.appevents.suggestedevents.f
import com.facebook.c0
import com.facebook.internal.r0
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import org.json.JSONObject
import java.util.Locale

class DeferredTask : Runnable {
    override fun run() {
        when(kind){
            // The slots go back in handleRewardAdResult's order: first, then the listener in
            // fourth, the message in second, and fzAdType in third.
            0 -> {
                FzGameSdk.handleRewardAdResult(
                    first as Int?,
                    fourth as FzAdListener?,
                    second as String?,
                    third as Int?
                )
            }
            1 -> {
                val json: JSONObject = first as JSONObject
                val buttonText = second as String
                val suggestedEvents = third as f
                val pathID = fourth as String
                val clazz: Class<f> = f::class.java
                // When the crash shield flags the class, the job returns at once and no prediction
                // runs.
                if (com.facebook.internal.instrument.crashshield.a_2.b(clazz)) return
                try {
                    try {
                        val appContext = c0.a()
                        // If no activity name is found, !! throws, and the inner catch silently
                        // swallows that exception.
                        val activityName = r0.n(appContext)!!.lowercase(Locale.getDefault())

                        // cal ml
                        val textFeature = com.facebook.appevents.suggestedevents.a_2.a(
                            activityName,
                            json
                        )
                        val dense = com.facebook.appevents.suggestedevents.a_2.c(buttonText, suggestedEvents.d, activityName)

                        // model check
                        if (textFeature != null) {
                            val eventType = e.f(
                                c.MTML_APP_EVENT_PREDICTION,
                                arrayOf(textFeature),
                                arrayOf(dense)
                            )
                            if (eventType != null) {
                                val event = eventType[0]
                                b.a(pathID, event)
                                // Each label, "other" included, is recorded under pathID first,
                                // but "other" is not passed on.
                                if ("other" == event) {
                                    return
                                }
                                com.facebook.appevents.a_2.y(
                                    event,
                                    buttonText,
                                    textFeature
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // prediction failures are ignored
                    }
                } catch (t: Throwable) {
                    // Only throwables that are not Exceptions reach here, because the inner catch
                    // takes every Exception.
                    com.facebook.internal.instrument.crashshield.a_2.a(clazz, t)
                }
            }
            else -> {
                // Every kind other than 0 and 1 runs this scheduler step, with the slots read back
                // as scheduler, context, callback, then event.
                DefaultScheduler.a(
                    first as DefaultScheduler,
                    third as TransportContext,
                    fourth as TransportScheduleCallback,
                    second as EventInternal
                )
            }
        }
    }

    /**
     * run switches on kind, and the slots below hold that kind's arguments in the order its
     * constructor assigns them.
     */
    @JvmField val kind:Int
    @JvmField val first:Any?
    @JvmField val second:Any?
    @JvmField val third:Any?
    @JvmField val fourth:Any?

    constructor(first: Int?, last: FzAdListener?, message: String?, fzAdType: Int?){
        kind = 0
        this.first = first
        this.fourth = last
        this.second = message
        this.third =  fzAdType
    }


    constructor(json: JSONObject, buttonText: String, suggestedEvents: f, pathID:String) {
        kind = 1
        this.first = json
        this.second = buttonText
        this.third = suggestedEvents
        this.fourth = pathID
    }
    constructor(defaultScheduler: DefaultScheduler, transportContext: TransportContext, callback: TransportScheduleCallback, eventInternal: EventInternal) {
        kind = 2
        this.first = defaultScheduler
        this.third = transportContext
        this.fourth = callback
        this.second = eventInternal
    }

}
