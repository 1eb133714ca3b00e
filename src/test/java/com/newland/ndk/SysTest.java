/*
 * Checks the clock, device info, stopwatch and event calls of JniNdk against the loaded native
 * library and the JVM's own clock.
 */
package com.newland.ndk;

import static com.newland.ndk.JniNdk.*;
import static org.junit.Assert.*;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SysTest {
	static { System.loadLibrary("ndk"); }

	@Test public void clockReadsBackTheTimeSet() {
		TimeNewland t = new TimeNewland();
		// The year counts from 1900 and the month from 0, so this sets 2025-01-02 09:05:03.
		t.obj_year = 125; t.obj_mon = 0; t.obj_mday = 2; t.obj_hour = 9; t.obj_min = 5; t.obj_sec = 3;
		assertEquals(0, JNI_Sys_SetPosTime(t));
		TimeNewland read = new TimeNewland();
		JNI_Sys_GetPosTime(read);
		// The second may tick past 3 before the read.
		assertTrue(read.formatTime(), read.formatTime().matches("2025-1-2 9:5:[34]"));
		long[] s = new long[1];
		JNI_Sys_Time(s);
		long set = LocalDateTime.of(2025, 1, 2, 9, 5, 3).atZone(ZoneId.systemDefault()).toEpochSecond();
		assertTrue(s[0] - set <= 1 && s[0] >= set);
	}

	@Test public void posInfoIsKeptByType() {
		byte[] v = new byte[16];
		assertEquals(-1, JNI_Sys_GetPosInfo(99, 0, v));
		JNI_SYS_SetPosInfo(3, "SN123");
		assertEquals(0, JNI_Sys_GetPosInfo(3, 0, v));
		// trim removes the trailing zero bytes left in v.
		assertEquals("SN123", new String(v).trim());
	}

	@Test public void stopWatchMeasuresDelay() {
		int[] ms = new int[1];
		JNI_Sys_StartWatch();
		JNI_Sys_MsDelay(200);
		JNI_Sys_StopWatch(ms);
		assertTrue(ms[0] + " ms", ms[0] >= 200 && ms[0] < 1000);
	}

	@Test public void eventReportedOnRegisterAndResume() {
		List<String> got = new ArrayList<>();
		assertEquals(0, JNI_SYSRegisterEvent(1, 7, (type, id) -> got.add(type + ":" + id)));
		assertEquals(0, JNI_SYSSuspenedEvent(7));
		assertEquals(0, JNI_SYSResumeEvent(7));
		assertEquals(0, JNI_SYSUnRegisterEvent(7));
		assertEquals(-1, JNI_SYSResumeEvent(7));
		// Register and resume each report event 7 once, while suspend and unregister report
		// nothing; this check holds only if the callbacks run before the calls return.
		assertEquals(Arrays.asList("1:7", "1:7"), got);
	}
}
