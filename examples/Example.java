import com.newland.ndk.JniNdk;
import com.newland.ndk.TimeNewland;

/** Prints the terminal clock and a short receipt, as a terminal app would. */
public class Example {
	public static void main(String[] args) {
		System.loadLibrary("ndk");
		TimeNewland time = new TimeNewland();
		JniNdk.JNI_Sys_GetPosTime(time);
		System.out.println("Terminal clock: " + time.formatTime());
		JniNdk.JNI_Print_Init(0);
		JniNdk.JNI_Print_Str("SALE        12.50\n");
		JniNdk.JNI_Print_Str("THANK YOU\n");
		JniNdk.JNI_Print_Start();
	}
}
