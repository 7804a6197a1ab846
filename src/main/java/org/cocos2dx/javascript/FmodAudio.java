package org.cocos2dx.javascript;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every static method calls through mInstace, so getInstance must run first; before that they
 * throw NullPointerException.
 */
public class FmodAudio {

    private static FmodAudio mInstace = null;
    public void init(AppActivity context) {
        this.mainActive = context;
        mInstace.main();
        System.out.println("android: init");
    }

    /**
     * Creates the single instance on first call and returns that same one afterwards.
     */
    public static FmodAudio getInstance() {
        if (null == mInstace) {
            mInstace = new FmodAudio();
        }

        return mInstace;
    }

    /**
     * Only triggers the script function FmodMgr.openFmodAudio with an empty argument string.
     */
    public static void initFmod() {
        System.out.println("android: init1");
        AppActivity mainActive = mInstace.mainActive;
        AppActivity.callFunc("FmodMgr.openFmodAudio", "");
    }

    /**
     * Input is JSON with path, loop and volume; the reply is CbInfo's JSON, id plus duration in
     * seconds.
     */
    public static String playFmod(String _client) {
        System.out.println("android: play start");
        System.out.println(_client);
        // Stays the failed reply (id 0) when the input can't be read or played.
        CbInfo info = new CbInfo(0, 0);

        try {
            JSONObject object = new JSONObject(_client);
            String path = object.optString("path");
            boolean loop = object.optBoolean("loop");
            // Volume is read as a string and parsed, so both 0.5 and "0.5" are accepted.
            float volume = Float.parseFloat(object.optString("volume"));
            object.optString("channelgroup");
            info = mInstace.fmodPlay(path, loop, volume);
            // An id of 0 means the native player failed; it is only logged, and the zero id is
            // still returned.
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

    /**
     * Same input and reply format as playFmod, played through the native music path.
     */
    public static String playFmodMusic(String _client) {
        System.out.println("android: playMusic start");
        System.out.println(_client);
        // Stays the failed reply (id 0) when the input can't be read or played.
        CbInfo info = new CbInfo(0, 0);

        try {
            JSONObject object = new JSONObject(_client);
            String path = object.optString("path");
            boolean loop = object.optBoolean("loop");
            float volume = Float.parseFloat(object.optString("volume"));
            object.optString("channelgroup");
            info = mInstace.fmodMusicPlay(path, loop, volume);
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

    public static void stopFmod(int channel_id) {
        System.out.println("android: stop");
        mInstace.fmodStop(channel_id);
    }

    public static void stopMusicFmod() {
        System.out.println("android: stopMusicFmod");
        mInstace.fmodStopMusic();
    }

    public static void pauseFmod(int channel_id) {
        System.out.println("android: pause");
        mInstace.fmodPause(channel_id);
    }

    public static void pauseMusicFmod() {
        System.out.println("android: pauseMusicFmod");
        mInstace.fmodPauseMusic();
    }

    public static void pauseAllMusicFmod() {
        System.out.println("android: fmodPausedAllMusic");
        mInstace.fmodPausedAllMusic();
    }

    public static void resumeFmod(int channel_id) {
        System.out.println("android: resume");
        mInstace.fmodResume(channel_id);
    }

    public static void resumeMusicFmod() {
        System.out.println("android: resumeMusicFmod");
        mInstace.fmodResumeMusic();
    }

    public static void resumeAllMusicFmod() {
        System.out.println("android: fmodResumeAllMusic");
        mInstace.fmodResumeAllMusic();
    }

    public static void releaseFmod(int channel_id) {
        System.out.println("android: release :" + channel_id);
        // For example 30007 prints 3 channels and 7 audio entries; an audio count of 10000 or more
        // shifts into the channel figure.
        int released = mInstace.fmodRelease(channel_id);
        // The native result packs two counts: channels above 10000, audio entries below.
        System.out.println("android: channelMap:" + released / 10000 + "audioMap:" + released % 10000);
    }

    public static void setMusicVolumeFmod(float volume) {
        System.out.println("android: setMusicVolumeFmod");
        mInstace.fmodSetMusicVolume(volume);
    }

    public static void setVolumeFmod(String _client) {
        System.out.println("android: setVolume");
    }

    public static void updateFmod() {
        System.out.println("android: update");
        mInstace.fmodUpdate();
    }

    private AppActivity mainActive = null;
    /**
     * JNI methods: the native library has to be loaded before the first call, or it throws
     * UnsatisfiedLinkError.
     */
    private native void main();
    private native CbInfo fmodPlay(String path, boolean loop, float volume);
    private native CbInfo fmodMusicPlay(String path, boolean loop, float volume);
    private native void fmodStop(int channelId);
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
