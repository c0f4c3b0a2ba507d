// Stand-in: com.google.firebase.platforminfo.LibraryVersion (AutoValue_LibraryVersion; Firebase is not served), under the name the code uses; the members are those of c3.LibraryVersion.
package hardware;

public final class AllDeviceHardwareData extends c3.LibraryVersion {

    public AllDeviceHardwareData(String libraryName, String version) {
        super(libraryName, version);
    }
}
