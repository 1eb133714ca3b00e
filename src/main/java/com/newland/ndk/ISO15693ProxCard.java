package com.newland.ndk;

public class ISO15693ProxCard { 
    public char flags; /*接近标记*/
	public char dsfid; //(data storage format identifier) 数据存储格式标识符
	public byte[] uid = new byte[8];
	public short crc;   //接近标记的循环冗余校验值
	/**
	 * Copies the whole source. More than 8 bytes throws; fewer leaves the trailing bytes of uid as
	 * they were.
	 */
	public void card_UID(byte[] uid_NDK){
		System.arraycopy(uid_NDK, 0, this.uid, 0, uid_NDK.length);
	}
}
