/*
 * Stand-in for the payment terminal's native device library, which is not on these machines.
 * It defines every native of com.newland.ndk.JniNdk; a failure answers -1.
 * - Clock: the host clock plus the offset that JNI_Sys_SetPosTime sets.
 * - Files: host files in fs/ (terminal) and sp/ (secure module) of the working directory.
 * - Printer: JNI_Print_Start writes the page to the file named by NDK_PRINTER, else to stdout.
 * - Keys: kept in memory in the clear by (category, index); 8, 16 or 24 bytes used as 3DES.
 *   The KCV is the first 4 bytes of the key's 3DES encryption of eight zero bytes.
 *   JNI_Sec_GetMac uses the key of its index in category MAC_CATEGORY.
 *   A DES or SM4 flag of 0 encrypts, 1 decrypts; SM4 flags 2 and 3 do the same in CBC mode.
 * - Cards are always present, with the identities below; magnetic tracks come from
 *   NDK_TRACK1, NDK_TRACK2, NDK_TRACK3, the keys typed from NDK_KEYS.
 */
#include <jni.h>
#include <dirent.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>
#include <openssl/evp.h>
#include <openssl/rand.h>

#define MAC_CATEGORY 2
static const unsigned char ATR[] = {0x3B, 0x02, 0x14, 0x50};	/* IC card in slot 0 */
static const unsigned char UID[] = {0x04, 0xA1, 0xB2, 0xC3};	/* ISO 14443 A card */
static const unsigned char POLL[] = {0x01, 0x01, 0x2E, 0x4C, 0x5D, 0x6E, 0x7F, 0x80, 0x91,	/* FeliCa IDm */
	0x03, 0x01, 0x4B, 0x02, 0x4F, 0x49, 0x93, 0xFF};	/* PMm */
static const unsigned char VUID[] = {0xE0, 0x04, 0x01, 0x50, 0x12, 0x34, 0x56, 0x78};	/* ISO 15693 tag */

#define F(n) JNIEXPORT jint JNICALL Java_com_newland_ndk_JniNdk_JNI_1##n
#define OK(n) F(n)() { return 0; }
#define E JNIEnv *e, jclass cl

static void put(JNIEnv *e, jbyteArray a, const void *p, int n) { (*e)->SetByteArrayRegion(e, a, 0, n, p); }
static void get(JNIEnv *e, jbyteArray a, void *p, int n) { (*e)->GetByteArrayRegion(e, a, 0, n, p); }
static void seti(JNIEnv *e, jintArray a, jint v) { (*e)->SetIntArrayRegion(e, a, 0, 1, &v); }
static jint geti(JNIEnv *e, jintArray a) { jint v; (*e)->GetIntArrayRegion(e, a, 0, 1, &v); return v; }
static int len(JNIEnv *e, jarray a) { return (*e)->GetArrayLength(e, a); }
static jfieldID fid(JNIEnv *e, jobject o, const char *n, const char *s) { return (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), n, s); }
static char *cstr(JNIEnv *e, jstring s, char *b) {
	const char *u = (*e)->GetStringUTFChars(e, s, 0);
	strcpy(b, u);
	(*e)->ReleaseStringUTFChars(e, s, u);
	return b;
}

/* System */
static time_t off;
static long watch;
static struct { jint type; char v[256]; } info[32];
static int ninfo;
static struct { jint type, id; jobject l; } ev[32];

static time_t now(void) { return time(0) + off; }
static long ms(void) { struct timespec t; clock_gettime(CLOCK_MONOTONIC, &t); return t.tv_sec * 1000 + t.tv_nsec / 1000000; }
static void tm(JNIEnv *e, jobject o, struct tm *t, int set) {
	static const char *n[] = {"obj_sec", "obj_min", "obj_hour", "obj_mday", "obj_mon", "obj_year"};
	int *v[] = {&t->tm_sec, &t->tm_min, &t->tm_hour, &t->tm_mday, &t->tm_mon, &t->tm_year};
	for (int i = 0; i < 6; i++)
		if (set) (*e)->SetIntField(e, o, fid(e, o, n[i], "I"), *v[i]);
		else *v[i] = (*e)->GetIntField(e, o, fid(e, o, n[i], "I"));
}
static char *infoOf(jint type) { for (int i = 0; i < ninfo; i++) if (info[i].type == type) return info[i].v; return 0; }
static int evOf(jint id) { for (int i = 0; i < 32; i++) if (ev[i].l && ev[i].id == id) return i; return -1; }
static int fire(JNIEnv *e, int i) {
	if (i < 0) return -1;
	jobject l = ev[i].l;
	(*e)->CallVoidMethod(e, l, (*e)->GetMethodID(e, (*e)->GetObjectClass(e, l), "notifyEvent", "(II)V"), ev[i].type, ev[i].id);
	return 0;
}

F(Sys_1Getlibver)(E, jbyteArray v) { put(e, v, "ndk stand-in 1.0", 16); return 0; }
OK(Sys_1szGetCapability)
OK(Sys_1szGetBuildingDate)
OK(Sys_1szGetBuildingTime)
OK(Sys_1GetK21Version)
OK(Sys_1GetConfigInfo)
OK(Sys_1LedStatus)
OK(Sys_1WakeUp)
F(Sys_1Delay)(E, jint s) { sleep(s); return 0; }
F(Sys_1MsDelay)(E, jint m) { usleep(m * 1000L); return 0; }
F(Sys_1StartWatch)(E) { watch = ms(); return 0; }
F(Sys_1StopWatch)(E, jintArray m) { seti(e, m, ms() - watch); return 0; }
F(Sys_1Time)(E, jlongArray r) { jlong t = now(); (*e)->SetLongArrayRegion(e, r, 0, 1, &t); return 0; }
F(Sys_1GetPosTime)(E, jobject o) { time_t s = now(); struct tm t; localtime_r(&s, &t); tm(e, o, &t, 1); return 0; }
F(Sys_1SetPosTime)(E, jobject o) { struct tm t = {.tm_isdst = -1}; tm(e, o, &t, 0); off = mktime(&t) - time(0); return 0; }
F(SYS_1SetPosInfo)(E, jint type, jstring s) {
	char *v = infoOf(type);
	if (!v) info[ninfo].type = type, v = info[ninfo++].v;
	cstr(e, s, v);
	return 0;
}
F(Sys_1GetPosInfo)(E, jint type, jint mode, jbyteArray a) {
	char *v = infoOf(type);
	if (!v) return -1;
	put(e, a, v, strlen(v));
	return 0;
}
F(SYSRegisterEvent)(E, jint type, jint id, jobject l) {
	int i = evOf(id);
	if (i < 0) for (i = 0; ev[i].l; i++);
	else (*e)->DeleteGlobalRef(e, ev[i].l);
	ev[i].type = type, ev[i].id = id, ev[i].l = (*e)->NewGlobalRef(e, l);
	return fire(e, i);
}
F(SYSSuspenedEvent)(E, jint id) { return evOf(id) < 0 ? -1 : 0; }
F(SYSResumeEvent)(E, jint id) { return fire(e, evOf(id)); }
F(SYSUnRegisterEvent)(E, jint id) {
	int i = evOf(id);
	if (i < 0) return -1;
	(*e)->DeleteGlobalRef(e, ev[i].l);
	ev[i].l = 0;
	return 0;
}

/* Files: FS defines each call twice, for fs/ and for sp/ */
#define FS(n, args, ...) F(Fs##n) args { const char *d = "fs"; __VA_ARGS__ } F(SP_1Fs##n) args { const char *d = "sp"; __VA_ARGS__ }
#define P(p, s) char p[512]; path(e, d, s, p)
static char *path(JNIEnv *e, const char *d, jstring s, char *p) { mkdir(d, 0777); return cstr(e, s, p + sprintf(p, "%s/", d)); }

FS(Open, (E, jstring s, jstring m), P(p, s); char o[8]; return open(p, *cstr(e, m, o) == 'w' ? O_RDWR | O_CREAT : O_RDONLY, 0666);)
FS(Close, (E, jint h), return close(h);)
FS(Read, (E, jint h, jbyteArray a, jint n), char b[n]; int r = read(h, b, n); if (r > 0) put(e, a, b, r); return r;)
FS(Write, (E, jint h, jbyteArray a, jint n), char b[n]; get(e, a, b, n); return write(h, b, n);)
FS(Seek, (E, jint h, jlong o, jint w), return lseek(h, o, w) < 0 ? -1 : 0;)
FS(Tell, (E, jint h), return lseek(h, 0, SEEK_CUR);)
FS(Del, (E, jstring s), P(p, s); return unlink(p);)
FS(FileSize, (E, jstring s), P(p, s); struct stat t; return stat(p, &t) ? -1 : t.st_size;)
FS(Rename, (E, jstring s, jstring n), P(p, s); P(q, n); return rename(p, q);)
FS(Exist, (E, jstring s), P(p, s); return access(p, F_OK);)
FS(Truncate, (E, jstring s, jint n), P(p, s); return truncate(p, n);)
FS(Format, (E), char p[512]; struct dirent *x; mkdir(d, 0777); DIR *r = opendir(d);
	while ((x = readdir(r))) sprintf(p, "%s/%s", d, x->d_name), unlink(p);
	return closedir(r);)
F(CopyFileToSecMod)(E, jstring s, jstring t) {
	const char *d = "fs";
	P(p, s);
	d = "sp";
	P(q, t);
	char b[4096];
	int n, i = open(p, O_RDONLY), o;
	if (i < 0) return -1;
	o = open(q, O_WRONLY | O_CREAT | O_TRUNC, 0666);
	while ((n = read(i, b, sizeof b)) > 0) write(o, b, n);
	close(i);
	return close(o);
}

/* Printer: the page is kept in memory until JNI_Print_Start */
static char *page;
static size_t pageLen;
static void add(const char *s) { size_t n = strlen(s); page = realloc(page, pageLen + n + 1); memcpy(page + pageLen, s, n + 1); pageLen += n; }
static int text(JNIEnv *e, jstring s) { const char *u = (*e)->GetStringUTFChars(e, s, 0); add(u); (*e)->ReleaseStringUTFChars(e, s, u); return 0; }

F(Print_1Init)(E, jint mode) { pageLen = 0; return 0; }
F(Print_1Str)(E, jstring s) { return text(e, s); }
F(Print_1Script)(E, jstring s, jint align) { return text(e, s); }
F(Print_1Image)(E, jint w, jint l, jint mode, jbyteArray img) { char b[64]; sprintf(b, "[image %dx%d]\n", w, l); add(b); return 0; }
F(Print_1Start)(E) {
	const char *n = getenv("NDK_PRINTER");
	FILE *f = n ? fopen(n, "a") : stdout;
	if (!f) return -1;
	fwrite(page, 1, pageLen, f);
	pageLen = 0;
	return f == stdout ? fflush(f) : fclose(f);
}
OK(Print_1GetVersion)
OK(Print_1SetFont)
OK(Print_1GetStatus)
OK(Print_1SetMode)
OK(Print_1SetGrey)
OK(Print_1SetForm)
OK(Print_1FeedByPix)
OK(Print_1SetUnderLine)
OK(Print_1Png)
OK(Print_1Setyu)
JNIEXPORT void JNICALL Java_com_newland_ndk_JniNdk_JNI_1PrnInit() {}
OK(PrnModuleInit)
OK(PrnGetType)
OK(PrnCutterInit)
OK(PrnSetPaperSize)
OK(PrnCutterPerformance)
OK(PrnPngFile)

/* Keys and ciphers */
static struct { unsigned char k[24]; int n; } key[256][256];
#define KEY(c, i) key[(unsigned char)(c)][(unsigned char)(i)]

static void cipher(const EVP_CIPHER *t, const void *k, const void *iv, const void *in, int n, void *out, int enc) {
	EVP_CIPHER_CTX *c = EVP_CIPHER_CTX_new();
	EVP_CipherInit_ex(c, t, 0, k, iv, enc);
	EVP_CIPHER_CTX_set_padding(c, 0);
	EVP_CipherUpdate(c, out, &n, in, n);
	EVP_CIPHER_CTX_free(c);
}
/* 3DES with a key of 8, 16 or 24 bytes, zero IV in CBC */
static void des(const unsigned char *k, int kn, const void *in, int n, void *out, int dec, int cbc) {
	unsigned char k3[24], iv[8] = {0};
	for (int i = 0; i < 24; i++) k3[i] = k[i % kn];
	cipher(cbc ? EVP_des_ede3_cbc() : EVP_des_ede3_ecb(), k3, iv, in, n, out, !dec);
}
/* 3DES in place with the kept key; -1 for none */
static int keyDes(jbyte c, jbyte i, void *b, int n, int dec, int cbc) { return KEY(c, i).n ? des(KEY(c, i).k, KEY(c, i).n, b, n, b, dec, cbc), 0 : -1; }
static int kcv(JNIEnv *e, jbyte c, jbyte i, jobject o) {
	unsigned char z[8] = {0};
	if (keyDes(c, i, z, 8, 0, 0)) return -1;
	(*e)->SetIntField(e, o, fid(e, o, "len", "I"), 4);
	put(e, (*e)->GetObjectField(e, o, fid(e, o, "checkBuf", "[B")), z, 4);
	return 0;
}
static int load(JNIEnv *e, jbyte c, jbyte i, jbyteArray k, jobject o) {
	get(e, k, KEY(c, i).k, KEY(c, i).n = len(e, k));
	return kcv(e, c, i, o);
}

F(Sec_1LoadKey)(E, jbyte c, jbyte i, jbyte use, jbyte pad, jint type, jbyteArray k, jobject o) { return load(e, c, i, k, o); }
F(Sec_1LoadKey_1CBC)(E, jbyte c, jbyte i, jbyte use, jbyte pad, jbyteArray st, jbyteArray k, jint type, jobject o) { return load(e, c, i, k, o); }
F(Sec_1GetKcv)(E, jbyte c, jbyte i, jobject o) { return kcv(e, c, i, o); }
F(Sec_1KeyDelete)(E, jbyte c, jbyte i) { KEY(c, i).n = 0; return 0; }
F(Sec_1KeyErase)(E) { memset(key, 0, sizeof key); return 0; }
F(Sec_1Clear)(E) { memset(key, 0, sizeof key); return 0; }
F(Sec_1CalcDes)(E, jbyte c, jbyte i, jbyteArray in, jint n, jbyteArray out, jbyte flag) {
	unsigned char b[n];
	get(e, in, b, n);
	if (keyDes(c, i, b, n, flag, 0)) return -1;
	put(e, out, b, n);
	return 0;
}
F(Sec_1GetMac)(E, jbyte i, jbyteArray in, jint n, jbyteArray mac, jbyte flag) {
	int m = (n + 7) / 8 * 8;
	unsigned char b[m];
	memset(b, 0, m);
	get(e, in, b, n);
	if (keyDes(MAC_CATEGORY, i, b, m, 0, 1)) return -1;
	put(e, mac, b + m - 8, 8);
	return 0;
}
F(Sec_1GetRandom)(E, jint n, jbyteArray a) { unsigned char b[n]; RAND_bytes(b, n); put(e, a, b, n); return 0; }
F(Alg_1TDes)(E, jbyteArray k, jbyteArray in, jbyteArray out, jint kn, jint flag) {
	int n = len(e, in);
	unsigned char kb[24], b[n];
	get(e, k, kb, kn);
	get(e, in, b, n);
	des(kb, kn, b, n, b, flag, 0);
	put(e, out, b, n);
	return 0;
}
F(Alg_1SM4Compute)(E, jbyteArray k, jbyteArray in, jint n, jbyteArray out, jbyteArray iv, jbyte flag) {
	unsigned char kb[16], v[16], b[n];
	get(e, k, kb, 16);
	get(e, in, b, n);
	if (flag > 1) get(e, iv, v, 16);
	cipher(flag > 1 ? EVP_sm4_cbc() : EVP_sm4_ecb(), kb, v, b, n, b, !(flag & 1));
	put(e, out, b, n);
	return 0;
}
OK(Sec_1GetVersion)
OK(Sec_1LoadTIK)
OK(Sec_1LoadDukptKey)
OK(Sec_1GetDukptKsn)
OK(Sec_1IncreaseDukptKsn)
OK(Sec_1SetKeyOwner)
OK(Sec_1GetKeyOwner)
OK(Sec_1GetServKeyOwner)
OK(Sec_1GetMposKeyOwner)
OK(Sec_1SetMposKeyOwner)
OK(Sec_1GetTamperStatus)
OK(Sec_1GetDrySR)
OK(Sec_1VppTpInit)
OK(Sec_1GetPin)
OK(Sec_1GetPinResult)
OK(Sec_1GetPinDukpt)
OK(Sec_1GetMacDukpt)
OK(Sec_1getVkeybPin)

/* Cards and keypad */
#define CARD_BLOCKS 64
#define TAG_BLOCKS 28
static unsigned char mem[CARD_BLOCKS + 1][16];	/* ISO 14443 card, and one spare block for Ultralight reads of the last pages */
static unsigned char tag[TAG_BLOCKS][4];	/* ISO 15693 tag */

/* a loop-back card: the command's data field, then 90 00 */
static int echo(JNIEnv *e, jint n, jbyteArray a, jintArray rl, jbyteArray r) {
	unsigned char b[n + 2];
	get(e, a, b, n);
	int l = n > 5 ? b[4] : 0;
	memmove(b, b + 5, l);
	b[l] = 0x90, b[l + 1] = 0;
	put(e, r, b, l + 2);
	seti(e, rl, l + 2);
	return 0;
}
static const char *track(int i) { char v[] = "NDK_TRACK1"; v[9] += i; return getenv(v); }
static jobject elem(JNIEnv *e, jobjectArray a, int i, const char *n) {
	jobject o = (*e)->GetObjectArrayElement(e, a, i);
	if (o) return o;
	jclass c = (*e)->FindClass(e, n);
	o = (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "()V"));
	(*e)->SetObjectArrayElement(e, a, i, o);
	return o;
}
static void call(JNIEnv *e, jobject o, const char *m, const void *p, int n) {
	jbyteArray a = (*e)->NewByteArray(e, n);
	put(e, a, p, n);
	(*e)->CallVoidMethod(e, o, (*e)->GetMethodID(e, (*e)->GetObjectClass(e, o), m, "([B)V"), a);
}
static void setc(JNIEnv *e, jobject o, const char *n, int v) { (*e)->SetCharField(e, o, fid(e, o, n, "C"), v); }

F(Icc_1PowerUp)(E, jint slot, jbyteArray atr, jintArray n) {
	if (slot) return -1;
	put(e, atr, ATR, sizeof ATR);
	seti(e, n, sizeof ATR);
	return 0;
}
F(Icc_1Rw)(E, jint slot, jint n, jbyteArray a, jintArray rl, jbyteArray r) { return echo(e, n, a, rl, r); }
OK(Icc_1GetVersion)
OK(Icc_1Detect)
OK(Icc_1PowerDown)
OK(Icc_1SetPowerUpMode)
OK(Icc_1GetProtocol)
OK(Icc_1getRandom)
F(Mag_1Swiped)(E, jbyteArray a) { jbyte s = track(0) || track(1) || track(2); put(e, a, &s, 1); return 0; }
F(Mag_1ReadNormal)(E, jbyteArray t1, jbyteArray t2, jbyteArray t3, jintArray sz) {
	jbyteArray t[] = {t1, t2, t3};
	jint n[3];
	for (int i = 0; i < 3; i++) n[i] = track(i) ? strlen(track(i)) : 0, put(e, t[i], track(i), n[i]);
	(*e)->SetIntArrayRegion(e, sz, 0, 3, n);
	return 0;
}
OK(Mag_1Open)
OK(Mag_1Close)
OK(Mag_1Reset)
OK(Mag_1ReadDetect)
F(Kb_1GetCode)(E, jint ms, jintArray c) {
	const char *k = getenv("NDK_KEYS");
	if (!k || !*k) return -1;
	seti(e, c, *k);
	return 0;
}
F(Kb_1GetInput)(E, jbyteArray a, jint max, jint min, jintArray rl, jbyte type, jint ms, jbyte show) {
	const char *k = getenv("NDK_KEYS");
	int n = k ? strlen(k) : 0;
	if (n > max) n = max;
	if (n < min) return -1;
	put(e, a, k, n);
	seti(e, rl, n);
	return 0;
}
OK(Kb_1Flush)
OK(Kb_1Hit)

F(Rfid_1PiccDetect)(E, jbyteArray t) { put(e, t, "A", 1); return 0; }
F(Rfid_1PiccActivate)(E, jbyteArray id, jintArray n, jbyteArray sn) { put(e, sn, UID, 4); seti(e, n, 4); return 0; }
F(Rfid_1PiccApdu)(E, jint n, jbyteArray a, jintArray rl, jbyteArray r) { return echo(e, n, a, rl, r); }
F(RfidFelicaApdu)(E, jint n, jbyteArray a, jintArray rl, jbyteArray r) { return echo(e, n, a, rl, r); }
F(Rfid_1M1Read)(E, jbyte b, jintArray n, jbyteArray a) {
	if ((unsigned char)b >= CARD_BLOCKS) return -1;
	put(e, a, mem[b], 16);
	seti(e, n, 16);
	return 0;
}
F(Rfid_1M1Write)(E, jbyte b, jintArray n, jbyteArray a) {
	if ((unsigned char)b >= CARD_BLOCKS) return -1;
	get(e, a, mem[b], geti(e, n));
	return 0;
}
F(Rfid_1M0Read)(E, jbyte p, jintArray n, jbyteArray a) { put(e, a, mem[0] + (unsigned char)p * 4, 16); seti(e, n, 16); return 0; }
F(Rfid_1M0Write)(E, jbyte p, jintArray n, jbyteArray a) { get(e, a, mem[0] + (unsigned char)p * 4, 4); return 0; }
F(FelicaPoll)(E, jobject f, jbyteArray q, jintArray l) {
	unsigned char b[sizeof POLL + 2];
	int n = sizeof POLL;
	memcpy(b, POLL, n);
	if ((*e)->GetByteField(e, f, fid(e, f, "requestCode", "B")) == 1)
		get(e, (*e)->GetObjectField(e, f, fid(e, f, "systemCode", "[B")), b + n, 2), n += 2;
	put(e, q, b, n);
	seti(e, l, n);
	return 0;
}
OK(Rfid_1Version)
OK(Rfid_1PiccState)
OK(Rfid_1PiccType)
OK(Rfid_1PiccDetectAtq)
OK(Rfid_1PiccDeactivate)
OK(Rfid_1PiccResetCard)
OK(Rfid_1M1Request)
OK(Rfid_1M1Anti)
OK(Rfid_1M1Select)
OK(Rfid_1M1KeyStore)
OK(Rfid_1M1KeyLoad)
OK(Rfid_1M1ExternalAuthen)
OK(Rfid_1M1Increment)
OK(Rfid_1M1Decrement)
OK(Rfid_1M1Transfer)
OK(Rfid_1Init)
OK(Rfid_1OpenRf)
OK(Rfid_1CloseRf)
OK(RfidFelicaPoll)
OK(Rfid_1M0Authen)
OK(MifareActive)

F(ISO15693_1Inventory)(E, jbyte num, jbyte flags, jbyteArray afi, jobjectArray c) {
	call(e, elem(e, c, 0, "com/newland/ndk/ISO15693ProxCard"), "card_UID", VUID, 8);
	return 0;
}
F(iso15693GetPicc_1SystemInfo)(E, jobject card, jobjectArray a) {
	jobject o = elem(e, a, 0, "com/newland/ndk/ISO15693SysInfo");
	setc(e, o, "memNumBlocks", TAG_BLOCKS);
	setc(e, o, "memBlockSize", 4);
	call(e, o, "sysInfo_UID", VUID, 8);
	return 0;
}
static int blocks(JNIEnv *e, jint f, jint n, jobjectArray a) {
	if ((unsigned)f + n > TAG_BLOCKS) return -1;
	for (int i = 0; i < n; i++) {
		jobject o = elem(e, a, i, "com/newland/ndk/ISO15693MemBlock");
		setc(e, o, "blocknr", f + i);
		setc(e, o, "actualSize", 4);
		call(e, o, "memBlock_data", tag[f + i], 4);
	}
	return 0;
}
F(iso15693Read_1SingleBlock)(E, jobject card, jint f, jobjectArray a) { return blocks(e, f, 1, a); }
F(iso15693Read_1MultipleBlocks)(E, jobject card, jint f, jint n, jobjectArray a) { return blocks(e, f, n, a); }
F(iso15693Write_1SingleBlock)(E, jobject card, jobject o, jint f) {
	if ((unsigned)f >= TAG_BLOCKS) return -1;
	get(e, (*e)->GetObjectField(e, o, fid(e, o, "data", "[B")), tag[f], 4);
	return 0;
}
OK(ISO15693_1init)
OK(ISO15693_1Deinit)
OK(iso15693SelectPicc)
