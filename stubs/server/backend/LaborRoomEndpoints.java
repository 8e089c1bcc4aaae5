/*
 * Backend replacement for the app's server (which can't be had here): the endpoints of the
 * conference rooms (rooms of a day, their slots, booking, my bookings, cancelling) and of the
 * labour contracts. Each answer is built from the Store in the JSON shape of the bean that
 * NetInter declares for it.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

final class LaborRoomEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final Store store;

    private LaborRoomEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        LaborRoomEndpoints e = new LaborRoomEndpoints(store);
        routes.put("meet/getMeetRoomList", e::rooms);
        routes.put("meet/getMeetRoomDetail", e::roomDetail);
        routes.put("meet", e::book);
        routes.put("meet/getMeetReservationList", e::bookings);
        routes.put("meet/getMeetReservationDetail", e::bookingDetail);
        routes.put("meet/deleteMeetReservation", e::cancelBooking);
    }

    // ------------------------------------------------------------------ conference rooms

    /** A day as the app sends it: "2024-3-05" (list screen) or yyyy-MM-dd; null when unreadable. */
    private static LocalDate day(String text) {
        try {
            String[] p = text.trim().split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Store.MeetRoom room(int id) {
        for (Store.MeetRoom m : store.meetRooms) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** The live booking holding that slot of the room on that day, or null when it is free. */
    private Store.MeetBooking holder(int roomId, LocalDate date, int partition) {
        for (Store.MeetBooking b : store.meetBookings) {
            if (!b.cancelled && b.roomId == roomId && b.date.equals(date) && b.partitions.contains(partition)) {
                return b;
            }
        }
        return null;
    }

    /** RoomListBean: orderDate; every room [{id, roomName, descInfo, isVacant}], 1 when a slot is free. */
    private Reply rooms(Request r) {
        LocalDate date = day(r.param("orderDate", ""));
        if (date == null) {
            return Reply.bean("1", "日期有误", null);
        }
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.MeetRoom m : store.meetRooms) {
                int vacant = 0;
                for (Store.MeetPartition p : store.meetPartitions) {
                    vacant |= holder(m.id, date, p.id) == null ? 1 : 0;
                }
                rows.add(obj("id", m.id, "roomName", m.roomName, "descInfo", desc(m), "isVacant", vacant));
            }
        }
        return Reply.beanOk(rows);
    }

    private static String desc(Store.MeetRoom m) {
        return "容量" + m.capacity + (m.device == null ? "" : " | " + m.device.replace(",", " | "));
    }

    /**
     * RoomDetailBean: userId, orderDate, roomId; {id, roomName, capacity, device, orderDate,
     * allEmpty, list [{id, timePartition, status (1 free, 2 taken), name (the user's own booking)}]}.
     */
    private Reply roomDetail(Request r) {
        Store.Employee e = store.user(r, "userId");
        LocalDate date = day(r.param("orderDate", ""));
        Store.MeetRoom m = room(r.intParam("roomId", 0));
        if (e == null || date == null || m == null) {
            return Reply.bean("1", "会议室不存在", null);
        }
        List<Object> slots = new ArrayList<>();
        boolean allEmpty = true;
        synchronized (store) {
            for (Store.MeetPartition p : store.meetPartitions) {
                Store.MeetBooking b = holder(m.id, date, p.id);
                allEmpty &= b == null;
                slots.add(obj("id", p.id, "timePartition", p.timePartition, "status", b == null ? 1 : 2,
                        "name", b != null && b.userId == e.id ? b.reservingPerson : null));
            }
        }
        return Reply.beanOk(obj("id", m.id, "roomName", m.roomName, "capacity", m.capacity, "device", m.device,
                "orderDate", DAY.format(date), "allEmpty", allEmpty, "list", slots));
    }

    /**
     * CommonResp: partitions (JSON [{id, ...}]), reservationTime, meetItem, participantsCount,
     * userId, reservingPerson, reservingPhone, roomId, isAll. Stores the booking unless a slot is taken.
     */
    private Reply book(Request r) {
        Store.Employee e = store.user(r, "userId");
        LocalDate date = day(r.param("reservationTime", ""));
        Store.MeetRoom m = room(r.intParam("roomId", 0));
        if (e == null || date == null || m == null) {
            return Reply.bean("1", "预约信息有误", null);
        }
        List<Integer> ids = new ArrayList<>();
        try {
            for (JsonElement p : JsonParser.parseString(r.param("partitions", "[]")).getAsJsonArray()) {
                ids.add(p.getAsJsonObject().get("id").getAsInt());
            }
        } catch (RuntimeException ex) {
            return Reply.bean("1", "会议时间有误", null);
        }
        if (ids.isEmpty()) {
            return Reply.bean("1", "未选中会议时间", null);
        }
        synchronized (store) {
            for (int id : ids) {
                if (holder(m.id, date, id) != null) {
                    return Reply.bean("1", "所选时段已被预约", null);
                }
            }
            Store.MeetBooking b = new Store.MeetBooking();
            b.id = store.meetBookings.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            b.roomId = m.id;
            b.userId = e.id;
            b.date = date;
            b.partitions = ids;
            b.meetItem = r.param("meetItem");
            b.participantsCount = r.param("participantsCount");
            b.reservingPerson = r.param("reservingPerson");
            b.reservingPhone = r.param("reservingPhone");
            b.createDate = LocalDateTime.now(Store.zone()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            store.meetBookings.add(b);
        }
        return Reply.bean("0", "预约成功", null);
    }

    /** A booking's fields as both reservation beans read them; activeStatus 0 未开始 … 3 已失效. */
    private Map<String, Object> booking(Store.MeetBooking b) {
        Store.MeetRoom m = room(b.roomId);
        String open = null;
        String close = null;
        for (Store.MeetPartition p : store.meetPartitions) {
            if (b.partitions.contains(p.id)) {
                open = open == null ? p.timePartition.split("-")[0] : open;
                close = p.timePartition.split("-")[1];
            }
        }
        LocalDateTime now = LocalDateTime.now(Store.zone());
        int status = b.cancelled ? 3
                : now.isBefore(b.date.atTime(LocalTime.parse(open))) ? 0
                : now.isBefore(b.date.atTime(LocalTime.parse(close))) ? 1 : 2;
        return obj("id", b.id, "roomName", m.roomName, "capacity", m.capacity, "device", m.device,
                "reservingPerson", b.reservingPerson, "reservingPhone", b.reservingPhone,
                "reservingDate", Store.millis(b.date.atStartOfDay()), "mDate", DAY.format(b.date),
                "participantsCount", b.participantsCount, "meetItem", b.meetItem, "activeStatus", status,
                "open", open, "close", close, "createDate", b.createDate);
    }

    /** RoomRevisionListBean: userId, page, size; {total, list}: the user's bookings, latest day first. */
    private Reply bookings(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return Reply.bean("1", "用户不存在", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            List<Store.MeetBooking> mine = new ArrayList<>();
            for (Store.MeetBooking b : store.meetBookings) {
                if (b.userId == e.id) {
                    mine.add(b);
                }
            }
            mine.sort(Comparator.comparing((Store.MeetBooking b) -> b.date).thenComparing(b -> b.id).reversed());
            for (Store.MeetBooking b : StartEndpoints.slice(mine, StartEndpoints.page(r), StartEndpoints.size(r, "size"))) {
                rows.add(booking(b));
            }
            return Reply.beanOk(obj("total", mine.size(), "list", rows));
        }
    }

    private Store.MeetBooking booking(int id) {
        for (Store.MeetBooking b : store.meetBookings) {
            if (b.id == id) {
                return b;
            }
        }
        return null;
    }

    /** ReservationDetailBean: id. */
    private Reply bookingDetail(Request r) {
        synchronized (store) {
            Store.MeetBooking b = booking(r.intParam("id", 0));
            return b == null ? Reply.bean("1", "预约不存在", null) : Reply.beanOk(booking(b));
        }
    }

    /** CommonResp: id; a booking not yet begun is cancelled and its slots are free again. */
    private Reply cancelBooking(Request r) {
        synchronized (store) {
            Store.MeetBooking b = booking(r.intParam("id", 0));
            if (b == null || (int) booking(b).get("activeStatus") != 0) {
                return Reply.bean("1", "该预约不能取消", null);
            }
            b.cancelled = true;
        }
        return Reply.bean("0", "取消成功", null);
    }
}
