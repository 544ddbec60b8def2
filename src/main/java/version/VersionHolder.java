/*
 * Exposes the platform version number through one shared VersionHolder instance.
 */
package version;

import platform.VersionInfo;

public final class VersionHolder {
    public static final VersionHolder INSTANCE = new VersionHolder();

    public final int getVersion() {
        return VersionInfo.getVersion();
    }
}
