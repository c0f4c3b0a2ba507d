/*
 * Drives the sign-up screen, which collects personal details, NID front and back photos, a country
 * and a reverse-geocoded address, and posts them as one JSON body. Endpoint URLs are built from
 * native strings at creation. The username, email, number and NID fields are each sent to their
 * own check endpoint on every non-empty edit, while a shared watcher re-evaluates the register
 * button. Photos pass through showImageSourceDialog, onActivityResult and an AsyncTask that scales
 * and Base64-encodes them. Server replies and errors go to RegisterResponseHandler.
 */
package com.lanribex.topup.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.lanribex.topup.R;
import com.lanribex.topup.activities.ActivityInsetsListener;
import com.lanribex.topup.extras.Loading;
import com.lanribex.topup.extras.ResponseMsg;
import com.lanribex.topup.extras.SharedPreferenceManager;
import com.lanribex.topup.utils.Base;

import compat.Api26InsetsController;
import compat.Api30InsetsController;
import compat.LegacyInsetsController;

import app.groupchat.TaskDispatcher;

import insets.InsetsController;

import toggles.CheckedChangeHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {
    public ImageView ivProfile, ivNidFront, ivNidBack;
    public TextView tvNidFrontHint, tvNidBackHint;
    public TextInputEditText etName, etUsername, etEmail, etNumber, etNid, etPassword;
    public Button btnRegister;
    public SharedPreferenceManager preferenceManager;
    public CheckBox cbTerms;
    /**
     * Chooses which NID slot the next picked photo fills. showImageSourceDialog sets it before the
     * picker opens, and onActivityResult reads it.
     */
    public boolean frontSelected = true;
    /**
     * The two Base64 strings stay null until encoding finishes, and updateSubmitButton treats null
     * as a missing photo. Each URL stays null if its native string does not split into three
     * parts.
     */
    public String nidFrontBase64 = null, nidBackBase64 = null, checkEmailUrl, checkUserNameUrl, checkNumberUrl, checkNidUrl, registerUrl;
    public ResponseMsg responseMsg;
    public Loading loading;
    public CountryCodePicker ccpCountry;
    public String selectedCountryName;
    public LocationManager locationManager;
    /**
     * Holds the last reverse-geocoded address. AddressListener overwrites it on each location fix,
     * and it is null until the first fix arrives.
     */
    public String currentAddress;

    // Native method declarations (from the library "native-lib")
    private native String checkEmail();
    private native String checkUserName();
    private native String checkNumber();
    private native String checkNid();
    private native String register();

    static {
        System.loadLibrary("native-lib");  // Load the native library
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // Pick the system bar controller for the running API level
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsController barController;
        // getInsetsController exists only from API 30, so older levels get a controller built on
        // the Window itself.
        if (sdkInt >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), keyboardController);
            barController = api30Controller;
            // The Api30 controller receives the window as a field after construction. The other
            // two controllers take the window in their constructors.
            api30Controller.window = window;
        } else {
            barController = sdkInt >= 26 ? new Api26InsetsController(window, keyboardController) : new LegacyInsetsController(window, keyboardController);
        }
        barController.setLightStatusBars(false);
        setContentView(R.layout.activity_register);

        View rootView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ActivityInsetsListener(4));

        // Generate API URLs from native method results
        String[] urlParts = register().split(":");
        // Each native string must split on ':' into exactly three parts. The first two parts go to
        // Base.decode, and the third is appended unchanged. Any other part count leaves that URL
        // null, and the watchers and requests below then receive null.
        if (urlParts.length == 3) registerUrl = Base.decode(urlParts[0], urlParts[1]) + urlParts[2];

        urlParts = checkUserName().split(":");
        if (urlParts.length == 3) checkUserNameUrl = Base.decode(urlParts[0], urlParts[1]) + urlParts[2];

        urlParts = checkEmail().split(":");
        if (urlParts.length == 3) checkEmailUrl = Base.decode(urlParts[0], urlParts[1]) + urlParts[2];

        urlParts = checkNumber().split(":");
        if (urlParts.length == 3) checkNumberUrl = Base.decode(urlParts[0], urlParts[1]) + urlParts[2];

        urlParts = checkNid().split(":");
        if (urlParts.length == 3) checkNidUrl = Base.decode(urlParts[0], urlParts[1]) + urlParts[2];

        // UI elements initialization...
        ivProfile = findViewById(R.id.iv_profile);
        ivNidFront = findViewById(R.id.iv_front);
        ivNidBack = findViewById(R.id.iv_back);
        tvNidFrontHint = findViewById(R.id.hint_front);
        tvNidBackHint = findViewById(R.id.hint_back);

        etName = findViewById(R.id.et_name);
        etUsername = findViewById(R.id.et_username);
        etEmail = findViewById(R.id.et_email);
        etNumber = findViewById(R.id.et_number);
        etNid = findViewById(R.id.et_nid);
        etPassword = findViewById(R.id.et_password);

        btnRegister = findViewById(R.id.btn_register);
        cbTerms = findViewById(R.id.cb_terms);

        ccpCountry = findViewById(R.id.ccp);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // BD is only the fallback, because auto-detection may replace it. The name read next is
        // what gets sent unless the user picks another country.
        ccpCountry.setDefaultCountryUsingNameCode("BD");
        ccpCountry.setAutoDetectedCountry(true);
        selectedCountryName = ccpCountry.getSelectedCountryName();

        preferenceManager = new SharedPreferenceManager(this);
        responseMsg = new ResponseMsg(this);
        loading = new Loading(this);

        // Without fine-location permission, the answer arrives in onRequestPermissionsResult under
        // code 1. With the permission, the providers are checked at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            LocationManager locationService = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (!locationService.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Toast.makeText(this, "লোকেশন সার্ভিস চালু করুন", Toast.LENGTH_SHORT).show();
                // Request code 1001 returns the user to onActivityResult, which checks the
                // providers again.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001);
            } else {
                requestLocationUpdates();
            }
        }

        // Keeps selectedCountryName in step with later picks.
        ccpCountry.setOnCountryChangeListener(new RegisterResponseHandler(this, 1));

        // Runs once before the watchers attach. The button starts disabled because both photo
        // strings are still null.
        updateSubmitButton();

        etName.addTextChangedListener(textWatcher);
        etUsername.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);
        etNumber.addTextChangedListener(textWatcher);
        etNid.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);

        // Each checked field gets a second watcher that posts its trimmed value to its own
        // endpoint. The shared textWatcher only recomputes the button.
        etUsername.addTextChangedListener(new FieldCheckWatcher(this, checkUserNameUrl, etUsername, "username"));
        etEmail.addTextChangedListener(new FieldCheckWatcher(this, checkEmailUrl, etEmail, "email"));
        etNumber.addTextChangedListener(new FieldCheckWatcher(this, checkNumberUrl, etNumber, "number"));
        etNid.addTextChangedListener(new FieldCheckWatcher(this, checkNidUrl, etNid, "nid"));

        // A separate RegisterClickListener with its own mode is attached to each of the profile
        // photo, NID front, NID back and register views.
        ivProfile.setOnClickListener(new RegisterClickListener(this, 0));
        cbTerms.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
        ivNidFront.setOnClickListener(new RegisterClickListener(this, 1));
        ivNidBack.setOnClickListener(new RegisterClickListener(this, 2));
        btnRegister.setOnClickListener(new RegisterClickListener(this, 3));
    }


    /** Asks for the address from GPS, or from the network provider where GPS is off. */
    @SuppressLint("MissingPermission")
    public final void requestLocationUpdates() {
        // Falls back to the network provider without checking that it is on. Callers therefore
        // first make sure at least one provider is enabled, as onCreate and onActivityResult do.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // Zero minimum time and distance ask for every fix. Each fix reverse-geocodes again and
        // overwrites currentAddress.
        locationManager.requestLocationUpdates(provider, 0L, 0F, new AddressListener(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 1 starts updates. A denial shows nothing and leaves
        // currentAddress unset.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        }
    }

    /**
     * Puts the ten values into one JSON body and posts it through RegisterRequest. Replies go to
     * RegisterResponseHandler mode 3. Failures go to mode 0, which dismisses the loading view and
     * reads a message out of the error body.
     */
    public final void submitRegistration(String name, String username, String email, String phone,
                                    String nid, String password, String nidFront, String nidBack,
                                    String country, String address) throws JSONException {

        JSONObject jsonBody = new JSONObject();
        jsonBody.put("name", name);
        jsonBody.put("username", username);
        jsonBody.put("email", email);
        jsonBody.put("phone", phone);
        jsonBody.put("nid", nid);
        jsonBody.put("nidFront", nidFront);
        jsonBody.put("nidBack", nidBack);
        jsonBody.put("country", country);
        jsonBody.put("address", address);
        jsonBody.put("password", password);

        // A new RequestQueue is created on every call.
        RequestQueue queue = Volley.newRequestQueue(this);

        JsonObjectRequest jsonRequest = new RegisterRequest(this, registerUrl, jsonBody, new RegisterResponseHandler(this, 3), new RegisterResponseHandler(this, 0));
        queue.add(jsonRequest);
    }

    /**
     * Posts a one-key body, fieldName mapped to value, to url. The reply goes to TaskDispatcher
     * together with the field. A failure goes to RegisterResponseHandler mode 2, which shows a
     * generic error dialog.
     */
    public static void checkFieldOnServer(RegisterActivity activity, String value, String url, TextInputEditText field, String fieldName) throws JSONException {
        RequestQueue queue = Volley.newRequestQueue(activity);

        JSONObject jsonBody = new JSONObject();
        jsonBody.put(fieldName, value);

        JsonObjectRequest jsonRequest = new FieldCheckRequest(activity, url, jsonBody, new TaskDispatcher(6, activity, field), new RegisterResponseHandler(activity, 2));

        // Allows 10000 ms per attempt, with Volley's default retry count and backoff multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonRequest);
    }

    /**
     * Enables the register button only when all six trimmed fields are non-empty, both NID photos
     * are encoded, the terms box is ticked and no field shows an error. The profile photo is not
     * part of the check. Example: a password of three spaces trims to empty and keeps the button
     * disabled.
     */
    public final void updateSubmitButton() {
        String name = etName.getText().toString().trim();
        String username = etUsername.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etNumber.getText().toString().trim();
        String nid = etNid.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        boolean termsChecked = cbTerms.isChecked();

        boolean hasFront = nidFrontBase64 != null;
        boolean hasBack = nidBackBase64 != null;

        boolean allFieldsFilled = !(name.isEmpty() || username.isEmpty() || email.isEmpty() ||
                phone.isEmpty() || nid.isEmpty() || password.isEmpty() || !hasFront || !hasBack || !termsChecked);

        // Any error text set on a field, from whatever source, keeps the button disabled until
        // that error is cleared.
        boolean noErrors = etName.getError() == null && etUsername.getError() == null &&
                etEmail.getError() == null && etNumber.getError() == null &&
                etNid.getError() == null && etPassword.getError() == null;

        btnRegister.setEnabled(allFieldsFilled && noErrors);
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputes the button on every keystroke in any of the six fields.
            RegisterActivity.this.updateSubmitButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * These codes must match the ones DialogActionListener mode 1 passes to
     * startActivityForResult.
     */
    private static final int CAMERA_REQUEST_CODE = 101, GALLERY_REQUEST_CODE = 102;

    public final void showImageSourceDialog(boolean isFront) {
        // Must be set before the dialog opens, because onActivityResult reads it to pick the slot.
        frontSelected = isFront;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose an option");
        // List index 0 opens the camera and index 1 the gallery, through DialogActionListener mode
        // 1.
        builder.setItems(new String[]{"Take Photo", "Choose from Gallery"}, new DialogActionListener(this, 1));

        builder.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bitmap bitmap = null;

        // A cancelled pick or a null intent leaves bitmap null, and then neither slot changes.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                // ACTION_IMAGE_CAPTURE without an output URI returns only a small bitmap under the
                // data extra.
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                Uri imageUri = data.getData();
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                } catch (IOException e) {
                    // A failed read leaves bitmap null, so the slot keeps its previous image and
                    // Base64 value.
                    Toast.makeText(this, "The picture could not be read", Toast.LENGTH_SHORT).show();
                }
            }
        }

        if (bitmap != null) {
            // The preview appears at once, but the Base64 value is set only when the task
            // finishes. Until then the button stays disabled for a first photo.
            if (frontSelected) {
                ivNidFront.setImageBitmap(bitmap);
                new ImageProcessingTask(true).execute(bitmap);
            } else {
                ivNidBack.setImageBitmap(bitmap);
                new ImageProcessingTask(false).execute(bitmap);
            }
        }

        // Checked on every result, independent of the image branch, because code 1001 returns from
        // the location settings screen. resultCode is ignored here, and the providers are checked
        // directly.
        if (requestCode == 1001) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Toast.makeText(this, "লোকেশন সার্ভিস চালু করুন", Toast.LENGTH_SHORT).show();
            } else {
                requestLocationUpdates();
            }
        }
    }

    /**
     * Scaling and JPEG encoding run off the main thread, and onPostExecute writes the result back
     * on the main thread. As an inner class, the task holds the activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class ImageProcessingTask extends AsyncTask<Bitmap, Void, String> {

        public final boolean isFront;

        public ImageProcessingTask(boolean isFront) {
            this.isFront = isFront;
        }

        @Override
        public final String doInBackground(Bitmap... bitmaps) {
            Bitmap bitmap = bitmaps[0];
            // The longer side becomes 1024 pixels.
            Bitmap scaledBitmap = scaleBitmap(bitmap, 1024);
            return encodeImageToBase64(scaledBitmap);
        }

        @Override
        public final void onPostExecute(String base64) {
            // isFront is fixed at construction. A task that finishes after frontSelected has
            // changed therefore still fills the slot it was started for.
            if (isFront) {
                nidFrontBase64 = base64;
                tvNidFrontHint.setVisibility(View.INVISIBLE);
            } else {
                nidBackBase64 = base64;
                tvNidBackHint.setVisibility(View.INVISIBLE);
            }
            updateSubmitButton();
        }
    }

    // Helper method to scale bitmap
    private Bitmap scaleBitmap(Bitmap bitmap, int maxDimension) {
        // Scales so that the longer side equals maxDimension while keeping the aspect ratio.
        // Example: 4000×3000 with 1024 gives a ratio of 0.256 and a result of 1024×768. A 512×256
        // image gets a ratio of 2 and is enlarged to 1024×512.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float ratio = Math.min(
                (float) maxDimension / width,
                (float) maxDimension / height
        );

        int scaledWidth = Math.round(ratio * width);
        int scaledHeight = Math.round(ratio * height);

        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

    // Helper method to encode bitmap to Base64
    private String encodeImageToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 80, then as Base64 with DEFAULT flags. Those flags insert
        // line breaks into the string that goes into the JSON body.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Sends the trimmed text to its check endpoint after each edit. Empty or whitespace-only text
     * sends nothing.
     */
    static class FieldCheckWatcher implements TextWatcher {
        public final RegisterActivity activity;
        public final String url;
        public final TextInputEditText field;
        public final String fieldKey;

        public FieldCheckWatcher(RegisterActivity activity, String url, TextInputEditText field, String fieldKey) {
            this.activity = activity;
            this.url = url;
            this.field = field;
            this.fieldKey = fieldKey;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            try {
                String value = s.toString().trim();
                if (!value.isEmpty()) {
                    RegisterActivity.checkFieldOnServer(activity, value, url, field, fieldKey);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends POST, which is method 1 in Volley, with a code-key header carrying the package name.
     */
    static class FieldCheckRequest extends JsonObjectRequest {
        public final RegisterActivity activity;

        public FieldCheckRequest(RegisterActivity activity, String url, JSONObject requestBody, TaskDispatcher listener, RegisterResponseHandler errorListener) {
            super(1, url, requestBody, listener, errorListener);
            this.activity = activity;
        }

        @Override
        public final HashMap getHeaders() {
            HashMap headers = new HashMap();
            // Returns a new map that holds only this header.
            headers.put("code-key", activity.getPackageName());
            return headers;
        }
    }

    /**
     * Same POST method and code-key header as FieldCheckRequest, but both of its listeners are
     * RegisterResponseHandler.
     */
    static class RegisterRequest extends JsonObjectRequest {
        public final RegisterActivity activity;

        public RegisterRequest(RegisterActivity activity, String url, JSONObject requestBody, RegisterResponseHandler listener, RegisterResponseHandler errorListener) {
            super(1, url, requestBody, listener, errorListener);
            this.activity = activity;
        }

        @Override
        public final HashMap getHeaders() {
            HashMap headers = new HashMap();
            headers.put("code-key", activity.getPackageName());
            return headers;
        }
    }

    /**
     * Reverse-geocodes each fix into currentAddress as the first address line followed by the
     * admin area in parentheses, with no space between. Example: line "Road 5" and area "Region"
     * give "Road 5(Region)".
     */
    static class AddressListener implements LocationListener {
        public final RegisterActivity activity;

        public AddressListener(RegisterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());

            try {
                // getFromLocation runs synchronously on the thread delivering the fix and may
                // throw IOException. On that failure, or on an empty list, currentAddress keeps
                // its previous value.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // A null admin area is concatenated as the text "null".
                    activity.currentAddress = address.getAddressLine(0) + "(" + address.getAdminArea() + ")";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
