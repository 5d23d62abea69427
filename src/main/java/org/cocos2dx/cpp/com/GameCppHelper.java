/*
 * Declares four static methods implemented in native code; that library must be loaded before any
 * of them is called, or the call throws UnsatisfiedLinkError.
 */
package org.cocos2dx.cpp.com;

import android.content.Context;

public class GameCppHelper {

    public static native String check(Context context);
    public static native String paySuccess(String skuDetail);
    public static native String payFail(String skuDetail);
    public static native String showVidoAdSuccess(String config);
}
