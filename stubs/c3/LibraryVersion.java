// Stand-in: com.google.firebase.platforminfo.LibraryVersion (Firebase is not served), under the obfuscated name the code uses; hardware.AllDeviceHardwareData is its other name.
package c3;

/** A library's name and version, as the user-agent publisher reports them. */
public class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
