/*
 * Checks keys loaded into the secure module and the software ciphers against the JDK's Cipher,
 * with DESede under KEY as the reference.
 */
package com.newland.ndk;

import static com.newland.ndk.JniNdk.*;
import static org.junit.Assert.*;

import java.math.BigInteger;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class SecTest {
	static { System.loadLibrary("ndk"); }
	static final byte MAC = 2, I = 1;	///< the stand-in's MAC key category, and a key index
	static final byte[] KEY = hex("0123456789ABCDEFFEDCBA9876543210"), DATA = "sixteen byte msg".getBytes();

	/**
	 * BigInteger drops leading zero bytes and adds a sign byte when the top bit is set; both
	 * strings here start with a nonzero byte below 80, so each gives exactly 16 bytes.
	 */
	static byte[] hex(String s) { return new BigInteger(s, 16).toByteArray(); }

	/** The JDK's 3DES encryption under KEY, with a zero IV in CBC. */
	static byte[] desede(String mode, byte[] in) throws Exception {
		byte[] k = Arrays.copyOf(KEY, 24);
		// Copying the first 8 bytes to the end gives the 24-byte form K1 K2 K1.
		System.arraycopy(KEY, 0, k, 16, 8);
		Cipher c = Cipher.getInstance("DESede/" + mode + "/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"), mode.equals("CBC") ? new IvParameterSpec(new byte[8]) : null);
		return c.doFinal(in);
	}

	@Test public void keyGivesKcvDesAndMacUntilDeleted() throws Exception {
		SecKcvInfo kcv = new SecKcvInfo();
		byte[] out = new byte[16], mac = new byte[8];
		JNI_Sec_LoadKey(MAC, I, (byte) 0, (byte) 0, 0, KEY, kcv);
		assertEquals(4, kcv.len);
		// The check value is the first 4 bytes of 3DES-ECB over 8 zero bytes.
		assertArrayEquals(Arrays.copyOf(desede("ECB", new byte[8]), 4), Arrays.copyOf(kcv.checkBuf, 4));
		JNI_Sec_CalcDes(MAC, I, DATA, 16, out, (byte) 0);
		assertArrayEquals(desede("ECB", DATA), out);
		// Mode 1 decrypts in place, turning the ciphertext in out back into DATA.
		JNI_Sec_CalcDes(MAC, I, out, 16, out, (byte) 1);
		assertArrayEquals(DATA, out);
		JNI_Sec_GetMac(I, DATA, 13, mac, (byte) 0);
		byte[] padded = Arrays.copyOf(Arrays.copyOf(DATA, 13), 16);
		// The MAC over 13 bytes is the last CBC block after zero padding to 16.
		assertArrayEquals(Arrays.copyOfRange(desede("CBC", padded), 8, 16), mac);
		JNI_Sec_KeyDelete(MAC, I);
		assertEquals(-1, JNI_Sec_GetKcv(MAC, I, kcv));
		assertEquals(-1, JNI_Sec_CalcDes(MAC, I, DATA, 16, out, (byte) 0));
	}

	@Test public void softwareCiphers() throws Exception {
		byte[] out = new byte[16], sm4 = new byte[32], c1 = hex("681EDF34D206965E86B3E94F536E4246");
		JNI_Alg_TDes(KEY, DATA, out, 16, 0);
		assertArrayEquals(desede("ECB", DATA), out);
		JNI_Alg_SM4Compute(KEY, KEY, 16, out, null, (byte) 0);
		assertArrayEquals(c1, out);	// the standard's example
		// With an all-zero input, the first output block depends only on the IV KEY and the key.
		JNI_Alg_SM4Compute(KEY, new byte[32], 32, sm4, KEY, (byte) 2);
		assertArrayEquals(c1, Arrays.copyOf(sm4, 16));	// zeros after the IV KEY
		// Mode 3 with the same key and IV must undo mode 2 and return the zeros.
		JNI_Alg_SM4Compute(KEY, sm4, 32, sm4, KEY, (byte) 3);
		assertArrayEquals(new byte[32], sm4);
	}
}
