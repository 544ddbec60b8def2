// Stand-in for the AdServices extension version lookup (SdkExtensions); version is 0 where unsupported.
package platform;

public final class VersionInfo {
    public static int version;

    public static int getVersion() {
        return version;
    }
}
