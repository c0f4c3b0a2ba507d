// Stand-in: com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (datatransport is not served), under the obfuscated name; the same uploader as upload.Uploader.
package r1;

import upload.Uploader;

public final class j_2 extends Uploader {

    /** clientHealthMetricsStore. */
    public s1.h clientHealthMetricsStore;
}
