// Bridge: com.bumptech.glide.load.resource.transcode.UnitTranscoder, under the name the code uses.
package J0;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class c_2<Z> extends UnitTranscoder<Z> {

    /** The optimiser's merged-class selector; a unit transcoder has only one behaviour. */
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
