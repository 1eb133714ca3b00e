/*
 * Checks the terminal file system, the secure module's separate file store and the printer output
 * through JniNdk calls on the loaded native library.
 */
package com.newland.ndk;

import static com.newland.ndk.JniNdk.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;

public class FileTest {
	static { System.loadLibrary("ndk"); }

	@Test public void terminalFileWrittenReadAndRemoved() {
		JNI_FsFormat();
		assertEquals(-1, JNI_FsOpen("a", "r"));
		int h = JNI_FsOpen("a", "w");
		assertEquals(5, JNI_FsWrite(h, "hello".getBytes(), 5));
		// Origin 2 counts from the end, so -2 in the 5-byte file gives position 3.
		assertEquals(0, JNI_FsSeek(h, -2, 2));
		assertEquals(3, JNI_FsTell(h));
		JNI_FsSeek(h, 1, 0);
		byte[] b = new byte[4];
		assertEquals(4, JNI_FsRead(h, b, 4));
		assertEquals("ello", new String(b));
		assertEquals(0, JNI_FsClose(h));
		assertEquals(5, JNI_FsFileSize("a"));
		assertEquals(0, JNI_FsRename("a", "b"));
		// A missing file gives -1, so this shows that the rename moved the name.
		assertEquals(-1, JNI_FsExist("a"));
		assertEquals(0, JNI_FsTruncate("b", 2));
		assertEquals(2, JNI_FsFileSize("b"));
		assertEquals(0, JNI_FsDel("b"));
		assertEquals(-1, JNI_FsExist("b"));
	}

	@Test public void fileCopiedIntoSecureModule() {
		int h = JNI_FsOpen("key", "w");
		JNI_FsWrite(h, "secret".getBytes(), 6);
		JNI_FsClose(h);
		assertEquals(0, JNI_CopyFileToSecMod("key", "k1"));
		h = JNI_SP_FsOpen("k1", "r");
		byte[] b = new byte[6];
		assertEquals(6, JNI_SP_FsRead(h, b, 6));
		assertEquals("secret", new String(b));
		JNI_SP_FsClose(h);
		// The copy lives only in the secure module's store, so the terminal file system has no
		// "k1".
		assertEquals(-1, JNI_FsExist("k1"));
	}

	@Test public void printedPageReachesPrinterFile() throws Exception {
		Path f = Paths.get(System.getenv("NDK_PRINTER"));
		// Deleting first keeps an old printer file from passing the check.
		Files.deleteIfExists(f);
		JNI_Print_Str("dropped by init");
		// Init discards text queued before it, so the expected output lacks the first string.
		JNI_Print_Init(0);
		JNI_Print_Str("TOTAL 1.00\n");
		JNI_Print_Image(384, 80, 0, new byte[10]);
		assertEquals(0, JNI_Print_Start());
		assertEquals("TOTAL 1.00\n[image 384x80]\n", new String(Files.readAllBytes(f)));
	}
}
