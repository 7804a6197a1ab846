/*
 * Gives JSON-string and int entry points that forward to native methods on one shared FmodAudio
 * instance. init stores the activity and runs native main. initFmod passes "FmodMgr.openFmodAudio"
 * to AppActivity.callFunc. The two play calls read path, loop and volume from JSON, call native
 * code and return the CbInfo as JSON text. The stop, pause, resume, release, volume and update
 * calls pass straight to native methods.
 */
package org.cocos2dx.javascript;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every static method calls through mInstance, so getInstance must run first; before that they
 * throw NullPointerException.
 */
public class FmodAudio {

    /**
     * Created by the first getInstance call and never reset in this class.
     */
    private static FmodAudio mInstance = null;
    /**
     * Sets mainActivity on this object but calls main on mInstance; the two are the same object
     * only when this instance came from getInstance.
     */
    public void init(AppActivity context) {
        this.mainActivity = context;
        mInstance.main();
        System.out.println("android: init");
    }

    public static FmodAudio getInstance() {
        if (null == mInstance) {
            mInstance = new FmodAudio();
        }

        return mInstance;
    }

    public static void initFmod() {
        System.out.println("android: init1");
        AppActivity mainActivity = mInstance.mainActivity;
        AppActivity.callFunc("FmodMgr.openFmodAudio", "");
    }

    public static String playFmod(String jsonParams) {
        System.out.println("android: play start");
        System.out.println(jsonParams);
        // Stays the failed reply (id 0) when the input can't be read or played.
        CbInfo info = new CbInfo(0, 0);

        try {
            JSONObject object = new JSONObject(jsonParams);
            String path = object.optString("path");
            // optBoolean gives false when loop is absent.
            boolean loop = object.optBoolean("loop");
            // A numeric volume such as 0.5 comes back from optString as "0.5" and parses. A
            // missing or non-numeric value makes parseFloat throw, and the catch leaves info at id
            // 0.
            float volume = Float.parseFloat(object.optString("volume"));
            info = mInstance.fmodPlay(path, loop, volume);
            // An id of 0 from native code is only logged; that CbInfo is still returned.
            if (info.id == 0) {
                System.out.println("android: play error:" + path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, id 3 with duration 2500 returns {"id":3,"duration":2.5}.
        return info.toString();
    }

    /**
     * Same steps as playFmod, but it calls fmodMusicPlay.
     */
    public static String playFmodMusic(String jsonParams) {
        System.out.println("android: playMusic start");
        System.out.println(jsonParams);
        // Stays the failed reply (id 0) when the input can't be read or played.
        CbInfo info = new CbInfo(0, 0);

        try {
            JSONObject object = new JSONObject(jsonParams);
            String path = object.optString("path");
            boolean loop = object.optBoolean("loop");
            float volume = Float.parseFloat(object.optString("volume"));
            info = mInstance.fmodMusicPlay(path, loop, volume);
            if (info.id == 0) {
                System.out.println("android: play error:" + path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info.toString();
    }

    public static void stopFmod(int channelId) {
        System.out.println("android: stop");
        mInstance.fmodStop(channelId);
    }

    public static void stopMusicFmod() {
        System.out.println("android: stopMusicFmod");
        mInstance.fmodStopMusic();
    }

    public static void pauseFmod(int channelId) {
        System.out.println("android: pause");
        mInstance.fmodPause(channelId);
    }

    public static void pauseMusicFmod() {
        System.out.println("android: pauseMusicFmod");
        mInstance.fmodPauseMusic();
    }

    public static void pauseAllMusicFmod() {
        System.out.println("android: fmodPausedAllMusic");
        mInstance.fmodPausedAllMusic();
    }

    public static void resumeFmod(int channelId) {
        System.out.println("android: resume");
        mInstance.fmodResume(channelId);
    }

    public static void resumeMusicFmod() {
        System.out.println("android: resumeMusicFmod");
        mInstance.fmodResumeMusic();
    }

    public static void resumeAllMusicFmod() {
        System.out.println("android: fmodResumeAllMusic");
        mInstance.fmodResumeAllMusic();
    }

    public static void releaseFmod(int channelId) {
        System.out.println("android: release :" + channelId);
        int released = mInstance.fmodRelease(channelId);
        // The native result packs two counts: channels above 10000, audio entries below.
        System.out.println("android: channelMap:" + released / 10000 + "audioMap:" + released % 10000);
    }

    public static void setMusicVolumeFmod(float volume) {
        System.out.println("android: setMusicVolumeFmod");
        mInstance.fmodSetMusicVolume(volume);
    }

    public static void setVolumeFmod(String jsonParams) {
        System.out.println("android: setVolume");
    }

    public static void updateFmod() {
        System.out.println("android: update");
        mInstance.fmodUpdate();
    }

    /**
     * Set by init; initFmod reads it through mInstance.
     */
    private AppActivity mainActivity = null;
    /**
     * The native methods are bound through JNI; calling one before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    private native void main();
    private native CbInfo fmodPlay(String path, boolean loop, float volume);
    private native CbInfo fmodMusicPlay(String path, boolean loop, float volume);
    private native void fmodStop(int channelId);
    /**
     * The public native methods can also be called directly on the instance, which skips the
     * logging done by the static wrappers.
     */
    public native void fmodStopMusic();
    private native void fmodPause(int channelId);
    public native void fmodPauseMusic();
    public native void fmodPausedAllMusic();
    private native void fmodResume(int channelId);
    public native void fmodResumeMusic();
    public native void fmodResumeAllMusic();
    private native int fmodRelease(int channelId);
    private native void fmodUpdate();
    public native void fmodSetMusicVolume(float volume);

}
