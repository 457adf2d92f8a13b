// C side of the JNI glue for the libgojni stand-in (see jalriren.go): JNIEnv calls go through
// its function table, which Go can't call directly.
#include <jni.h>

jsize str_len(JNIEnv *env, jstring s);
void str_copy(JNIEnv *env, jstring s, jsize n, jchar *buf);
jstring str_new(JNIEnv *env, const jchar *buf, jsize n);
void throw_exc(JNIEnv *env, jstring msg);
jint refnum_of(JNIEnv *env, jobject o);
jobject new_api_client(JNIEnv *env, jint refnum);
