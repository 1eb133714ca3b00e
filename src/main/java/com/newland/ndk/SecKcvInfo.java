package com.newland.ndk;

public class SecKcvInfo {
	public int checkMode;	///< Check mode
	public int len;	///< Number of bytes in checkBuf
	public byte[] checkBuf = new byte[8];	///< Key check value
}
