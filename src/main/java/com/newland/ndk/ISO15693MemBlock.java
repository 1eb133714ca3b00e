package com.newland.ndk;

/**
 * Fields typed char are 16-bit unsigned in Java, so they hold 0 to 65535 and are never negative.
 */
public class ISO15693MemBlock {
	 public char flags;       ///< Flags field used to stored error code flag
	 public char errorCode;   ///< Error code 
	 public char securityStatus;  ///< Block Security Status (if corresponding flag set)
     public char blocknr;     ///< Block number
     public char actualSize;  /**< number of bytes in data */
     public byte[] data = new byte[4];	///< Block Data
	 /**
	  * Copies exactly data.length (4) bytes. A shorter source throws
	  * ArrayIndexOutOfBoundsException, and a longer one is cut to its first 4 bytes.
	  */
	 public void memBlock_data(byte[] data_NDK){
		 System.arraycopy(data_NDK, 0, this.data, 0, this.data.length);
	 }
}
