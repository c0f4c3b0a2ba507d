// Bridge: io.michaelrocks.libphonenumber.android.Phonemetadata.PhoneNumberDesc, under the name the code uses (pattern = nationalNumberPattern).
package Y3;

import io.michaelrocks.libphonenumber.android.Phonemetadata;

import java.io.IOException;
import java.io.ObjectInput;

public class PatternRequest extends Phonemetadata.PhoneNumberDesc {

    private static final long serialVersionUID = 1L;

    /** The national number pattern, kept equal to getNationalNumberPattern(). */
    public String pattern = "";

    public PatternRequest() {
    }

    /** A copy of a phone-number description from the library's metadata. */
    public PatternRequest(Phonemetadata.PhoneNumberDesc desc) {
        if (desc.hasNationalNumberPattern()) {
            setNationalNumberPattern(desc.getNationalNumberPattern());
        }
        for (int i = 0; i < desc.getPossibleLengthCount(); i++) {
            addPossibleLength(desc.getPossibleLength(i));
        }
        for (int i = 0; i < desc.getPossibleLengthLocalOnlyCount(); i++) {
            addPossibleLengthLocalOnly(desc.getPossibleLengthLocalOnly(i));
        }
        if (desc.hasExampleNumber()) {
            setExampleNumber(desc.getExampleNumber());
        }
    }

    @Override
    public Phonemetadata.PhoneNumberDesc setNationalNumberPattern(String value) {
        super.setNationalNumberPattern(value);
        pattern = getNationalNumberPattern();
        return this;
    }

    @Override
    public Phonemetadata.PhoneNumberDesc clearNationalNumberPattern() {
        super.clearNationalNumberPattern();
        pattern = getNationalNumberPattern();
        return this;
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException {
        super.readExternal(objectInput);
        pattern = getNationalNumberPattern();
    }
}
