/*
 * Each test drives one account screen through its widgets under Robolectric. It checks what the
 * user would see (toasts, field errors and the next started screen), plus the preferences left
 * stored and the requests recorded by calls(). Screens open as Activities, including the classes
 * named Fragment. Replies arrive after the tap, so checks on them go through until(). Shared state
 * such as DMSConstants fields and preferences is set before a screen opens.
 */
package com.BravoVan.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.BravoVan.User.Activity.FeedBackActivity;
import com.BravoVan.User.Activity.LoginActivity;
import com.BravoVan.User.Activity.NewDashboardActivity;
import com.BravoVan.User.Activity.SpinActivity;
import com.BravoVan.User.Fragment.CardInfoFragment;
import com.BravoVan.User.Fragment.ClientAddFragment;
import com.BravoVan.User.Fragment.ReferFriendFragment;
import com.BravoVan.User.Fragment.SavingFragment;
import com.BravoVan.User.Fragment.TakafulFragment;
import com.BravoVan.User.Fragment.VoucherFragment;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.constants.DMSConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Feedback, request a card, card info, savings, takaful, refer a friend, voucher. */
public class AccountScreensTest extends AppTest {

    /**
     * setup() runs create, start and resume, so the returned screen has its views bound and any
     * load begun in those steps already under way.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Sets the whole text in one step. The CNIC check below appends one digit at a time instead,
     * as typing would.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Waits for any toast at all, so an earlier toast in the same test satisfies it at once
        // unless ShadowToast.reset() ran first.
        until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackSendsTheComplaintTypeWithTheEmail() {
        signIn();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(app(), FeedBackActivity.class).putExtra("complain", "support")).setup().get();
        feedback.findViewById(R.id.submit).performClick();
        // An empty email is rejected as a field error.
        assertEquals("Please enter email", ((EditText) feedback.findViewById(R.id.email)).getError());
        type(feedback, R.id.email, "ali.raza@example.com");
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("FeedBack sent Successfully", toast());
        assertTrue(feedback.isFinishing());
        // The "support" extra is sent as complain and the typed email as message, along with the
        // signed-in user's id.
        assertEquals("POST /api/v2/feedback {complain=support, message=ali.raza@example.com, user_id=1}", calls().get(0));
    }

    @Test
    public void individualCardRequestRegistersLogsInAndSpins() {
        // Set before the screen opens; the individual request itself types no phone number.
        DMSConstants.PhoneNumber = "03111222333";
        ClientAddFragment request = open(ClientAddFragment.class);
        type(request, R.id.full_name, "Sara Khan");
        type(request, R.id.password, "12345");
        request.findViewById(R.id.submit).performClick();
        // "12345" is five characters, one short of the six the error asks for.
        assertEquals("Password must be atleast 6 digit", ((EditText) request.findViewById(R.id.password)).getError());
        type(request, R.id.password, "secret99");
        type(request, R.id.confirm_password, "secret99");
        request.findViewById(R.id.submit).performClick();
        assertEquals(SpinActivity.class.getName(), started(request).getComponent().getClassName());
        // The stored password equals the SHA-256 hex from AppController.digest, not the typed
        // text.
        assertEquals(AppController.digest("secret99"), app().getPreferences("password"));
        assertEquals("3", app().getPreferences("user_id"));
    }

    @Test
    public void companyCardRequestIsSentAndTheScreenCloses() {
        ClientAddFragment request = open(ClientAddFragment.class);
        request.findViewById(R.id.corporate).performClick();
        assertEquals(View.VISIBLE, request.findViewById(R.id.company).getVisibility());
        // Names as the layout spells its ids. getIdentifier resolves each one by name and returns
        // 0 for a name it does not find.
        String[][] form = {{"full_name", "Bilal Ahmed"}, {"phone_number", "03451112223"}, {"password", "corp1234"},
                {"confirm_password", "corp1234"}, {"compnayname", "Indus Textiles"}, {"compnayadress", "Kot Lakhpat, Lahore"},
                {"compnaycontactperson", "Bilal Ahmed"}, {"compnayphone", "042111222"}, {"no_of_cards", "25"}};
        for (String[] field : form) {
            type(request, request.getResources().getIdentifier(field[0], "id", request.getPackageName()), field[1]);
        }
        request.findViewById(R.id.submit).performClick();
        // The count typed into no_of_cards, 25, is echoed in the toast.
        assertEquals("Your request for 25 cards has been received", toast());
        assertTrue(request.isFinishing());

        // A fresh screen is opened because the first one is finishing; skip leads to
        // LoginActivity.
        ClientAddFragment skip = open(ClientAddFragment.class);
        skip.findViewById(R.id.skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());
    }

    /** The gallery the picker asks: one picture on disk. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider. query reads it on
         * each call.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with one row whose DATA column is path, whatever the uri or
         * selection.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedDocumentShowsInItsPlace() throws Exception {
        // The picture is 40 by 30 pixels so that the width check below proves this file, not a
        // placeholder, ended up in the view.
        File picture = new File(app().getCacheDir(), "cnic.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = picture.getPath();
        // Registering under MediaStore.AUTHORITY routes the screen's media queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ClientAddFragment request = open(ClientAddFragment.class);
        ImageView document = (ImageView) request.findViewById(R.id.bussiness_logo2);
        document.performClick();
        Intent pick = shadowOf(request).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Gallery ignores the uri, so the trailing 7 only needs to form a valid media uri.
        shadowOf(request).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        assertEquals(40, document.getDrawable().getIntrinsicWidth());
        // Every dialog shown while loading must have been dismissed afterwards.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("a spinner is left showing", shown.isShowing());
        }
    }

    @Test
    public void cardListChoosesACardThenTheCardShows() {
        signIn();
        final CardInfoFragment choose = open(CardInfoFragment.class);
        final ListView cards = (ListView) choose.findViewById(R.id.listview);
        // The card list fills after the reply arrives, so the test waits for an adapter.
        until(() -> cards.getAdapter() != null);
        assertEquals(View.GONE, choose.findViewById(R.id.main).getVisibility());
        assertEquals(3, cards.getAdapter().getCount());
        // Row 1 of three is built directly through the adapter. Its description is kept to
        // recognise the card later, and its click runs the selection request.
        View chosen = cards.getAdapter().getView(1, null, cards);
        final String kind = ((TextView) chosen.findViewById(R.id.description)).getText().toString();
        chosen.performClick();
        until(choose::isFinishing);

        // Reopened after the choice, the screen shows the chosen card's description in main and
        // hides the list.
        final CardInfoFragment card = open(CardInfoFragment.class);
        final TextView description = (TextView) card.findViewById(R.id.description);
        until(() -> description.getText().toString().equals(kind));
        assertEquals(View.VISIBLE, card.findViewById(R.id.main).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.listview).getVisibility());
    }

    @Test
    public void savingsSayWhenThereAreNone() {
        signIn();
        open(SavingFragment.class);
        assertEquals("No Saving yet", toast());
    }

    @Test
    public void takafulFormIsFilledDashedDatedAndSaved() {
        signIn();
        final TakafulFragment form = open(TakafulFragment.class);
        final Spinner gender = (Spinner) form.findViewById(R.id.city);
        // The spinner with id city holds the gender choices, headed by the "Select gender" prompt.
        until(() -> gender.getAdapter() != null);
        assertEquals("Select gender", gender.getAdapter().getItem(0));

        EditText cnic = (EditText) form.findViewById(R.id.cnic);
        // Thirteen digits appended one by one come out grouped 5-7-1 with dashes.
        for (char digit : "1234512345671".toCharArray()) {
            cnic.append(String.valueOf(digit));
        }
        assertEquals("12345-1234567-1", cnic.getText().toString());

        form.findViewById(R.id.textView3).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months here count from 0, so 4 is May, and the field shows day/month/year as "9/5/1990".
        picker.updateDate(1990, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs callbacks posted to the main looper so the picked date reaches the field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9/5/1990", ((TextView) form.findViewById(R.id.textView3)).getText().toString());

        type(form, R.id.full_name, "Ali Raza");
        type(form, R.id.father_name, "Raza Ahmed");
        type(form, R.id.address, "Gulberg III, Lahore");
        type(form, R.id.nominee, "Ayesha Ali");
        type(form, R.id.card_holder_relation, "Wife");
        form.findViewById(R.id.submit).performClick();
        // With the prompt still selected, submit shows a toast and no takaful_data request is
        // recorded.
        assertEquals("Select gender", toast());
        assertTrue(calls().stream().noneMatch(call -> call.contains("takaful_data")));
        gender.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so that toast() waits for the toast from the second submit.
        ShadowToast.reset();
        form.findViewById(R.id.submit).performClick();
        assertEquals("Takaful information saved", toast());
        assertTrue(form.isFinishing());

        final TakafulFragment again = open(TakafulFragment.class);
        // The saved record loads after the screen opens; a filled nominee shows it has arrived.
        until(() -> ((TextView) again.findViewById(R.id.nominee)).getText().length() > 0);
        assertEquals("12345-1234567-1", ((TextView) again.findViewById(R.id.cnic)).getText().toString());
        assertEquals("9/5/1990", ((TextView) again.findViewById(R.id.textView3)).getText().toString());
        // The reloaded spinner's first entry is now "Male" rather than the prompt.
        assertEquals("Male", ((Spinner) again.findViewById(R.id.city)).getAdapter().getItem(0));

        // A different user's record: its 12-digit CNIC is shown as stored, without the dashes the
        // 13-digit one got.
        app().setPreferences("user_id", "2");
        final TakafulFragment shortCnic = open(TakafulFragment.class);
        until(() -> ((Spinner) shortCnic.findViewById(R.id.city)).getAdapter() != null);
        assertEquals("Sana Tariq", ((TextView) shortCnic.findViewById(R.id.full_name)).getText().toString());
        assertEquals("351021234567", ((TextView) shortCnic.findViewById(R.id.cnic)).getText().toString());
    }

    @Test
    public void referralNeedsAFullNumber() {
        // Not signed in, so the submit ends in a "User not found" toast and the screen stays open.
        ReferFriendFragment guest = open(ReferFriendFragment.class);
        type(guest, R.id.name, "Ali");
        type(guest, R.id.contact_number, "03331234567");
        type(guest, R.id.email, "friend@example.com");
        guest.findViewById(R.id.submit).performClick();
        assertEquals("User not found", toast());
        assertFalse(guest.isFinishing());

        ShadowToast.reset();
        signIn();
        ReferFriendFragment refer = open(ReferFriendFragment.class);
        // "0300123" has seven digits and fails the phone check.
        type(refer, R.id.contact_number, "0300123");
        type(refer, R.id.email, "friend@example.com");
        refer.findViewById(R.id.submit).performClick();
        assertEquals("Please enter valid phone number", ((EditText) refer.findViewById(R.id.contact_number)).getError());
        // Accepted with its sign and dash. The request carries the digits only, "03331234567", as
        // subject, with the email as message.
        type(refer, R.id.contact_number, "+0333-1234567");
        refer.findViewById(R.id.submit).performClick();
        assertEquals("Refer Friend Successfully", toast());
        assertTrue(refer.isFinishing());
        assertEquals("POST /api/v2/feed_back {message=friend@example.com, subject=03331234567, user_id=1}", calls().get(1));
    }

    /**
     * Clears old toasts and opens the redeem dialog. It waits until the latest dialog is that one
     * by finding its redem button, then fills amount and merchant code and taps the button.
     */
    private static void redeem(VoucherFragment voucher, String amount, String code) {
        ShadowToast.reset();
        voucher.findViewById(R.id.redeem).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.redem) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.amount)).setText(amount);
        ((EditText) dialog.findViewById(R.id.merchent)).setText(code);
        dialog.findViewById(R.id.redem).performClick();
    }

    @Test
    public void redeemThatCannotReachTheServerSaysSo() throws ReflectiveOperationException {
        signIn();
        // Shared branch value set before the screen opens.
        DMSConstants.BranchLocation = "242";
        VoucherFragment voucher = open(VoucherFragment.class);
        voucher.findViewById(R.id.redeem).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.redem) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cut off only after the dialog is up, so only the redeem request meets the failure.
        serverDown();
        ((EditText) dialog.findViewById(R.id.amount)).setText("1555");
        ((EditText) dialog.findViewById(R.id.merchent)).setText("4242");
        dialog.findViewById(R.id.redem).performClick();
        assertEquals("Server down at this time. Please try again.", toast());
        // A failed redeem leaves availvoucher unset.
        assertEquals("", app().getPreferences("availvoucher"));
    }

    @Test
    public void voucherIsRedeemedWithTheMerchantsCodeAndTheSavingShows() {
        signIn();
        // The stored voucher "spin3" is the one whose text promises Rs 500.
        app().setPreferences("voucher", "spin3");
        DMSConstants.BranchLocation = "242";
        VoucherFragment voucher = open(VoucherFragment.class);
        assertEquals("You win a voucher of Rs 500 click on voucher and avail.",
                ((TextView) voucher.findViewById(R.id.voucher_text)).getText().toString());
        redeem(voucher, "1555", "1111");
        // Merchant code 1111 is refused and nothing is stored; 4242 is accepted next.
        assertEquals("Wrong merchant code", toast());
        assertEquals("", app().getPreferences("availvoucher"));

        redeem(voucher, "1555", "4242");
        assertEquals(NewDashboardActivity.class.getName(), started(voucher).getComponent().getClassName());
        assertEquals("ok", app().getPreferences("availvoucher"));
        // A reopened screen reads availvoucher and shows the button as REDEEMED.
        assertEquals("REDEEMED", ((Button) open(VoucherFragment.class).findViewById(R.id.redeem)).getText().toString());

        final ListView savings = (ListView) open(SavingFragment.class).findViewById(R.id.listview);
        until(() -> savings.getAdapter() != null);
        // The redeem just made now appears as the first saving row.
        View row = savings.getAdapter().getView(0, null, savings);
        assertEquals("Saved Rs 311", ((TextView) row.findViewById(R.id.save)).getText().toString());
        assertNotNull(((TextView) row.findViewById(R.id.tittle)).getText());
        assertFalse(((TextView) row.findViewById(R.id.description)).getText().toString().isEmpty());
    }
}
