/* native-lib: the app's own JNI library. Each endpoint method returns "::<path>", a path of the
 * server stand-in's API; the server address comes from com.lanribex.topup.utils.Base. */
#include <jni.h>
