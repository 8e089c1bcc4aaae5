/*
 * Cancels a conference-room booking from A1004's booking history and checks that an ended booking
 * cannot be cancelled. bookings opens the history and waits for both seeded entries, and detail
 * opens one row and waits for its state. The test cancels the upcoming one, reloads the list, and
 * then puts the store's cancelled flag back.
 */
package dallavel.lizhen.com.dallavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Store;
import dallavel.lizhen.com.dallavel.ui.conference.ConferenceRoomListActivity;
import dallavel.lizhen.com.dallavel.ui.conference.RoomAppointmentDetailActivity;
import dallavel.lizhen.com.dallavel.ui.conference.RoomAppointmentListActivity;

import static dallavel.lizhen.com.dallavel.RoomBookingTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A1004's bookings (seeded: one to come, one ended) and a cancel. */
public class RoomCancelTest extends AppTest {

    private static RecyclerView bookings(ConferenceRoomListActivity rooms) {
        later();
        tap(rooms.findViewById(R.id.tv_history));
        RecyclerView list = opened(RoomAppointmentListActivity.class).findViewById(R.id.rv);
        // The list is ready only once it shows both of A1004's seeded bookings.
        waitUntil("the bookings", () -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    private static RoomAppointmentDetailActivity detail(RecyclerView list, int position, String state) {
        later();
        tap(row(list, position));
        RoomAppointmentDetailActivity detail = opened(RoomAppointmentDetailActivity.class);
        // The detail fills asynchronously; waiting for the expected state also checks that the
        // right booking opened.
        waitUntil("the booking", () -> state.equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()));
        return detail;
    }

    private static String state(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void aComingBookingIsCancelledAndAnEndedOneCannotBe() {
        ConferenceRoomListActivity rooms = RoomBookingTest.rooms("A1004", LocalDate.now());
        RecyclerView list = bookings(rooms);
        assertEquals("未开始", state(list, 0));
        RoomAppointmentDetailActivity detail = detail(list, 0, "未开始");
        tap(detail.findViewById(R.id.tv_cancel));
        // Cancelling asks for confirmation in a custom dialog whose positive view is tv_positive.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        waitUntil("the cancel", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // The upcoming booking is the store's entry at index 1, whose cancelled flag the server
        // set.
        Store.MeetBooking coming = server.store().meetBookings.get(1);
        assertTrue(coming.cancelled);

        list = bookings(rooms);
        // A cancelled booking now shows as 已失效 in the first row.
        assertEquals("已失效", state(list, 0));
        // The flag is cleared so later tests see the seeded booking. The reloaded list keeps
        // showing the state it already rendered.
        coming.cancelled = false;
        assertEquals("已结束", state(list, 1));
        detail = detail(list, 1, "已结束");
        assertFalse(detail.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
    }
}
