/*
 * Runs card and keypad calls from JniNdk through the loaded native library and checks each reply
 * against fixed bytes, environment variables or data written earlier in the same test. Replies
 * land in b, with their lengths in n, and only the first n[0] bytes of b are compared.
 */
package com.newland.ndk;

import static com.newland.ndk.JniNdk.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class CardTest {
	static { System.loadLibrary("ndk"); }
	static final byte[] APDU = {0, (byte) 0xA4, 4, 0, 2, 0x3F, 0}, ECHO = {0x3F, 0, (byte) 0x90, 0};
	/**
	 * JUnit makes a new instance for each test method, so these buffers start zeroed in every
	 * test.
	 */
	byte[] b = new byte[16];
	int[] n = new int[3];

	@Test public void iccEchoesApdu() {
		// Only slot 0 is expected to power up; slot 1 fails with -1.
		assertEquals(-1, JNI_Icc_PowerUp(1, b, n));
		assertEquals(0, JNI_Icc_PowerUp(0, b, n));
		JNI_Icc_Rw(0, APDU.length, APDU, n, b);
		assertArrayEquals(ECHO, Arrays.copyOf(b, n[0]));
	}

	@Test public void magneticTracksFromEnvironment() {
		byte[] t1 = new byte[79], t2 = new byte[40];
		JNI_Mag_Swiped(b);
		assertEquals(1, b[0]);
		JNI_Mag_ReadNormal(t1, t2, b, n);
		assertEquals(System.getenv("NDK_TRACK1"), new String(t1, 0, n[0]));
		assertEquals(System.getenv("NDK_TRACK2"), new String(t2, 0, n[1]));
		// The third track is expected to be empty.
		assertEquals(0, n[2]);
	}

	@Test public void keypadGivesTypedKeys() {
		JNI_Kb_GetCode(1000, n);
		assertEquals('1', n[0]);
		JNI_Kb_GetInput(b, 3, 1, n, (byte) 0, 1000, (byte) 1);
		assertEquals("123", new String(b, 0, n[0]));
		// Asking with 8 and 5 in place of 3 and 1 must fail with -1.
		assertEquals(-1, JNI_Kb_GetInput(b, 8, 5, n, (byte) 0, 1000, (byte) 1));
	}

	@Test public void contactlessCardApduAndMemory() {
		byte[] block = "mifare block 04.".getBytes();
		JNI_Rfid_PiccApdu(APDU.length, APDU, n, b);
		assertArrayEquals(ECHO, Arrays.copyOf(b, n[0]));
		// The length is set before the write; block 4 covers bytes 64 to 79.
		n[0] = 16;
		JNI_Rfid_M1Write((byte) 4, n, block);
		JNI_Rfid_M1Read((byte) 4, n, b);
		assertArrayEquals(block, b);
		assertEquals(-1, JNI_Rfid_M1Read((byte) 64, n, b));
		JNI_Rfid_M0Write((byte) 17, n, "PAGE".getBytes());
		JNI_Rfid_M0Read((byte) 16, n, b);
		// Pages are four bytes, so page 16 starts at byte 64, like block 4, and page 17 covers
		// bytes 68 to 71: "PAGE" replaces "re b" in "mifare block 04.", giving this string.
		assertEquals("mifaPAGElock 04.", new String(b));
	}

	@Test public void felicaPollAnswersSystemCode() {
		FelicaParam p = new FelicaParam();
		p.requestCode = 1;
		p.systemCode = new byte[] {(byte) 0x88, (byte) 0xB4};
		byte[] q = new byte[32];
		JNI_FelicaPoll(p, q, n);
		// The 19-byte reply carries the polled system code in bytes 17 and 18.
		assertEquals(19, n[0]);
		assertArrayEquals(p.systemCode, Arrays.copyOfRange(q, 17, 19));
	}

	@Test public void iso15693TagBlocks() {
		ISO15693ProxCard[] cards = new ISO15693ProxCard[1];
		ISO15693SysInfo[] info = new ISO15693SysInfo[1];
		ISO15693MemBlock[] r = new ISO15693MemBlock[2];
		ISO15693MemBlock w = new ISO15693MemBlock();
		JNI_ISO15693_Inventory((byte) 1, (byte) 0, b, cards);
		JNI_iso15693GetPicc_SystemInfo(cards[0], info);
		assertEquals(28, info[0].memNumBlocks);
		assertArrayEquals(cards[0].uid, info[0].uid);
		w.data = new byte[] {1, 2, 3, 4};
		JNI_iso15693Write_SingleBlock(cards[0], w, 27);
		JNI_iso15693Read_SingleBlock(cards[0], 27, r);
		assertArrayEquals(w.data, r[0].data);
		JNI_iso15693Read_MultipleBlocks(cards[0], 26, 2, r);
		assertEquals(26, r[0].blocknr);
		assertArrayEquals(w.data, r[1].data);
		// The blocks run from 0 to 27, so two blocks from 27 would need block 28, and the read
		// fails.
		assertEquals(-1, JNI_iso15693Read_MultipleBlocks(cards[0], 27, 2, r));
	}
}
