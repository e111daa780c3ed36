/*
 * Drives FreetelActivity, WatingCallActivity, FreeTimeActivity and ContactDetailActivity, and the
 * shared ContactsManager, against the local server. Two DeviceProvider instances play the contacts
 * and call log providers. setUp runs before each test: it fixes the device id and registers three
 * contacts and two calls. ContactsManager is reached through getInstance and loads asynchronously,
 * so tests wait on exact list sizes. await polls up to 500 times, 25 ms apart, idling the main
 * looper each round, then fails with "timed out".
 */
package com.bj58.quicktohire.activity.freetel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.quicktohire.model.ContactsBean;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.ContactsManager;
import com.prinera.android.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Objects;
import java.util.function.BooleanSupplier;

import standin.server.Bj58Api;
import standin.server.StandInServer;

/**
 * Free calls as the Mine tab opens them: login on the call page, the device's contacts and call
 * log, a call-back request through the stand-in whose waiting page closes when the phone rings,
 * and the free minutes left after it.
 */
@RunWith(RobolectricTestRunner.class)
public class FreetelTest {

    private static final String PHONE = "13900000058";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // A fixed device id is set before any activity reads it.
        shadowOf(phone).setDeviceId("860000000000058");
        // DeviceProvider registered under the contacts authority, filled directly through its rows
        // list.
        DeviceProvider contacts = Robolectric.setupContentProvider(DeviceProvider.class, "com.android.contacts");
        contacts.rows.add(contact(1, "张三", "138 0000 1111"));
        // This contact's number equals the incoming call's number below, which is what ties the
        // contact to its call in the detail test.
        contacts.rows.add(contact(2, "李四", "13988001234"));
        contacts.rows.add(contact(3, "Room88", "13700003333"));
        DeviceProvider calls = Robolectric.setupContentProvider(DeviceProvider.class, "call_log");
        // DATE 2000 against 1000 makes the outgoing call the newer one, so DeviceProvider returns
        // it first.
        calls.rows.add(call(1, "13688005555", 2000L, CallLog.Calls.OUTGOING_TYPE));
        calls.rows.add(call(2, "13988001234", 1000L, CallLog.Calls.INCOMING_TYPE));
    }

    @Test
    public void loginThenDialRequestsACallBackAndSpendsFreeMinutes() throws Exception {
        FreetelActivity freetel = Robolectric.buildActivity(FreetelActivity.class).setup().get();
        ((EditText) freetel.findViewById(R.id.et_phone)).setText(PHONE);
        freetel.findViewById(R.id.btn_request_code).performClick();
        // Bj58Api.sentCode exposes the code the server issued for the number; it stays null until
        // the request has landed.
        await(() -> Bj58Api.sentCode(PHONE) != null);
        ((EditText) freetel.findViewById(R.id.et_verify_code)).setText(Bj58Api.sentCode(PHONE));
        // Login is detected by the stored token changing, so a token left from earlier is not
        // taken for a new login.
        String before = UserPrefs.getInstance(freetel).getLoginToken();
        freetel.findViewById(R.id.btn_submit).performClick();
        await(() -> !Objects.equals(before, UserPrefs.getInstance(freetel).getLoginToken()));
        assertEquals(View.VISIBLE, freetel.findViewById(R.id.rl_func_content).getVisibility());
        // The contacts and call log are expected to load after login, three and two rows as set
        // up.
        await(() -> ContactsManager.getInstance().contacts.size() == 3 && ContactsManager.getInstance().callLogs.size() == 2);

        for (char digit : "13688005555".toCharArray()) {
            freetel.findViewById(digitKey(digit)).performClick();
        }
        freetel.findViewById(R.id.iv_dial).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the Intent, so the first non-null one is kept in next[0]
        // and later polls stop calling it.
        await(() -> next[0] != null || (next[0] = shadowOf(freetel).getNextStartedActivity()) != null);
        assertEquals(WatingCallActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("13688005555", next[0].getStringExtra("extraPhone"));
        WatingCallActivity waiting = Robolectric.buildActivity(WatingCallActivity.class, next[0]).setup().get();
        TelephonyManager phone = (TelephonyManager) freetel.getSystemService(Context.TELEPHONY_SERVICE);
        // The test expects the waiting page to finish once the call state is ringing and the
        // phone-state broadcast is sent.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        freetel.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        await(waiting::isFinishing);

        freetel.findViewById(R.id.iv_phone_center).performClick();
        Intent time = shadowOf(freetel).getNextStartedActivity();
        FreeTimeActivity freeTime = Robolectric.buildActivity(FreeTimeActivity.class, time).setup().get();
        TextView left = freeTime.findViewById(R.id.tv_remain_time);
        // Waits for the remaining-time text that the server reports after the call back.
        await(() -> "9".equals(left.getText().toString()));
        assertTrue(UserPrefs.getInstance(freetel).isLoggedIn());
    }

    @Test
    public void searchListsNameMatchesThenPhoneMatchesThenUnknownCalls() throws Exception {
        ContactsManager manager = ContactsManager.getInstance();
        manager.loadContacts();
        manager.loadCallLogs(0);
        await(() -> manager.contacts.size() == 3 && manager.callLogs.size() == 2);

        // "88" is in the third contact's name, in the second contact's number and in the
        // uncontacted outgoing call. The results list a name match, then a phone match, then the
        // call with no contact.
        manager.search("88");
        assertEquals(3, manager.searchResults.size());
        assertEquals("Room88", manager.searchResults.get(0).name);
        assertEquals(ContactsBean.SearchByType.SearchByName, manager.searchResults.get(0).mSearchByType);
        assertEquals("李四", manager.searchResults.get(1).name);
        assertEquals(ContactsBean.SearchByType.SearchByPhoneNumber, manager.searchResults.get(1).mSearchByType);
        assertEquals("13688005555", manager.searchResults.get(2).phone);
        // For a call-log result, lookUpKey carries the call's direction label.
        assertEquals("呼出", manager.searchResults.get(2).lookUpKey);

        // A Latin query also matches a Chinese name; getMatchKeywords holds the matched text.
        manager.search("ls");
        assertEquals(1, manager.searchResults.size());
        assertEquals("李四", manager.searchResults.get(0).getMatchKeywords().toString());
    }

    @Test
    public void aContactWithoutANameDoesNotHideTheOthers() throws Exception {
        DeviceProvider contacts = (DeviceProvider) RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.android.contacts").getLocalContentProvider();
        // A contact with an empty name is put first among the rows; loading must still yield the
        // three named contacts.
        contacts.rows.add(0, contact(4, "", "13500004444"));
        ContactsManager manager = ContactsManager.getInstance();
        // Cleared first so the wait counts only this load's contacts.
        manager.contacts.clear();
        manager.loadContacts();
        await(() -> manager.contacts.size() == 3);
    }

    @Test
    public void aNewCallMovesItsNumberToTheTopOfTheCallLog() throws Exception {
        ContactsManager manager = ContactsManager.getInstance();
        manager.loadCallLogs(0);
        await(() -> manager.callLogs.size() == 2);

        // A newer outgoing call to the second contact's number, which already appears as the older
        // incoming call.
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI,
                call(3, "13988001234", 3000L, CallLog.Calls.OUTGOING_TYPE));
        manager.loadCallLogs(1);
        // The new call takes the top while the list stays at two, so the log keeps one entry per
        // number: the older call from that number gives way, and the other number moves to second.
        await(() -> manager.callLogs.get(0).id == 3);
        assertEquals(2, manager.callLogs.size());
        assertEquals("13688005555", manager.callLogs.get(1).phone);
    }

    @Test
    public void contactOpensItsDetailWithItsOwnCalls() throws Exception {
        FreetelActivity freetel = Robolectric.buildActivity(FreetelActivity.class).setup().get();
        freetel.findViewById(R.id.tv_contacts).performClick();
        ListView contacts = freetel.findViewById(R.id.lv_contacts);
        await(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 3);
        // The row index comes from the manager's own list, whose order the adapter follows.
        int lisi = ContactsManager.getInstance().contacts.indexOf(ContactsManager.getInstance().contacts.stream()
                .filter(c -> c.name.equals("李四")).findFirst().get());
        contacts.getAdapter().getView(lisi, null, contacts).findViewById(R.id.rl_item).performClick();

        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class,
                shadowOf(freetel).getNextStartedActivity()).setup().get();
        assertEquals("李四", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // Only the call whose number matches this contact belongs to the detail.
        await(() -> detail.callLogs.size() == 1);
        assertEquals("13988001234", detail.callLogs.get(0).phone);
    }

    private static int digitKey(char digit) {
        int[] keys = {R.id.rl_btn0, R.id.rl_btn1, R.id.rl_btn2, R.id.rl_btn3, R.id.rl_btn4, R.id.rl_btn5,
                R.id.rl_btn6, R.id.rl_btn7, R.id.rl_btn8, R.id.rl_btn9};
        // digit - '0' maps '0'..'9' to 0..9; any other character gives an index outside the array,
        // which throws.
        return keys[digit - '0'];
    }

    static ContentValues contact(long id, String name, String number) {
        ContentValues row = new ContentValues();
        row.put(Phone._ID, id);
        row.put(Phone.DISPLAY_NAME, name);
        row.put(Phone.NUMBER, number);
        // The sort key is the name itself.
        row.put(Phone.SORT_KEY_PRIMARY, name);
        // CONTACT_ID is stored as a string, while _ID stays a long.
        row.put(Phone.CONTACT_ID, String.valueOf(id));
        row.put(Phone.PHOTO_ID, 0L);
        row.put(Phone.LOOKUP_KEY, "key" + id);
        return row;
    }

    static ContentValues call(long id, String number, long date, int type) {
        ContentValues row = new ContentValues();
        row.put(CallLog.Calls._ID, id);
        row.put(CallLog.Calls.NUMBER, number);
        row.put(CallLog.Calls.DATE, date);
        row.put(CallLog.Calls.TYPE, type);
        return row;
    }

    /**
     * Up to 500 rounds of 25 ms sleep plus a main-looper idle, about 12.5 s of sleep in all. The
     * final assert checks once more, so a success on the last round still passes.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
