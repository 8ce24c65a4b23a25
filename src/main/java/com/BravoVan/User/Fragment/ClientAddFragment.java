/*
 * Collects sign-up details for either an individual or a company account, checks them when the
 * submit button is pressed and sends them through DMSBl. A radio group sets the shared
 * BussinessType string. That string shows or hides the company fields and also decides which
 * checks and which request run on submit. When the server accepts an individual sign-up, an
 * automatic login follows; its reply is written to the application preferences and SpinActivity
 * opens. A company sign-up that succeeds just goes back. Three image slots share one gallery
 * request code, and numberofimage records which slot the next picked image belongs to.
 */
package com.BravoVan.User.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Activity.LoginActivity;
import com.BravoVan.User.Activity.SpinActivity;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.BravoVan.User.constants.DMSConstants;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain Activity, not a Fragment; every view lookup and dialog uses this activity as its
 * context.
 */
public class ClientAddFragment extends Activity {

    private View view;
    public TextView name;
    private ImageView Back;
    public TextView tittle;
    public Context context;
    private Button Register;
    private ImageView document1, document2, document3;

    /**
     * Form inputs; the business ones sit inside the Company layout and only matter on the company
     * path.
     */
    private EditText Name, PhoneNumber, Password, ConfirmPassword, PaymentDone, BussinessName, BussinessAddress, ContactPerson, BussinessPhone, BussinessEmail, NumberOfCard;

    private RadioButton radioButton;
    private RadioGroup radioGroup;
    private LinearLayout Company;
    private TextView Skip;
    /**
     * Picture fields hold gallery file paths and start empty. BussinessType holds the text of the
     * checked radio button and is compared by exact string on submit.
     */
    private String Picture1, Picture2, Picture3, BussinessType;
    /**
     * One request code is shared by all three image pickers, so the code alone cannot say which
     * slot a result is for.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Slot of the pending gallery pick, 1 to 3; stays 0 until a document image is tapped.
     */
    private int numberofimage = 0;
    GridView list;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_client_sigup);
        // Must run after setContentView, because every findViewById in setcontent needs the
        // inflated layout.
        setcontent();
    }

    protected void setcontent() {


        Back = (ImageView) findViewById(R.id.back);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Defaults: no images and individual sign-up, matching the company section starting out as
        // the layout defines it until the radio group changes.
        Picture1 = "";
        Picture2 = "";
        Picture3 = "";
        BussinessType = "Sigup as Individual";
        Skip = (TextView) findViewById(R.id.skip);

        Name = (EditText) findViewById(R.id.full_name);
        PhoneNumber = (EditText) findViewById(R.id.phone_number);
        Password = (EditText) findViewById(R.id.password);
        ConfirmPassword = (EditText) findViewById(R.id.confirm_password);
        PaymentDone = (EditText) findViewById(R.id.payment);
        BussinessName = (EditText) findViewById(R.id.compnayname);
        BussinessAddress = (EditText) findViewById(R.id.compnayadress);
        ContactPerson = (EditText) findViewById(R.id.compnaycontactperson);
        BussinessPhone = (EditText) findViewById(R.id.compnayphone);
        BussinessEmail = (EditText) findViewById(R.id.compnayemail);
        NumberOfCard = (EditText) findViewById(R.id.no_of_cards);

        radioGroup = (RadioGroup) findViewById(R.id.radioSex);


        Company = (LinearLayout) findViewById(R.id.company);

        Register = (Button) findViewById(R.id.submit);

        document1 = (ImageView) findViewById(R.id.bussiness_logo1);
        document2 = (ImageView) findViewById(R.id.bussiness_logo2);
        document3 = (ImageView) findViewById(R.id.bussiness_logo3);

        // Pre-fills the phone field from the shared constant set elsewhere in the flow.
        PhoneNumber.setText(DMSConstants.PhoneNumber);
        Skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping goes to login and finishes this screen, so Back does not return to the
                // form.
                Intent intent = new Intent(ClientAddFragment.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Exact text match against the radio button label; a label with different spelling
                // would always fall into the individual branch.
                if (BussinessType.equals("Sigup as Company")) {
                    // On the company path the password pair is compared first. The else-if chain
                    // then stops at the first empty field, so only one error shows per press. For
                    // example, with Name and Phone both empty, only Name gets an error.
                    if (Password.getText().toString().equals(ConfirmPassword.getText().toString()))
                        if (Name.getText().toString().equals("")) {
                            Name.setError("Name Required");
                        } else if (PhoneNumber.getText().toString().equals("")) {
                            PhoneNumber.setError("Phone Number Required");
                        } else if (BussinessName.getText().toString().equals("")) {
                            BussinessName.setError("Bussiness Name Required");
                        } else if (BussinessAddress.getText().toString().equals("")) {
                            BussinessAddress.setError("Bussiness Address Required");
                        } else if (ContactPerson.getText().toString().equals("")) {
                            ContactPerson.setError("Contact Person Required");
                        } else if (BussinessPhone.getText().toString().equals("")) {
                            BussinessPhone.setError("Bussiness Phone Required");
                        } else if (NumberOfCard.getText().toString().equals("")) {
                            NumberOfCard.setError("Number Of Card Required");
                        } else {
                            corporate();
                        }
                    else {
                        // Reached when the password and confirmation differ; this else pairs with
                        // the brace-less password if above.
                        Toast.makeText(ClientAddFragment.this, "Please Match Your Pin With Confirm Pin", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Only the individual path applies the six-character minimum. For example,
                    // "12345" is rejected here before the confirmation is compared.
                    if (Password.getText().toString().length() < 6) {
                        Password.setError("Password must be atleast 6 digit");
                    } else {
                        if (Password.getText().toString().equals(ConfirmPassword.getText().toString())) {
                            if (Name.getText().toString().equals("")) {
                                Name.setError("Name Required");
                            } else if (PhoneNumber.getText().toString().equals("")) {
                                PhoneNumber.setError("Phone Number Required");
                            } else {
                                individual();
                            }
                        } else {
                            Toast.makeText(ClientAddFragment.this, "Please Match Your Password With Confirm Password", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

            }
        });
        document1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records slot 1 before opening the gallery, so onActivityResult knows where to
                // place the picked image.
                numberofimage = 1;
                Intent i1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i1, RESULT_LOAD_IMAGE);
            }
        });
        document2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberofimage = 2;
                Intent i1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i1, RESULT_LOAD_IMAGE);
            }
        });
        document3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberofimage = 3;
                Intent i1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i1, RESULT_LOAD_IMAGE);
            }
        });
        // Registered last, after radioGroup and Company have been found, since the listener uses
        // both.
        addListenerOnButton();
    }


    /**
     * Sends the company form with the fixed role "corporate" and the current text of every
     * business field.
     */
    public void corporate() {
        DMSBl.AddClient(ClientAddFragment.this, Name.getText().toString(), PhoneNumber.getText().toString(), Password.getText().toString(), "corporate", BussinessName.getText().toString(), BussinessAddress.getText().toString(), ContactPerson.getText().toString(), BussinessPhone.getText().toString(), BussinessEmail.getText().toString(), NumberOfCard.getText().toString(), new VolleyResponse() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray message = jsonObject.getJSONArray("data");
                    String Status = jsonObject.getString("status");
                    String Message = jsonObject.getString("message");
                    // Status "0" counts as failure and shows the raw data array as text. Any other
                    // status shows the message and goes back.
                    if (Status.equals("0")) {


                        Toast.makeText(ClientAddFragment.this, message.toString(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ClientAddFragment.this,Message , Toast.LENGTH_LONG).show();
                        onBackPressed();
                    }


                } catch (JSONException e) {
                    // Reached when the reply lacks data, status or message, or is not JSON.
                    Toast.makeText(ClientAddFragment.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }


        });
    }

    public void individual() {
        // Sends only name, phone and password with the fixed role "individual".
        DMSBl.AddClientIndividul(ClientAddFragment.this, Name.getText().toString(), PhoneNumber.getText().toString(), Password.getText().toString(), "individual", new VolleyResponse() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String Status = jsonObject.getString("status");
                    String Message = jsonObject.getString("message");
                    // On failure the server message is shown. On success it signs in straight away
                    // with the same phone and password still in the form.
                    if (Status.equals("0")) {


                        Toast.makeText(ClientAddFragment.this, Message, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ClientAddFragment.this, Message, Toast.LENGTH_LONG).show();
                        login(PhoneNumber.getText().toString(), Password.getText().toString());
                    }


                } catch (JSONException e) {
                    Toast.makeText(ClientAddFragment.this, R.string.try_again, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }


        });
    }


    /**
     * Logs in with the given credentials. On status "1" it stores the user profile in the
     * application preferences and opens SpinActivity.
     */
    public void login(String Phone, String password) {

        DMSBl.Login(ClientAddFragment.this, Phone, password, new VolleyResponse() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.getString("message");
                    // data is read before status is checked, so a reply without a data object
                    // throws here whatever its status; the catch below then does nothing.
                    JSONObject result = jsonObject.getJSONObject("data");
                    String status = jsonObject.getString("status");

                    if (status.equals("0")) {
                        Toast.makeText(ClientAddFragment.this, "Number Already Exist", Toast.LENGTH_SHORT).show();

                    } else if (status.equals("1")) {
                        ((AppController) getApplicationContext()).setPreferences("signup", "ok");
                        // Copies the saved location name and id from preferences into the shared
                        // constants for later screens.
                        DMSConstants.Location = ((AppController) getApplicationContext()).getPreferences("location");
                        DMSConstants.LocationId = ((AppController) getApplicationContext()).getPreferences("locationid");
                        // Profile fields come from data.user_data; a missing key throws and stops
                        // the remaining writes.
                        JSONObject jsonObject1 = result.getJSONObject("user_data");

                        ((AppController) getApplicationContext()).setPreferences("password", AppController.digest(Password.getText().toString()));
                        ((AppController) getApplicationContext()).setPreferences("name", jsonObject1.getString("name"));
                        ((AppController) getApplicationContext()).setPreferences("email", jsonObject1.getString("email"));
                        ((AppController) getApplicationContext()).setPreferences("phone_number", jsonObject1.getString("phone_number"));
                        ((AppController) getApplicationContext()).setPreferences("profile_image", jsonObject1.getString("profile_image"));
                        ((AppController) getApplicationContext()).setPreferences("role_name", jsonObject1.getString("role_name"));
                        ((AppController) getApplicationContext()).setPreferences("user_id", jsonObject1.getString("user_id"));
                        ((AppController) getApplicationContext()).setPreferences("auth_token", jsonObject1.getString("auth_token"));
                        // Finishing removes the form from the back stack once the user is signed
                        // in.
                        Intent intent = new Intent(ClientAddFragment.this, SpinActivity.class);
                        startActivity(intent);
                        finish();
                    }


                } catch (JSONException e) {

                }


            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }


        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery picks are handled; other request codes go no further than the superclass.
        if (requestCode == RESULT_LOAD_IMAGE) {
            // A cancelled pick or a missing intent leaves every slot unchanged.
            if (resultCode == RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Resolves the content URI to a file path through the MediaStore DATA column, read
                // from the first row.
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                // numberofimage picks the slot. For example, tapping document2 sets 2, so the
                // decoded bitmap fills document2 and its path goes to Picture2. A value of 0
                // updates nothing.
                if (numberofimage == 1) {
                    document1.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                    Picture1 = picturePath;

                } else if (numberofimage == 2) {
                    document2.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                    Picture2 = picturePath;

                } else if (numberofimage == 3) {
                    document3.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                    Picture3 = picturePath;
                }
            }

        }
    }

    public void addListenerOnButton() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the checked button from the group, then compares its visible text to
                // decide the sign-up type.
                int selectedId = radioGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                radioButton = (RadioButton) findViewById(selectedId);
                if (radioButton.getText().equals("Sigup as Company")) {
                    // Company mode shows the business fields and switches the submit checks to the
                    // company branch.
                    BussinessType = "Sigup as Company";
                    Company.setVisibility(View.VISIBLE);

                } else {
                    // Any other button means individual mode, which hides the business fields.
                    BussinessType = "Sigup as Individual";
                    Company.setVisibility(View.GONE);

                }
            }

        });
    }

    /**
     * Defers to the default behaviour; the back icon and a successful company sign-up both call
     * this to leave the screen.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
