/*
 * Shows the signed-in user's takaful form, prefilled from the server and sent back when the user
 * submits. onCreate sets the layout, and setcontent wires every view and seeds the date label with
 * today's date. setcontent then hooks up submit, starts loadTakaful and attaches the cnic dash
 * watcher. The load response fills the text fields, stores the record id in app preferences and
 * builds the gender spinner's choices, and the spinner listener copies the chosen text into
 * gender. submit strips the cnic dashes, checks gender and sends every field with the user_id
 * preference to DMSBl.Update.
 */
package com.BravoVan.User.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that fills a takaful form from the saved record fetched in loadTakaful and submits the
 * edited fields through DMSBl.Update in submit.
 */
public class TakafulFragment extends Activity {

    /**
     * Gender choices for the spinner, built in loadTakaful and replaced by a new list on each
     * successful load.
     */
    public List<String> lists;
    private TextView dateView;
    private Calendar calendar;
    /**
     * Today's date as set in setcontent, with a zero-based month as Calendar gives it; they are
     * only the picker's starting values and are not changed when a date is picked.
     */
    private int year, month, day;
    private View view;
    public Spinner GenderPicker;
    EditText NAme,FatherName,cnic,nomine,phonenumber,address,relatiowitnominee;
    Button Register;
    private ImageView back;
    public Context context;
    String gender;
    private String idcard;
    /**
     * Set to 1 by the cnic key listener on a delete key press; the next text change then skips
     * dash insertion and sets it back to 0.
     */
    private int keyDel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_takaful);
        setcontent();
    }


    /**
     * Opens the picker through the activity's managed dialog id 999, which onCreateDialog turns
     * into a DatePickerDialog, and also shows a short toast.
     */
    public void setDate(View view) {
        showDialog(999);
        Toast.makeText(getApplicationContext(), "ca",
                Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 999 builds a dialog. The managed-dialog mechanism keeps the created dialog for
        // later showDialog(999) calls, so its start date stays the one set on first use.
        if (id == 999) {
            return new DatePickerDialog(this,
                    myDateListener, year, month, day);
        }
        return null;
    }


    private DatePickerDialog.OnDateSetListener myDateListener = new
            DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker picker,
                                      int pickedYear, int pickedMonth, int pickedDay) {
                    // The picker's months are zero-based, so 1 is added for display: a picked
                    // month of 2 is shown as 3.
                    showDate(pickedYear, pickedMonth+1, pickedDay);
                }
            };

    /**
     * Writes day/month/year with no zero padding, so day 7 and month 1 begin the text with 7/1/;
     * callers pass a one-based month.
     */
    private void showDate(int year, int month, int day) {
        dateView.setText(new StringBuilder().append(day).append("/")
                .append(month).append("/").append(year));
    }


    public void setcontent() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        dateView = (TextView) findViewById(R.id.textView3);
        dateView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDialog(999);
            }
        });
        // Today seeds both the picker's start values and the label; the +1 is applied only for the
        // label because the picker wants Calendar's zero-based month.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        showDate(year, month+1, day);
        // The spinner has no adapter until loadTakaful succeeds; until it reports a selection,
        // gender stays null and submit refuses to send.
        GenderPicker = (Spinner) findViewById(R.id.city);
        GenderPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                gender = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        NAme = (EditText) findViewById(R.id.full_name) ;
        FatherName = (EditText) findViewById(R.id.father_name) ;
        cnic = (EditText) findViewById(R.id.cnic);
        phonenumber = (EditText) findViewById(R.id.phone_number);
        address = (EditText) findViewById(R.id.address);
        nomine = (EditText) findViewById(R.id.nominee);
        relatiowitnominee = (EditText) findViewById(R.id.card_holder_relation);
        Register = (Button) findViewById(R.id.submit);
        Register.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                submit();
            }
        });

        // The load is asynchronous, so its response arrives after the cnic watcher below is
        // attached, and its cnic setText passes through that watcher.
        loadTakaful();
        cnic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Each text change installs the same key listener again; it only marks keyDel and
                // returns false so the field still handles the key.
                cnic.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        if(keyCode == KeyEvent.KEYCODE_DEL)
                            keyDel = 1;
                        return false;
                    }
                });

                // Insert dashes while typing, but not right after a delete key press
                if(keyDel == 0)
                {
                    // Length is read after the change. At 5 characters a dash follows the first
                    // group; at 13 (5 digits, dash, 7 digits) the second dash is added, giving the
                    // 15-character 5-7-1 layout.
                    int len = cnic.getText().length();

                    if(len == 5)
                    {
                        // setText re-enters this watcher with length 6 (or 14 at the second dash),
                        // which matches neither branch, so the insertion does not repeat; the
                        // cursor is then moved to the end.
                        cnic.setText(cnic.getText()+"-");
                        cnic.setSelection(cnic.getText().length());
                    }
                    else if(len == 13)
                    {
                        cnic.setText(cnic.getText()+"-");
                        cnic.setSelection(cnic.getText().length());
                    }
                }
                else {
                    // Uses up the delete flag, so deleting back to 5 or 13 characters does not
                    // immediately put the dash back.
                    keyDel = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Reads every field at click time and sends the cnic without dashes, so 12345-1234567-1 goes
     * as 1234512345671.
     */
    public void submit() {
        idcard = cnic.getText().toString().replace("-","");
        // gender holds whatever GenderPicker last reported and is null if no selection event has
        // fired; then, or on the placeholder, nothing is sent. The date is sent as displayed:
        // either d/m/year from the picker or the server's date_of_birth text.
        if (gender == null || gender.equals("Select gender")) {
            Toast.makeText(TakafulFragment.this, "Select gender", Toast.LENGTH_SHORT).show();
            return;
        }
        // Arguments follow DMSBl.Update's order: stored user id, name, father name, undashed cnic,
        // address, nominee, relation, gender and the date label text.
        DMSBl.Update(TakafulFragment.this,((AppController) getApplicationContext()).getPreferences("user_id"),
                NAme.getText().toString(),FatherName.getText().toString(),
                idcard, address.getText().toString(),
                nomine.getText().toString(),
                relatiowitnominee.getText().toString(),gender,dateView.getText().toString(),
                new VolleyResponse() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String message = jsonObject.getString("message");
                            String status = jsonObject.getString("status");
                            // Status "0" shows the message and keeps the form open. "1" shows it
                            // and closes. Other statuses and unparsable responses give no
                            // feedback; network errors get the request layer's message.
                            if (status.equals("0")) {
                                Toast.makeText(TakafulFragment.this, message, Toast.LENGTH_SHORT).show();
                            } else if (status.equals("1")) {
                                Toast.makeText(TakafulFragment.this, message, Toast.LENGTH_SHORT).show();
                                onBackPressed();
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
    }
    @Override
    public void onBackPressed()
    {

        super.onBackPressed();


    }
    /**
     * Requests the saved record for the stored user_id and, on status 1, copies its insur_info
     * fields into the form.
     */
    public void loadTakaful() {

        DMSBl.GETTAKAFUL(TakafulFragment.this,((AppController) getApplicationContext()).getPreferences("user_id"),
                new VolleyResponse() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String message = jsonObject.getString("message");
                            // data is read before status is checked, so a response without a data
                            // object throws and is dropped by the catch, even with status 0, and
                            // no message is shown.
                            JSONObject result = jsonObject.getJSONObject("data");
                            String status = jsonObject.getString("status");
                            if (status.equals("0")) {
                                Toast.makeText(TakafulFragment.this, message, Toast.LENGTH_SHORT).show();
                            } else if (status.equals("1")) {
                                // Each getString throws on a missing key; the catch then stops
                                // filling, and fields set before that point keep their new values.
                                JSONObject jsonObject1 = result.getJSONObject("insur_info");
                                address.setText(jsonObject1.getString("address"));
                                relatiowitnominee.setText(jsonObject1.getString("relation_to_nominee"));
                                // A saved cnic of 13 undashed digits is split 5/7/1 to match the
                                // typed format; one of another length is shown as saved. Because
                                // the watcher is already attached, the 15-character result
                                // triggers no extra dash.
                                if (jsonObject1.getString("cnic").length() != 13) {
                                    cnic.setText(jsonObject1.getString("cnic"));
                                } else {
                                    // For 1234512345671 the parts are 12345, 1234567 and 1, shown
                                    // as 12345-1234567-1.
                                    String s = jsonObject1.getString("cnic");
                                    String s1 = s.substring(0, 5);
                                    String s2 = s.substring(5,12);
                                    String s3 = s.substring(12,13);

                                    cnic.setText(s1 + "-" + s2 + "-" + s3);
                                }
                                // Replaces today's date with the saved text; submit sends that
                                // text back unless the user picks a new date.
                                dateView.setText(jsonObject1.getString("date_of_birth"));
                                FatherName.setText(jsonObject1.getString("father_name"));
                                NAme.setText(jsonObject1.getString("name"));
                                nomine.setText(jsonObject1.getString("nominee"));
                                ((AppController) getApplicationContext()).setPreferences("id", jsonObject1.getString("id"));
                                lists = new ArrayList<String>();
                                ArrayAdapter<String> adp;
                                // An empty saved gender puts the placeholder first, so the spinner
                                // starts on it and submit refuses until Male or Female is chosen.
                                if(jsonObject1.getString("gender").equals(""))
                                {
                                    lists.add("Select gender");
                                    lists.add("Male");
                                    lists.add("Female");
                                    adp = new ArrayAdapter<String>(TakafulFragment.this, android.R.layout.simple_spinner_item, lists);
                                    adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    GenderPicker.setAdapter(adp);
                                }
                                else
                                {
                                    // A saved gender is listed first so the spinner starts on it
                                    // and reports it to the listener. Any saved value other than
                                    // Male gets Male as the second choice: Female gives Female,
                                    // Male.
                                    lists.add(jsonObject1.getString("gender"));
                                    if (jsonObject1.getString("gender").equals("Male"))
                                    {
                                        lists.add("Female");
                                    }
                                    else
                                    {
                                        lists.add("Male");
                                    }
                                    adp = new ArrayAdapter<String>(TakafulFragment.this, android.R.layout.simple_spinner_item, lists);
                                    adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    GenderPicker.setAdapter(adp);
                                }
                            }
                        } catch (JSONException e) {


                        }
                    }


                    // On a failed load the fields stay empty, the date stays today's and the
                    // spinner has no choices, so gender stays null and submit only shows the
                    // Select gender toast.
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                });
    }

}
