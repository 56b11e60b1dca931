package oracle.sysman.oii.oiix;

/**
 * Stand-in for the installer's OiixPlatform: the platform number comes from
 * the os.name property. The numbers are this stand-in's own.
 */
public class OiixPlatform {
	// -3 is the Windows NT platform group, holding the Windows platforms
	private static final int WIN_NT_GROUP = -3;
	private static final int WINDOWS = 912;
	private static final int OTHER = 0;

	public static int getCurrentPlatform() {
		return System.getProperty("os.name").startsWith("Windows") ? WINDOWS : OTHER;
	}

	public static boolean isPlatInGroup(int group, int platform) {
		return group == WIN_NT_GROUP ? platform == WINDOWS : group == platform;
	}
}
