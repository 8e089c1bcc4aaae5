/*
 * Books conference rooms through the app's screens. rooms logs in, opens the room list and taps a
 * calendar day; slots opens one room's partitions for that day; form picks a tile, confirms and
 * fills the booking form. The tests then read the newest entry of the store's meetBookings to
 * check what was saved. They add or remove store entries themselves so that the slot states line
 * up with what each test expects. later() advances the main looper by one second between taps.
 */
package dallavel.lizhen.com.dallavel;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Collections;

import backend.Store;
import dallavel.lizhen.com.dallavel.adapter.ConferenceRoomDetailAdapter;
import dallavel.lizhen.com.dallavel.bean.RoomDetailBean;
import dallavel.lizhen.com.dallavel.ui.activity.ShowActivity;
import dallavel.lizhen.com.dallavel.ui.conference.ConferenceRoomAppointmentActivity;
import dallavel.lizhen.com.dallavel.ui.conference.ConferenceRoomDetailActivity;
import dallavel.lizhen.com.dallavel.ui.conference.ConferenceRoomListActivity;
import dallavel.lizhen.com.dallavel.ui.conference.RoomAppointmentResultActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A conference room booked from 更多功能 → 会议室管理. */
public class RoomBookingTest extends AppTest {

    /** 更多功能 → 会议室管理 as the user, then a day of the calendar. */
    static ConferenceRoomListActivity rooms(String account, LocalDate day) {
        storeLogin(account, "123456");
        tapHomeTile(7);
        tap(row(opened(ShowActivity.class).findViewById(R.id.rv_other), 1));
        ConferenceRoomListActivity list = opened(ConferenceRoomListActivity.class);
        RecyclerView rooms = list.findViewById(R.id.recyclerView);
        // Waits until the list shows one row per meeting room in the store.
        waitUntil("the rooms", () -> rooms.getAdapter().getItemCount() == server.store().meetRooms.size());
        ViewGroup calendar = list.findViewById(R.id.calendarView);
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // The grid's first cell is the Sunday on or before the 1st, since getDayOfWeek runs 1 for
        // Monday to 7 for Sunday and % 7 maps Sunday to 0. For example, if the 1st is a Wednesday
        // (3), the grid starts 3 days earlier, so the 10th is cell 12.
        int cell = (int) ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() % 7), day);
        // Week rows start at child 2 of the calendar view, so cell 12 is row child 2 + 12 / 7 = 3
        // and column 12 % 7 = 5, the Friday.
        tap(((ViewGroup) calendar.getChildAt(2 + cell / 7)).getChildAt(cell % 7));
        return list;
    }

    /** A user's next tap on the same button, a second later (the app drops quicker repeats). */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A room of the list → its slots on the chosen day. */
    static RecyclerView slots(ConferenceRoomListActivity list, int room) {
        later();
        tap(row(list.findViewById(R.id.recyclerView), room));
        RecyclerView slots = opened(ConferenceRoomDetailActivity.class).findViewById(R.id.recycler);
        // One item more than the store's partitions, because the 全天 tile sits at position 0 ahead
        // of the slots.
        waitUntil("the slots", () -> slots.getAdapter().getItemCount() == 1 + server.store().meetPartitions.size());
        return slots;
    }

    /**
     * Reads the bean at that position from the adapter, so statuses are checked on the data rather
     * than on the views.
     */
    static RoomDetailBean.DataBean.PartitionsBean slot(RecyclerView slots, int position) {
        return ((ConferenceRoomDetailAdapter) slots.getAdapter()).getItem(position);
    }

    /** That tile picked (0 全天, 1 the first slot), 确定, and the form of the booking. */
    static ConferenceRoomAppointmentActivity form(RecyclerView slots, int tile, String topic) {
        tap(row(slots, tile));
        later();
        // The confirm button is in the slot list's parent layout, so it is looked up there.
        tap(((ViewGroup) slots.getParent()).findViewById(R.id.tv_ensure));
        ConferenceRoomAppointmentActivity form = opened(ConferenceRoomAppointmentActivity.class);
        ((EditText) form.findViewById(R.id.et_topic)).setText(topic);
        ((EditText) form.findViewById(R.id.et_count)).setText("6");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800001001");
        later();
        return form;
    }

    private static Store.MeetBooking last() {
        Store store = server.store();
        return store.meetBookings.get(store.meetBookings.size() - 1);
    }

    @Test
    public void aSlotIsBookedAndThenShownTaken() {
        LocalDate day = LocalDate.now().plusDays(1);
        ConferenceRoomListActivity list = rooms("A1001", day);
        RecyclerView slots = slots(list, 0);
        assertEquals(2, slot(slots, 3).getStatus());
        // After this tap the 全天 tile still reads status 0 and the first slot reads 1, while slot 3
        // is already at 2 from the store.
        tap(row(slots, 0)); // 全天 can't be booked once a slot is taken
        assertEquals(Arrays.asList(0, 1), Arrays.asList(slot(slots, 0).getStatus(), slot(slots, 1).getStatus()));

        tap(form(slots, 1, "周会").findViewById(R.id.tv_ensure));
        waitUntil("the result", () -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预约成功", ((TextView) opened(RoomAppointmentResultActivity.class).findViewById(R.id.tv_result)).getText());
        Store.MeetBooking b = last();
        // User 1001 comes from the A1001 login, room 1 is the first row, partition 1 is tile 1,
        // and the count stays the string "6" as typed in the form.
        assertEquals(Arrays.asList(1001, 1, 1, "周会", "6", "张伟"),
                Arrays.asList(b.userId, b.roomId, b.partitions.get(0), b.meetItem, b.participantsCount, b.reservingPerson));
        assertEquals(day, b.date);

        // Reopening the same room fetches the slots again, so slot 1's status of 12 and the shown
        // reserver come from the saved booking.
        slots = slots(list, 0);
        assertEquals(12, slot(slots, 1).getStatus());
        assertEquals("张伟", ((TextView) row(slots, 1).findViewById(R.id.tv_user)).getText());
    }

    @Test
    public void aFreeRoomIsBookedAllDayWithOneTap() {
        LocalDate day = LocalDate.now().plusDays(2);
        RecyclerView slots = slots(rooms("A1001", day), 0);
        assertEquals(1, slot(slots, 0).getStatus());

        tap(form(slots, 0, "年度培训").findViewById(R.id.tv_ensure));
        waitUntil("the result", () -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.MeetBooking b = last();
        // A full-day booking stores all three partitions 1, 2 and 3 with allDay set, and it is
        // removed from the store once checked.
        assertEquals(Arrays.asList(1, "年度培训", day, Arrays.asList(1, 2, 3), true), Arrays.asList(b.roomId, b.meetItem, b.date, b.partitions, b.allDay));
        server.store().meetBookings.remove(b);
    }

    @Test
    public void anEmptyTopicIsRefusedAndATakenSlotFails() {
        ConferenceRoomAppointmentActivity form = form(slots(rooms("A1001", LocalDate.now().plusDays(3)), 1), 1, "");
        // POST meet requests are counted before the tap; an empty topic must show the toast and
        // add none.
        int calls = Collections.frequency(server.requests(), "POST meet");
        tap(form.findViewById(R.id.tv_ensure));
        assertEquals("请完善预约内容", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, Collections.frequency(server.requests(), "POST meet"));

        // A booking by user 1002 of room 2, partition 1 on the same day goes straight into the
        // store. The form is still set for the second room row and its first slot, so its submit
        // now asks for a taken slot.
        Store.MeetBooking other = new Store.MeetBooking();
        other.id = 900;
        other.roomId = 2;
        other.userId = 1002;
        other.date = LocalDate.now().plusDays(3);
        other.partitions = Arrays.asList(1);
        server.store().meetBookings.add(other);
        // The size after adding the other booking is the baseline, and the refused submit must
        // leave it unchanged.
        int bookings = server.store().meetBookings.size();
        ((EditText) form.findViewById(R.id.et_topic)).setText("评审会");
        later();
        tap(form.findViewById(R.id.tv_ensure));
        waitUntil("the refusal", () -> "所选时段已被预约".equals(ShadowToast.getTextOfLatestToast()));
        TextView result = opened(RoomAppointmentResultActivity.class).findViewById(R.id.tv_result);
        assertEquals("预约失败", result.getText());
        assertEquals(bookings, server.store().meetBookings.size());
        // The added booking is taken out of the store after the checks.
        server.store().meetBookings.remove(other);
    }
}
