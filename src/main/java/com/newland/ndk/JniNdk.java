/*
 * Declares only static native methods, grouped by name prefix: Fs and SP_Fs, Print and Prn, Sec,
 * Alg, Icc, Mag, Kb, Rfid, Sys, and ISO15693, Felica and Mifare calls. None has a Java body, so
 * the native library holding them must be registered before the first call, or the JVM throws
 * UnsatisfiedLinkError. All but one return an int status. Java passes primitives by value, so any
 * other result can come back only through caller-allocated arrays or objects such as the ISO 15693
 * holders and TimeNewland. The class keeps no Java state, so each int handle or event id is
 * tracked by the caller.
 */
package com.newland.ndk;

public class JniNdk {
	public static native int JNI_FsOpen(String fileName, String mode);
	
	public static native int JNI_FsClose(int handle);
	
	/**
	 * writeLen is passed apart from the array and Java does not check it against data.length here,
	 * so the caller keeps it within the buffer.
	 */
	public static native int JNI_FsWrite(int handle, byte[] data, int writeLen);
	
	/**
	 * As with writing, readLen is not checked against buf.length on the Java side; the caller
	 * sizes buf first.
	 */
	public static native int JNI_FsRead(int handle, byte[] buf, int readLen);
	
	public static native int JNI_FsDel(String fileName);

	/**
	 * offset is the only long among the file calls, while JNI_FsFileSize and JNI_FsTell return a
	 * plain int.
	 */
	public static native int JNI_FsSeek(int handle, long offset, int fromwhere);
	
	public static native int JNI_FsFileSize(String fileName);
	
	public static native int JNI_FsRename(String oldName, String newName);
	
	public static native int JNI_FsExist(String fileName);
	
	public static native int JNI_FsTruncate(String filename, int size);
	
	public static native int JNI_FsTell(int handle);
	
	public static native int JNI_FsFormat();

	public static native int JNI_CopyFileToSecMod(String srcfile, String destFileName);
	
	/**
	 * Each of the twelve Fs calls above has an SP_ counterpart with the same parameter types;
	 * JNI_CopyFileToSecMod has none.
	 */
	public static native int JNI_SP_FsOpen(String fileName, String mode);
	
	public static native int JNI_SP_FsClose(int handle);
	
	public static native int JNI_SP_FsRead(int handle, byte[] buf, int len);
	
	public static native int JNI_SP_FsWrite(int handle, byte[] data, int writeLen);
	
	public static native int JNI_SP_FsSeek(int handle, long offset, int fromwhere);
	
	public static native int JNI_SP_FsDel(String spFileName);
	
	public static native int JNI_SP_FsFileSize(String spFileName);
	
	public static native int JNI_SP_FsRename(String oldName, String newName);
	
	public static native int JNI_SP_FsExist(String spFileName);
	
	public static native int JNI_SP_FsTruncate(String filename, int size);
	
	public static native int JNI_SP_FsTell(int handle);
	
	public static native int JNI_SP_FsFormat();
	
	public static native int JNI_Print_Init(int mode);
	
	public static native int JNI_Print_Start();
	
	public static native int JNI_Print_Str(String context);
	
	/**
	 * imgfile is raw bytes, unlike JNI_Print_Png and JNI_PrnPngFile below, which take a file name
	 * String.
	 */
	public static native int JNI_Print_Image(int width, int length, int mode, byte[] imgfile);
	
	public static native int JNI_Print_GetVersion(byte[] version);
	
	public static native int JNI_Print_SetFont(int EN, int CH);
	
	public static native int JNI_Print_GetStatus();
	
	public static native int JNI_Print_SetMode(int mode, int isTrue);
	
	public static native int JNI_Print_SetGrey(int grey_val);
	
	public static native int JNI_Print_SetForm(int BeginDotRow, int DotDistance, int BeginDotLine);
	
	public static native int JNI_Print_FeedByPix(int Pix);
	
	public static native int JNI_Print_SetUnderLine(int isUnderLine);
	
	public static native int JNI_Print_Script(String context, int AlignType);
	
	public static native int JNI_Print_Png(String fileName, int x, int y);
	
	public static native int JNI_Print_Setyu(int is);
	
	/**
	 * The only void method in the class, so unlike JNI_PrnModuleInit it gives the caller no status
	 * code to check.
	 */
	public static native void JNI_PrnInit();

	public static native int JNI_PrnModuleInit();

	/**
	 * result is a one-element array because an int argument cannot carry a value back to Java;
	 * pass at least one slot.
	 */
	public static native int JNI_PrnGetType(int[] result);

	public static native int JNI_PrnCutterInit();

	public static native int JNI_PrnSetPaperSize(int width);
		
	public static native int JNI_PrnCutterPerformance();
		
	public static native int JNI_PrnPngFile(String filename,int actualSize, int reservedParam, byte paper, int expectedSize, int middle);
	
	public static native int JNI_Sec_GetVersion(byte[] version);

	public static native int JNI_Sec_GetRandom(int randomDataLen, byte[] randomData);

	/**
	 * outKcvInfo is an object, not a primitive, so its contents can be set on the native side. The
	 * same type ends the signatures of LoadKey, LoadKey_CBC, LoadTIK and LoadDukptKey.
	 */
	public static native int JNI_Sec_GetKcv(byte keyCategory, byte keyIndex, SecKcvInfo outKcvInfo);

	public static native int JNI_Sec_KeyErase();
	
	public static native int JNI_Sec_LoadKey(byte keyCategory, byte keyIndex, byte keyPurpose,
			byte paddingMethod, int keyDataType, byte[] keyData, SecKcvInfo outKcvInfo);
	
	/**
	 * Differs from JNI_Sec_LoadKey by an extra byte[] stKeyData and by taking keyDataType after
	 * keyData rather than before it.
	 */
	public static native int JNI_Sec_LoadKey_CBC(byte keyCategory, byte keyIndex, byte keyPurpose, 
			byte paddingMethod,byte[] stKeyData, byte[] keyData, int keyDataType, 
			SecKcvInfo kcvInfo );

	/**
	 * outMac is written into a caller-allocated array, so it must be sized before the call;
	 * inDataLen gives the used length of inData.
	 */
	public static native int JNI_Sec_GetMac(byte keyIndex, byte[] inData, int inDataLen, byte[] outMac, byte flag);
	
	public static native int JNI_Sec_LoadTIK(byte tikType, byte keyIndex, byte encType, byte[] enc_TIK_data, byte[] TLKName, SecKcvInfo kcvInfo);

	public static native int JNI_Sec_LoadDukptKey(byte dukptCategory, byte keyIndex, byte keyPurpose, byte paddingMethod, byte[] key, byte[] ksn, SecKcvInfo outKcvInfo);
	
	public static native int JNI_Sec_CalcDes(byte keyCategory, byte keyIndex, byte[] input, int inputLen, byte[] output, byte desFlag);

	public static native int JNI_Sec_GetDukptKsn(byte keyIndex, byte[] ksnBuffer);
	
	public static native int JNI_Sec_IncreaseDukptKsn(byte keyIndex);
	
	/**
	 * The owner is set from a String but read back as bytes in JNI_Sec_GetKeyOwner, so the caller
	 * converts the bytes to text itself.
	 */
	public static native int JNI_Sec_SetKeyOwner(String owner);

	public static native int JNI_Sec_GetKeyOwner(int keyCategory, byte[] keyOwner);

	public static native int JNI_Sec_GetServKeyOwner(byte[] servOwner, byte[] owner);

	public static native int JNI_Sec_GetMposKeyOwner(byte[] mposOwner, byte[] owner);

	public static native int JNI_Sec_SetMposKeyOwner(byte[] owner, int len, byte keyIndex);

	public static native int JNI_Sec_GetTamperStatus(int[] tampered);
	
	public static native int JNI_Sec_KeyDelete(byte keyCategory, byte keyIndex);
	
	public static native int JNI_Sec_GetDrySR(int[] insert);
	
	public static native int JNI_Sec_Clear();
	
	public static native int JNI_Sec_VppTpInit(byte[] initStream,byte[] option,byte[] dukpt);

	public static native int JNI_Sec_GetPin(byte keyIndex, String cardNo, String message, byte[] pinBlock,
			byte offlinePin, int timeoutMs);

	/**
	 * pinBlockLen is a one-element array that carries the block length back alongside pinBlock.
	 */
	public static native int JNI_Sec_GetPinResult(byte[] pinBlock, int[] pinBlockLen);

	/**
	 * Has the same parameters as JNI_Sec_GetPin plus a ksn buffer placed before the output block.
	 */
	public static native int JNI_Sec_GetPinDukpt(byte dukptKeyIndex, String cardNo, String message, byte[] ksn,
			byte[] outPinBlock, byte offlinePin, int timeoutMs);

	public static native int JNI_Sec_GetMacDukpt(byte keyIndex, byte[] inData, int inDataLen, byte[] outMac, byte[] ksn,byte flag);

	public static native int JNI_Sec_getVkeybPin(String appName,byte usertype,String cardNO,byte[] pin,byte status,int pinLens,byte[] AppLogo);
	
	public static native int JNI_Alg_TDes(byte[] Key, byte[] input, byte[] output, int keyScheme, int flag);

	/**
	 * pIV is passed alongside the key and data, so the caller supplies and keeps it between
	 * chained calls when that is needed.
	 */
	public static native int JNI_Alg_SM4Compute(byte[] inMKey, byte[] inData, int inDataLen, byte[] outData, byte[] pIV, byte flag);

	public static native int JNI_Icc_GetVersion(byte[] versions);
	
	public static native int JNI_Icc_Detect(int[] slotNo);
	
	/**
	 * pAtrL carries the length of the bytes placed in pAtrB, since the array itself does not say
	 * how much was filled.
	 */
	public static native int JNI_Icc_PowerUp(int slot_no,byte[] pAtrB,int[] pAtrL);
	
	public static native int JNI_Icc_PowerDown(int slot_no);
	
	/**
	 * apuLen is an input count while pResLen is a one-element array for the response length in
	 * pRes.
	 */
	public static native int JNI_Icc_Rw(int slot_no, int apuLen, byte[] pApduB, int[] pResLen, byte[] pRes);
	
	public static native int JNI_Icc_SetPowerUpMode(int slotNo, int asyncOrColdRest);
	
	public static native int JNI_Icc_GetProtocol(int slot_no, int[] prot);
	
	public static native int JNI_Icc_getRandom(int slt_no, int[] length, byte[] random);
	
	
	public static native int JNI_Mag_Open();
	
	public static native int JNI_Mag_Close();
	
	public static native int JNI_Mag_Reset();
	
	public static native int JNI_Mag_Swiped(byte[] swiped);
	
	/**
	 * A single trackSize array serves all three track buffers, so give it one slot per track.
	 */
	public static native int JNI_Mag_ReadNormal(byte[] track1Data, byte[] track2Data, byte[] track3Data, int[] trackSize);
	
	public static native int JNI_Mag_ReadDetect(int[] mode);
	
	
	public static native int JNI_Kb_Flush();
	
	public static native int JNI_Kb_GetCode(int timeoutMS, int[] code);
	
	public static native int JNI_Kb_Hit(int[] key);

	/**
	 * maxLen and minLen bound the input length; resLen reports back how many bytes landed in
	 * input.
	 */
	public static native int JNI_Kb_GetInput(byte[] input,int maxLen, int minLen, int[] resLen,
			byte type, int timeouts, byte echoFlag);

	
	public static native int JNI_Rfid_Version(byte[] version);
	
	public static native int JNI_Rfid_PiccState();
	
	public static native int JNI_Rfid_PiccType(byte cardType);
	
	public static native int JNI_Rfid_PiccDetect(byte[] piccType);
	
	public static native int JNI_Rfid_PiccDetectAtq(byte[] piccType, int[] cidSize, byte[] cardId);
	
	public static native int JNI_Rfid_PiccActivate(byte[] cIdentifier, int[] cidLen, byte[] cardSn);

    public static native int JNI_Rfid_PiccDeactivate(byte mode);
	
	public static native int JNI_Rfid_PiccResetCard(byte mode);
	
	public static native int JNI_Rfid_PiccApdu(int apduSLen, byte[] apduSBuff, int[] apduALen, byte[] apduABuff);
	   
	public static native int JNI_Rfid_M1Request(byte type, int[] cidLen, byte[] cardId);
	
	public static native int JNI_Rfid_M1Anti(int[] cidLen, byte[] cardId);
	
	public static native int JNI_Rfid_M1Select(int cIdLen, byte[] cardId, byte[] cardBAK);
	
	public static native int JNI_Rfid_M1KeyStore(byte keyType, byte keyNo, byte[] keyData);
	
	public static native int JNI_Rfid_M1KeyLoad(byte keyType, byte sectorNo);
	
	public static native int JNI_Rfid_M1ExternalAuthen(int cIdLen, byte[] cardId, byte keyType, byte[] keyData, byte keyNo);
	
	/**
	 * Read and Write take dataLen as an int[], whereas Increment and Decrement below take a plain
	 * int.
	 */
	public static native int JNI_Rfid_M1Read(byte sectorNo, int[] dataLen, byte[] dataBack);
	
	public static native int JNI_Rfid_M1Write(byte sectorNo, int[] dataLen, byte[] dataBack);
	
	public static native int JNI_Rfid_M1Increment(byte sectorNo, int dataLen, byte[] dataBack);
	
	public static native int JNI_Rfid_M1Decrement(byte sectorNo, int dataLen, byte[] dataBack);
	
	public static native int JNI_Rfid_M1Transfer(byte sectorNo);
	
	public static native int JNI_Rfid_Init(byte[] settings);

    public static native int JNI_Rfid_OpenRf();
	
	public static native int JNI_Rfid_CloseRf();

	
	public static native int JNI_Sys_Getlibver(byte[] version);
	
	public static native int JNI_Sys_szGetCapability(int id, byte[] value);
	
	public static native int JNI_Sys_szGetBuildingDate(byte[] datetime);
	
	public static native int JNI_Sys_szGetBuildingTime(byte[] datetime);
		
	public static native int JNI_Sys_Delay(int sec);
	
	public static native int JNI_Sys_MsDelay(int ms);
	
	public static native int JNI_Sys_StartWatch();
	
	/**
	 * ms is a one-element array so an elapsed value can come back with the status code.
	 */
	static public native int JNI_Sys_StopWatch(int[] ms);
	
	public static native int JNI_Sys_LedStatus(int leds);

	public static native int JNI_Sys_GetConfigInfo(int configinfo, int[] len);

	/**
	 * The single slot is a long, wider than the int arrays used elsewhere.
	 */
	public static native int JNI_Sys_Time(long[] result);
	
	public static native int JNI_Sys_WakeUp();
	
	public static native int JNI_Sys_GetK21Version(byte[] version);
	
	public static native int JNI_Sys_GetPosInfo(int type, int mode,byte[] value ) ;
	
	public static native int JNI_SYS_SetPosInfo(int type, String name ) ;
	
	/**
	 * TimeNewland fields use tm-style offsets: year from 1900, month from zero.
	 */
	public static native int JNI_Sys_GetPosTime( TimeNewland mPos_time);
	
	public static native int JNI_Sys_SetPosTime(TimeNewland mPos_time);

	/**
	 * OEMcallback is a Java object handed to native code, and eventiD is the key that the
	 * unregister, resume and suspend calls below take.
	 */
	public static native int JNI_SYSRegisterEvent(int eventtype, int eventiD, NotifyEventListener OEMcallback);

	public static native int JNI_SYSUnRegisterEvent(int eventiD);
	
	public static native int JNI_SYSResumeEvent(int eventiD);
	
	public static native int JNI_SYSSuspenedEvent(int eventiD);
	
	//*************ISO15693*****************
	public static native int JNI_ISO15693_init();
	
	public static native int JNI_ISO15693_Deinit();
	
	/**
	 * numofproxcards is a byte, so a count above 127 wraps negative; Cards should hold at least
	 * that many elements.
	 */
	public static native int JNI_ISO15693_Inventory(byte numofproxcards,byte Flags,byte[] AFI,ISO15693ProxCard[] Cards );
	
	public static native int JNI_iso15693SelectPicc(ISO15693ProxCard Cards);
	
	/**
	 * systemInfo is an array so one ISO15693SysInfo can come back for the given card.
	 */
	public static native int JNI_iso15693GetPicc_SystemInfo(ISO15693ProxCard Cards , ISO15693SysInfo[] systemInfo );
	
	public static native int JNI_iso15693Read_SingleBlock(ISO15693ProxCard Cards , int blocknumber , ISO15693MemBlock[] memoryBlock);
	
	/**
	 * Each ISO15693MemBlock has a four-byte data array, which bounds what one block entry can
	 * hold.
	 */
	public static native int JNI_iso15693Read_MultipleBlocks(ISO15693ProxCard Cards ,int blocknumber,int blocksize, ISO15693MemBlock[] MemoryBlock);

	/**
	 * Takes a single block object rather than an array, since the block is only an input here.
	 */
	public static native int JNI_iso15693Write_SingleBlock(ISO15693ProxCard ProxCards, ISO15693MemBlock memoryBlock,int blocknumber);
	
	public static native int JNI_RfidFelicaPoll(byte[] emptyindex, int[] number);
	
	public static native int JNI_FelicaPoll(FelicaParam f, byte[] queue, int [] length);
	
	public static native int JNI_RfidFelicaApdu( int apduSLen,byte[] apduSBuff,int[] apduALen,byte[] apduABuff );
	
	//M0 ultralight 读取
	public static native int JNI_Rfid_M0Read( byte SectorNo,int[] DataLen,byte[] DataBack );
	//M0 ultralight 写入
	public static native int JNI_Rfid_M0Write( byte SectorNo,int[] DataLen,byte[] DataBack );
	//密码认证
	public static native int JNI_Rfid_M0Authen( byte[] keyData );
	
	/**
	 * keyLen is a byte array rather than an int, matching the byte arrays around it.
	 */
	public static native int JNI_MifareActive( byte OperateMode,byte[] keyData,byte[] KeyVal,byte[] keyLen );
}
