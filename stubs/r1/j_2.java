// Stand-in: com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (datatransport is not served), under the obfuscated name; the same uploader as upload.Uploader.
package r1;

import upload.Uploader;

public final class j_2 extends Uploader {

    /** clientHealthMetricsStore (the same store as metricsStore). */
    public final s1.h i;

    public j_2(s1.h eventStore, s1.h metricsStore) {
        super(eventStore, metricsStore);
        this.i = metricsStore;
    }
}
