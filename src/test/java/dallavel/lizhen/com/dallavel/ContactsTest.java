/*
 * Walks A1001's 通讯录 tab in two ways. One goes down the organisation tree from area to a person and
 * dials. The other searches a name, and there dialling first asks for the CALL_PHONE permission.
 * The helpers chain screens by tapping a view and following the ShowActivity it starts, and read
 * the started intents to see what a dial did.
 */
package dallavel.lizhen.com.dallavel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import dallavel.lizhen.com.dallavel.ui.activity.MainActivity;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The 通讯录 tab - the organisation tree down to a person, search, dialling. */
public class ContactsTest extends TabTest {

    /** Waits for the list's row that shows text and taps it; the next screen opens. */
    private static ShowActivity open(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        waitUntil(text, () -> withText(list, text) != null);
        View row = withText(list, text);
        // The matching text may sit in a view inside the row, so the walk climbs parents until it
        // reaches the list's direct child, the row whose click opens the next screen.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        tap(row);
        return follow(screen, ShowActivity.class);
    }

    /**
     * Waits for the mobile number to load before tapping dial, then returns the last activity the
     * detail screen started.
     */
    private static Intent dial(ShowActivity detail) {
        TextView mobile = detail.findViewById(R.id.tv_detail_mobile);
        waitUntil("the person's number", () -> mobile.getText().length() > 0);
        tap(detail.findViewById(R.id.iv_dial_phone));
        return lastStarted(detail);
    }

    /**
     * Drains the queue of started activities and keeps only the last one; the result is null when
     * nothing was started.
     */
    private static Intent lastStarted(Activity screen) {
        Intent last = null;
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /** The screen a view of A1001's contacts tab opens, with or without the call permission. */
    private static ShowActivity fromTheTab(int viewId, boolean mayCall) {
        MainActivity main = main("A1001", R.id.main_contacts_tab_container);
        // The permission is set before the tap, so the opened screen already sees it when it
        // dials.
        if (mayCall) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        }
        tap(main.findViewById(viewId));
        return follow(main, ShowActivity.class);
    }

    @Test
    public void areaOrganisationDepartmentPersonDetailDial() {
        ShowActivity areas = fromTheTab(R.id.tv_contacts_organization, true);
        ShowActivity organisations = open(areas, R.id.rv_contacts_list, "华东区");
        ShowActivity departments = open(organisations, R.id.rv_contacts_org_list, "上海分公司");
        ShowActivity people = open(departments, R.id.rv_contacts_org_list, "销售部");
        RecyclerView list = people.findViewById(R.id.rv_contacts_org_list);
        // All three people of the department must be listed before a row is opened.
        waitUntil("the department's people", () -> list.getAdapter().getItemCount() == 3);
        ShowActivity detail = open(people, R.id.rv_contacts_org_list, "陈静");
        TextView department = detail.findViewById(R.id.tv_detail_dep_name);
        waitUntil("the person's department", () -> department.getText().length() > 0);
        // The department line joins the organisation name and the department name with no
        // separator.
        assertEquals("上海分公司销售部", department.getText().toString());

        Intent call = dial(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800001005", call.getDataString());
    }

    @Test
    public void searchANameAndDialOnceAllowed() {
        ShowActivity search = fromTheTab(R.id.iv_contacts_toolbar_search, false);
        RecyclerView hits = search.findViewById(R.id.rv_contacts_list);
        // Before any query, the unfiltered list shows every employee in the store.
        waitUntil("everybody before a search", () -> hits.getAdapter().getItemCount() == server.store().employees.size());
        ((EditText) search.findViewById(R.id.et_contacts_search)).setText("孙");
        tap(search.findViewById(R.id.tv_contacts_query));
        waitUntil("one hit", () -> hits.getAdapter().getItemCount() == 1);
        ShowActivity detail = open(search, R.id.rv_contacts_list, "孙强");

        // Without the permission, the dial starts something other than ACTION_CALL and asks for
        // CALL_PHONE instead.
        assertNotEquals("no call yet", Intent.ACTION_CALL, dial(detail).getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(detail).getLastRequestedPermission();
        assertNotNull("CALL_PHONE asked", ask);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, ask.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Grants the permission, then delivers the answer the way the system would: through
        // onRequestPermissionsResult, with the request's own code.
        detail.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = lastStarted(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800001007", call.getDataString());
    }
}
