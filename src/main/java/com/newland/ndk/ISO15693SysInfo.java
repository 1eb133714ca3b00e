/*
 * Plain holder for one ISO 15693 card's system information, taken as an array by
 * JNI_iso15693GetPicc_SystemInfo.
 */
package com.newland.ndk;

public class ISO15693SysInfo {
	public char flags; /*接近标记*/
	public char infoFlags;	///< Information Flags
    public char dsfid; //(data storage format identifier) 数据存储格式标识符
    public char afi;
    public char memNumBlocks;
    public char memBlockSize;
    public char icReference;
    public byte[] uid = new byte[8];
    public void sysInfo_UID(byte[] uid_NDK){
		// Copies the whole source, so a source longer than eight bytes throws
		// IndexOutOfBoundsException.
		System.arraycopy(uid_NDK, 0, this.uid, 0, uid_NDK.length);
	}
}
