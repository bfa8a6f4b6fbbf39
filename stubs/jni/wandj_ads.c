/*
 * Stand-in for the ad SDK's native library libWanDJ-Ads: the app reads its ad keys and tags
 * from here. The real ones are not rebuilt; each answers an empty string.
 */
#include <jni.h>

static jstring empty(JNIEnv *env)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_valtaza_longer_memory_ui_Splash_getAdsAppID(JNIEnv *env, jobject self)
{
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_valtaza_longer_memory_ui_Splash_getAdsAppKey(JNIEnv *env, jobject self)
{
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_valtaza_longer_memory_ui_Splash_getTagBanner(JNIEnv *env, jobject self)
{
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_valtaza_longer_memory_ui_Splash_getTagInterstitialWindget(JNIEnv *env, jobject self)
{
    return empty(env);
}
