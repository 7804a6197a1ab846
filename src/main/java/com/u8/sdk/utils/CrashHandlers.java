/*
 * Process-wide singleton that installs itself as the default uncaught exception handler on the
 * first getInstance. It logs each crash with the last uid set, then chains to the handler that was
 * in place before it.
 */
package com.u8.sdk.utils;

/**
 * 崩溃记录：未捕获异常连同当前用户 id 写入日志，再交给原处理器
 */
public class CrashHandlers implements Thread.UncaughtExceptionHandler {
	private static CrashHandlers instance;
	private final Thread.UncaughtExceptionHandler previous;
	private volatile String sdkUid = "";

	private CrashHandlers() {
		// The previous handler is read before it is replaced, so chaining reaches the earlier
		// handler rather than this one.
		previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public static synchronized CrashHandlers getInstance() {
		if (instance == null) {
			instance = new CrashHandlers();
		}
		return instance;
	}

	public void setSDKUID(String uid) {
		sdkUid = uid;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		android.util.Log.e("CrashHandlers", "crash of user " + sdkUid + " on " + thread.getName(), e);
		// previous is null when no default handler was set before; the crash is then only logged
		// here.
		if (previous != null) {
			previous.uncaughtException(thread, e);
		}
	}
}
