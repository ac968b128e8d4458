/*
 * Stand-in for the native library "game" (the cocos2dx engine with the game's Lua side): the six
 * JNI functions that com.telnovo.ares.ares declares. Each prints what Lua would receive, and logs
 * it through Android's log (tag "lua"), as a native library logs on Android.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

/* fmt's first char says what follows it: 'd' = a number and a string, 's' = two strings. */
static void lua(JNIEnv *env, const char *fmt, jint n, jstring a, jstring b)
{
	const char *sa = a ? (*env)->GetStringUTFChars(env, a, NULL) : "null";
	const char *sb = b ? (*env)->GetStringUTFChars(env, b, NULL) : "null";
	int size = (fmt[0] == 'd' ? snprintf(NULL, 0, fmt + 1, n, sa) : snprintf(NULL, 0, fmt + 1, sa, sb)) + 1;
	char *line = malloc(size);
	if (fmt[0] == 'd') snprintf(line, size, fmt + 1, n, sa); else snprintf(line, size, fmt + 1, sa, sb);
	printf("lua <- %s\n", line);
	fflush(stdout);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	jstring tag = (*env)->NewStringUTF(env, "lua"), msg = (*env)->NewStringUTF(env, line);
	(*env)->CallStaticIntMethod(env, log, i, tag, msg);
	(*env)->DeleteLocalRef(env, tag);
	(*env)->DeleteLocalRef(env, msg);
	(*env)->DeleteLocalRef(env, log);
	free(line);
	if (a) (*env)->ReleaseStringUTFChars(env, a, sa);
	if (b) (*env)->ReleaseStringUTFChars(env, b, sb);
}

JNIEXPORT void JNICALL Java_com_telnovo_ares_ares_nativeExecuteFuncMeldelixCallback(JNIEnv *env, jclass c, jint evtId, jstring str)
{
	lua(env, "dmeldelixCallback(%d, %s)", evtId, str, NULL);
}

JNIEXPORT void JNICALL Java_com_telnovo_ares_ares_nativeExecuteFunctionByHandler(JNIEnv *env, jclass c, jint handler)
{
	lua(env, "dhandler %d()", handler, NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_telnovo_ares_ares_nativeExecuteFunctionByHandlerWithString(JNIEnv *env, jclass c, jint handler, jstring str)
{
	lua(env, "dhandler %d(%s)", handler, str, NULL);
}

JNIEXPORT void JNICALL Java_com_telnovo_ares_ares_nativeExecuteGlobalFunction(JNIEnv *env, jclass c, jstring name)
{
	lua(env, "s%s()", 0, name, NULL);
}

JNIEXPORT void JNICALL Java_com_telnovo_ares_ares_nativeExecuteGlobalFunctionWithString(JNIEnv *env, jclass c, jstring name, jstring str)
{
	lua(env, "s%s(%s)", 0, name, str);
}

JNIEXPORT void JNICALL Java_com_telnovo_ares_ares_nativePurgeCacheData(JNIEnv *env, jclass c)
{
	lua(env, "dpurgeCacheData()", 0, NULL, NULL);
}
