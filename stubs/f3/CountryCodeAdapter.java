// Stand-in: com.hbb20.CountryCodeAdapter (package-private in ccp) under its obfuscated name, only the members the code uses.
package f3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CCPCountry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<CCPCountry> masterCountries;

    public List<CCPCountry> filteredCountries;

    public View textView_noResult;

    public View imgClearQuery;

    public CountryCodeAdapter(List<CCPCountry> masterCountries, View noResult, View clearQuery) {
        this.masterCountries = masterCountries;
        this.filteredCountries = new ArrayList<>(masterCountries);
        this.textView_noResult = noResult;
        this.imgClearQuery = clearQuery;
    }

    /** The countries whose name, name code or phone code contain the query. */
    public List<CCPCountry> getFilteredCountries(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        List<CCPCountry> result = new ArrayList<>();
        for (CCPCountry country : masterCountries) {
            if (contains(country.getName(), q) || contains(country.getEnglishName(), q)
                    || contains(country.getNameCode(), q) || contains(country.getPhoneCode(), q)) {
                result.add(country);
            }
        }
        return result;
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    @Override
    public int getItemCount() {
        return filteredCountries.size();
    }
}
