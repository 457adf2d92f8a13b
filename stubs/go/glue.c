// C side of the JNI glue for the libgojni stand-in (see jalriren.go): JNIEnv helpers and the
// RegisterNatives tables that go.Seq binds into each class loader's jalriren classes.
#include <string.h>
#include "glue.h"
#include "_cgo_export.h"

jsize str_len(JNIEnv *env, jstring s) { return s == NULL ? 0 : (*env)->GetStringLength(env, s); }

void str_copy(JNIEnv *env, jstring s, jsize n, jchar *buf) { (*env)->GetStringRegion(env, s, 0, n, buf); }

jstring str_new(JNIEnv *env, const jchar *buf, jsize n) {
    static const jchar empty = 0;
    return (*env)->NewString(env, n == 0 ? &empty : buf, n);
}

void throw_exc(JNIEnv *env, jstring msg) {
    jclass c = (*env)->FindClass(env, "java/lang/Exception");
    jmethodID init = (*env)->GetMethodID(env, c, "<init>", "(Ljava/lang/String;)V");
    (*env)->Throw(env, (jthrowable)(*env)->NewObject(env, c, init, msg));
}

jint refnum_of(JNIEnv *env, jobject o) {
    jclass c = (*env)->GetObjectClass(env, o);
    return (*env)->GetIntField(env, o, (*env)->GetFieldID(env, c, "refnum", "I"));
}

// Called from Jalriren.newApiClient, so FindClass uses that class's loader.
jobject new_api_client(JNIEnv *env, jint refnum) {
    jclass c = (*env)->FindClass(env, "jalriren/ApiClient");
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(I)V"), refnum);
}

#define S "Ljava/lang/String;"

static JNINativeMethod jalrirenMethods[] = {
    {"_init", "()V", (void *)jalrirenInit},
    {"newApiClient", "()Ljalriren/ApiClient;", (void *)jalrirenNewApiClient},
};

static JNINativeMethod apiClientMethods[] = {
    {"__NewApiClient", "()I", (void *)apiNew},
    {"setUrl", "(" S ")Z", (void *)apiSetUrl},
    {"buildLiveStreamURL", "(" S S S S ")" S, (void *)apiBuildLiveStreamURL},
    {"buildMovieStreamURL", "(" S S S S ")" S, (void *)apiBuildMovieStreamURL},
    {"buildSeriesStreamURL", "(" S S S S ")" S, (void *)apiBuildSeriesStreamURL},
    {"m3UPlaylist", "(" S ")" S, (void *)apiM3UPlaylist},
    {"getSeriesInfo", "(" S S S ")" S, (void *)apiGetSeriesInfo},
};

// go.Seq.register(Class): binds the natives of one jalriren class, picked by its name.
JNIEXPORT void JNICALL Java_go_Seq_register(JNIEnv *env, jclass seq, jclass c) {
    jmethodID getName = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, c), "getName", "()" S);
    jstring name = (jstring)(*env)->CallObjectMethod(env, c, getName);
    const char *s = (*env)->GetStringUTFChars(env, name, NULL);
    if (strcmp(s, "jalriren.Jalriren") == 0) {
        (*env)->RegisterNatives(env, c, jalrirenMethods, sizeof jalrirenMethods / sizeof *jalrirenMethods);
    } else if (strcmp(s, "jalriren.ApiClient") == 0) {
        (*env)->RegisterNatives(env, c, apiClientMethods, sizeof apiClientMethods / sizeof *apiClientMethods);
    }
    (*env)->ReleaseStringUTFChars(env, name, s);
}
