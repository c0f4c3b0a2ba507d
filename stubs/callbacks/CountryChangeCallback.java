// Bridge: com.hbb20.CountryCodePicker.OnCountryChangeListener, under the name the code uses.
package callbacks;

import com.hbb20.CountryCodePicker;

public interface CountryChangeCallback extends CountryCodePicker.OnCountryChangeListener {
}
