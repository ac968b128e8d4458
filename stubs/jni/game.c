/*
 * Stand-in for the native library "game" (the cocos2dx engine with the game's Lua side): the six
 * JNI functions that com.telnovo.ares.ares declares. Each prints what Lua would receive.
 */
#include <jni.h>
#include <stdio.h>

/* fmt's first char says what follows it: 'd' = a number and a string, 's' = two strings. */
static void lua(JNIEnv *env, const char *fmt, jint n, jstring a, jstring b)
{
	const char *sa = a ? (*env)->GetStringUTFChars(env, a, NULL) : "null";
	const char *sb = b ? (*env)->GetStringUTFChars(env, b, NULL) : "null";
	printf("lua <- ");
	if (fmt[0] == 'd') printf(fmt + 1, n, sa); else printf(fmt + 1, sa, sb);
	printf("\n");
	fflush(stdout);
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
