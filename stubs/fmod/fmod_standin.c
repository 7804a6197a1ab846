/*
 * Stand-in for the FMOD audio engine behind org.cocos2dx.javascript.FmodAudio's native methods
 * (a device library, not rebuilt here): built as libfmod.so and loaded by AppActivity where the
 * game loads its native library. It keeps the sounds and channels it plays: play answers a new
 * channel id and the duration of the WAV file at the path (id 0 when the file cannot be read),
 * stop/pause/resume act on that channel or on the music channel (a stopped channel's sound stays
 * loaded), release frees one channel with its sound and answers the channels still playing * 10000
 * + the sounds still loaded.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define MAX_CHANNELS 256

typedef struct {
    int id;         /* 0: a free slot; else the sound is loaded */
    int playing;    /* the channel is open */
    int duration_ms;
    int loop;
    int paused;
    float volume;
} channel;

static channel channels[MAX_CHANNELS];
static int next_id = 1;
static int music_id = 0;
static float music_volume = 1.0f;

static channel *find(int id) {
    for (int i = 0; i < MAX_CHANNELS; i++) {
        if (id != 0 && channels[i].id == id) {
            return &channels[i];
        }
    }
    return NULL;
}

static int open_count(int sounds) {
    int n = 0;
    for (int i = 0; i < MAX_CHANNELS; i++) {
        n += sounds ? channels[i].id != 0 : channels[i].playing;
    }
    return n;
}

/* Duration of a PCM WAV file in milliseconds; -1 when it is not one. */
static int wav_duration(const char *path) {
    FILE *f = fopen(path, "rb");
    if (f == NULL) {
        return -1;
    }
    unsigned char header[12];
    int result = -1;
    unsigned int byte_rate = 0;
    if (fread(header, 1, 12, f) == 12 && memcmp(header, "RIFF", 4) == 0 && memcmp(header + 8, "WAVE", 4) == 0) {
        unsigned char chunk[8];
        while (fread(chunk, 1, 8, f) == 8) {
            unsigned int size = chunk[4] | chunk[5] << 8 | chunk[6] << 16 | (unsigned int) chunk[7] << 24;
            if (memcmp(chunk, "fmt ", 4) == 0) {
                unsigned char fmt[16];
                if (size < 16 || fread(fmt, 1, 16, f) != 16) {
                    break;
                }
                byte_rate = fmt[8] | fmt[9] << 8 | fmt[10] << 16 | (unsigned int) fmt[11] << 24;
                fseek(f, size - 16, SEEK_CUR);
            } else if (memcmp(chunk, "data", 4) == 0) {
                if (byte_rate > 0) {
                    result = (int) ((unsigned long long) size * 1000 / byte_rate);
                }
                break;
            } else {
                fseek(f, size + (size & 1), SEEK_CUR);
            }
        }
    }
    fclose(f);
    return result;
}

static jobject cb_info(JNIEnv *env, int id, int duration) {
    jclass cls = (*env)->FindClass(env, "org/cocos2dx/javascript/CbInfo");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(II)V");
    return (*env)->NewObject(env, cls, init, id, duration);
}

static jobject play(JNIEnv *env, jstring path, jboolean loop, jfloat volume, int is_music) {
    const char *file = (*env)->GetStringUTFChars(env, path, NULL);
    int duration = wav_duration(file);
    (*env)->ReleaseStringUTFChars(env, path, file);
    channel *free_slot = NULL;
    for (int i = 0; i < MAX_CHANNELS && free_slot == NULL; i++) {
        if (channels[i].id == 0) {
            free_slot = &channels[i];
        }
    }
    if (duration < 0 || free_slot == NULL) {
        return cb_info(env, 0, 0);
    }
    if (is_music && music_id != 0) {
        channel *old = find(music_id);
        if (old != NULL) {
            old->id = 0;
            old->playing = 0;
        }
    }
    free_slot->id = next_id++;
    free_slot->playing = 1;
    free_slot->duration_ms = duration;
    free_slot->loop = loop;
    free_slot->paused = 0;
    free_slot->volume = is_music ? music_volume : volume;
    if (is_music) {
        music_id = free_slot->id;
    }
    return cb_info(env, free_slot->id, duration);
}

static void set_paused(int id, int paused) {
    channel *c = find(id);
    if (c != NULL) {
        c->paused = paused;
    }
}

static void set_all_paused(int paused) {
    for (int i = 0; i < MAX_CHANNELS; i++) {
        if (channels[i].id != 0) {
            channels[i].paused = paused;
        }
    }
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_main(JNIEnv *env, jobject self) {
    memset(channels, 0, sizeof channels);
    next_id = 1;
    music_id = 0;
}

JNIEXPORT jobject JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodPlay(JNIEnv *env, jobject self, jstring path, jboolean loop, jfloat volume) {
    return play(env, path, loop, volume, 0);
}

JNIEXPORT jobject JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodMusicPlay(JNIEnv *env, jobject self, jstring path, jboolean loop, jfloat volume) {
    return play(env, path, loop, volume, 1);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodStop(JNIEnv *env, jobject self, jint id) {
    channel *c = find(id);
    if (c != NULL) {
        c->playing = 0;
    }
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodStopMusic(JNIEnv *env, jobject self) {
    Java_org_cocos2dx_javascript_FmodAudio_fmodStop(env, self, music_id);
    music_id = 0;
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodPause(JNIEnv *env, jobject self, jint id) {
    set_paused(id, 1);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodPauseMusic(JNIEnv *env, jobject self) {
    set_paused(music_id, 1);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodPausedAllMusic(JNIEnv *env, jobject self) {
    set_all_paused(1);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodResume(JNIEnv *env, jobject self, jint id) {
    set_paused(id, 0);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodResumeMusic(JNIEnv *env, jobject self) {
    set_paused(music_id, 0);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodResumeAllMusic(JNIEnv *env, jobject self) {
    set_all_paused(0);
}

JNIEXPORT jint JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodRelease(JNIEnv *env, jobject self, jint id) {
    channel *c = find(id);
    if (c != NULL) {
        c->id = 0;
        c->playing = 0;
        if (id == music_id) {
            music_id = 0;
        }
    }
    return open_count(0) * 10000 + open_count(1);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodUpdate(JNIEnv *env, jobject self) {
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_FmodAudio_fmodSetMusicVolume(JNIEnv *env, jobject self, jfloat volume) {
    music_volume = volume;
    channel *c = find(music_id);
    if (c != NULL) {
        c->volume = volume;
    }
}
