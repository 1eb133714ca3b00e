package com.newland.ndk;

/** Called by the native side when an event registered with JNI_SYSRegisterEvent fires. */
public interface NotifyEventListener {
	void notifyEvent(int eventtype, int eventiD);
}
