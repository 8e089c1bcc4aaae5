/*
 * Backend replacement for the app's server (which can't be had here): the endpoints of the
 * conference rooms (rooms of a day, their slots, booking, my bookings, cancelling) and of the
 * labour contracts. Each answer is built from the Store in the JSON shape of the bean that
 * NetInter declares for it.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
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
        routes.put("offer/getList", e::laborList);
        routes.put("offer/details", e::laborDetail);
        routes.put("offer/checkPwd", e::checkSeal);
        routes.put("offer/upStatus", e::review);
        routes.put("offer/upd", e::cancelLabor);
        routes.put("offer/sign", e::sign);
        routes.put("offer/print", e::print);
        routes.put("offer/getApprList", e::kinds);
        routes.put("offer/getOfferBaseList", e::templates);
        routes.put("offer/getDefaultApprList", e::defaultChain);
        routes.put("offer/getEmpl", e::employeeByCard);
        routes.put("offer/add", e::addLabor);
    }

    // ------------------------------------------------------------------ conference rooms

    /** A day as the app sends it, yyyy-MM-dd such as "2024-03-05"; null when unreadable. */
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
     * allEmpty as ConferenceRoomDetailActivity reads it: true draws 全天 不可预订, so it is true once a
     * slot of the day is taken and false while every slot is free.
     */
    private Reply roomDetail(Request r) {
        Store.Employee e = store.user(r, "userId");
        LocalDate date = day(r.param("orderDate", ""));
        Store.MeetRoom m = room(r.intParam("roomId", 0));
        if (e == null || date == null || m == null) {
            return Reply.bean("1", "会议室不存在", null);
        }
        List<Object> slots = new ArrayList<>();
        boolean taken = false;
        synchronized (store) {
            for (Store.MeetPartition p : store.meetPartitions) {
                Store.MeetBooking b = holder(m.id, date, p.id);
                taken |= b != null;
                slots.add(obj("id", p.id, "timePartition", p.timePartition, "status", b == null ? 1 : 2,
                        "name", b != null && b.userId == e.id ? b.reservingPerson : null));
            }
        }
        return Reply.beanOk(obj("id", m.id, "roomName", m.roomName, "capacity", m.capacity, "device", m.device,
                "orderDate", DAY.format(date), "allEmpty", taken, "list", slots));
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
            b.allDay = Boolean.parseBoolean(r.param("isAll"));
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

    // ------------------------------------------------------------------ labour contracts

    private Store.LaborContract contract(String id) {
        for (Store.LaborContract c : store.laborContracts) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        return null;
    }

    private Store.LaborEmployee laborEmployee(int id) {
        for (Store.LaborEmployee e : store.laborEmployees) {
            if (e.id == id) {
                return e;
            }
        }
        return null;
    }

    private Store.LaborTemplate template(int id) {
        for (Store.LaborTemplate t : store.laborTemplates) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    private String name(int userId) {
        Store.Employee e = store.employee(userId);
        return e == null ? "" : e.name;
    }

    /** The index of the step waiting for its approver; -1 when the contract waits for nobody. */
    private static int current(Store.LaborContract c) {
        for (int i = 0; c.status == 0 && i < c.nodes.size(); i++) {
            if (c.nodes.get(i).status == 0) {
                return i;
            }
        }
        return -1;
    }

    private static String nodeId(Store.LaborContract c, int index) {
        return String.valueOf(c.id * 100 + index + 1);
    }

    private String field(Store.LaborContract c, String key) {
        return c.base == null ? null : c.base.get(key);
    }

    /**
     * Whether the contract is on the list: status (list type) 1 I started, 2 I approve, 3 copied
     * to me, 4 I sign; flag 1 the open ones, 2 the finished ones.
     */
    private boolean listed(Store.LaborContract c, int uid, String type, int flag) {
        int now = current(c);
        Store.LaborEmployee empl = laborEmployee(c.emplId);
        switch (type) {
            case "1":
                return c.applicantId == uid && (flag == 1) == (c.status == 0);
            case "2":
                if (flag == 1) {
                    return now >= 0 && c.nodes.get(now).userId == uid;
                }
                return c.nodes.stream().anyMatch(n -> n.userId == uid && n.status != 0);
            case "3":
                return c.copyTo.contains(uid);
            case "4":
                return empl != null && empl.userId == uid && c.status == 1 && (flag == 1) != c.signed;
            default:
                return false;
        }
    }

    /**
     * CommonBean<LaborBodyBean>: status (list type), flag, userId, name (employee), pid (job),
     * applyBeginDate, applyEndDate, page, size; {list: [LaborBean]}, newest first.
     */
    private Reply laborList(Request r) {
        Store.Employee user = store.user(r, "userId");
        if (user == null) {
            return Reply.bean("1", "用户不存在", null);
        }
        String name = r.param("name", "");
        String job = r.param("pid", "");
        LocalDate from = StartEndpoints.date(r.param("applyBeginDate"), LocalDate.MIN);
        LocalDate to = StartEndpoints.date(r.param("applyEndDate"), LocalDate.MAX);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            List<Store.LaborContract> found = new ArrayList<>();
            for (Store.LaborContract c : store.laborContracts) {
                Store.LaborEmployee empl = laborEmployee(c.emplId);
                LocalDate day = Instant.ofEpochMilli(c.createdAt).atZone(Store.zone()).toLocalDate();
                if (listed(c, user.id, r.param("status", ""), r.intParam("flag", 1))
                        && empl.name.contains(name) && (job.isEmpty() || job.equals(empl.jobName))
                        && !day.isBefore(from) && !day.isAfter(to)) {
                    found.add(c);
                }
            }
            found.sort(Comparator.comparingLong((Store.LaborContract c) -> c.createdAt).reversed());
            for (Store.LaborContract c : StartEndpoints.slice(found, StartEndpoints.page(r), StartEndpoints.size(r, "size"))) {
                int now = current(c);
                Store.LaborEmployee empl = laborEmployee(c.emplId);
                rows.add(obj("id", String.valueOf(c.id), "name", empl.name, "userName", name(c.applicantId),
                        "waitName", now < 0 ? "" : name(c.nodes.get(now).userId), "jobName", empl.jobName,
                        "objCreateDate", c.createdAt, "status", c.status));
            }
        }
        return Reply.beanOk(obj("list", rows));
    }

    /** CommonBean<LaborDetailBean>: id, userId, flag; the contract, its approval steps and its CCs. */
    private Reply laborDetail(Request r) {
        synchronized (store) {
            Store.LaborContract c = contract(r.param("id"));
            if (c == null) {
                return Reply.bean("1", "合同不存在", null);
            }
            Store.LaborEmployee empl = laborEmployee(c.emplId);
            Store.Employee applicant = store.employee(c.applicantId);
            Map<String, Object> body = obj("id", String.valueOf(c.id), "userId", c.applicantId, "emplId", c.emplId,
                    "userName", applicant.name, "dpname", store.deptName(applicant), "objCreateDate", c.createdAt,
                    "status", c.status, "isSign", c.signed ? 1 : 0, "offerName", template(c.templateId).name,
                    "emplName", empl.name, "certificateNumber", empl.certificateNumber, "mobile", empl.mobile,
                    "jobName", empl.jobName, "jobnatureType", empl.jobnatureType, "orgaName", empl.orgaName,
                    "permanentAddress", empl.permanentAddress, "temporaryAddress", empl.temporaryAddress,
                    "contact", empl.contact, "contactPhone", empl.contactPhone, "contactRelation", empl.contactRelation);
            if (c.base != null) {
                c.base.forEach(body::putIfAbsent);
            }
            int now = current(c);
            body.put("instanceNodeNumber", now + 1);
            if (now >= 0) {
                body.put("nodeId", nodeId(c, now));
            }
            List<Object> steps = new ArrayList<>();
            for (int i = 0; i < c.nodes.size(); i++) {
                Store.LaborNode n = c.nodes.get(i);
                List<Object> pics = new ArrayList<>();
                for (String pic : n.pics) {
                    pics.add(obj("name", pic.substring(pic.lastIndexOf('/') + 1), "path", pic));
                }
                steps.add(obj("id", c.id * 100 + i + 1, "nodeNumber", i + 1, "typeUserId", n.userId,
                        "eName", name(n.userId), "status", n.status, "remark", n.remark,
                        "createDate", n.date == 0 ? null : n.date, "list", pics));
            }
            List<Object> copies = new ArrayList<>();
            for (int id : c.copyTo) {
                copies.add(obj("id", id, "userName", name(id), "userType", 3));
            }
            body.put("processUserList", steps);
            body.put("copyUserList", copies);
            return Reply.beanOk(body);
        }
    }

    /** CommonResp: id, password; the seal password of the contract's template. */
    private Reply checkSeal(Request r) {
        Store.LaborContract c = contract(r.param("id"));
        if (c == null) {
            return Reply.bean("1", "合同不存在", null);
        }
        return template(c.templateId).sealPassword.equals(r.param("password"))
                ? Reply.bean("0", "成功", null) : Reply.bean("1", "印章密码错误", null);
    }

    /**
     * CommonResp, multipart: files, flag (1 pass, 2 reject), nodeId, id, remark; the user (token)
     * must be the approver of that waiting step. A pass of the last step passes the contract.
     */
    private Reply review(Request r) {
        Store.Employee user = store.user(r, "userId");
        synchronized (store) {
            Store.LaborContract c = contract(r.param("id"));
            int now = c == null ? -1 : current(c);
            if (now < 0 || user == null || c.nodes.get(now).userId != user.id
                    || !nodeId(c, now).equals(r.param("nodeId"))) {
                return Reply.bean("1", "不是当前审批人", null);
            }
            Store.LaborNode n = c.nodes.get(now);
            boolean pass = "1".equals(r.param("flag"));
            n.status = pass ? 1 : 2;
            n.remark = r.param("remark");
            n.date = System.currentTimeMillis();
            for (Request.Upload u : r.uploads()) {
                n.pics.add(StartEndpoints.base(r) + store.putFile("labor-" + c.id + "-" + u.fileName,
                        u.contentType == null ? "image/jpeg" : u.contentType, u.data));
            }
            if (!pass || now == c.nodes.size() - 1) {
                c.status = pass ? 1 : 2;
            }
        }
        return Reply.bean("0", "审批成功", null);
    }

    /** CommonResp: id; a contract under approval is withdrawn. */
    private Reply cancelLabor(Request r) {
        synchronized (store) {
            Store.LaborContract c = contract(r.param("id"));
            if (c == null || c.status != 0) {
                return Reply.bean("1", "只能撤销审批中的合同", null);
            }
            c.status = 3;
        }
        return Reply.bean("0", "撤销成功", null);
    }

    /** CommonResp: id; an approved contract is signed, body = the URL of its signed page. */
    private Reply sign(Request r) {
        synchronized (store) {
            Store.LaborContract c = contract(r.param("id"));
            if (c == null || c.status != 1 || c.signed) {
                return Reply.bean("1", "该合同不能签署", null);
            }
            c.signed = true;
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h1>"
                    + template(c.templateId).name + "</h1><p>" + laborEmployee(c.emplId).name + " 已签署</p></body></html>";
            return Reply.bean("0", "签署成功", StartEndpoints.base(r) + store.putFile("labor-sign-" + c.id + ".html",
                    "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /**
     * CommonResp: params (JSON with the contract's id, or a new contract's form), flag 1 the
     * contract as a PDF, 2 a preview picture; body = the URL the file is served at.
     */
    private Reply print(Request r) {
        JsonObject params;
        try {
            params = JsonParser.parseString(r.param("params", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.bean("1", "参数有误", null);
        }
        Store.LaborContract c = params.has("id") ? contract(params.get("id").getAsString()) : null;
        if (params.has("id") && c == null) {
            return Reply.bean("1", "合同不存在", null);
        }
        String name = c == null ? "new" : String.valueOf(c.id);
        String path = "1".equals(r.param("flag"))
                ? store.putFile("labor-contract-" + name + ".pdf", "application/pdf", HomeEndpoints.pdf("Labor contract " + name))
                : store.putFile("labor-preview-" + name + ".png", "image/png", Images.png(595, 842, "#FFFFFF"));
        return Reply.bean("0", "成功", StartEndpoints.base(r) + path);
    }

    // ------------------------------------------------------------------ new labour contract

    private Store.LaborKind kind(String id) {
        for (Store.LaborKind k : store.laborKinds) {
            if (String.valueOf(k.id).equals(id)) {
                return k;
            }
        }
        return null;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** ResultBean<ApplyLaborBean>: userId; the kinds of labour contract one may apply for. */
    private Reply kinds(Request r) {
        if (store.user(r, "userId") == null) {
            return Reply.bean("1", "用户不存在", null);
        }
        List<Object> rows = new ArrayList<>();
        for (Store.LaborKind k : store.laborKinds) {
            rows.add(obj("id", String.valueOf(k.id), "approveName", k.approveName, "approveDesc", k.approveDesc,
                    "sort", k.id, "able", 1));
        }
        return Reply.beanOk(rows);
    }

    /** ResultBean<LaborTemplateBean>: name; the templates whose name holds it. */
    private Reply templates(Request r) {
        String name = r.param("name", "");
        List<Object> rows = new ArrayList<>();
        for (Store.LaborTemplate t : store.laborTemplates) {
            if (t.name.contains(name)) {
                rows.add(obj("id", String.valueOf(t.id), "number", t.number, "name", t.name,
                        "description", t.description, "version", t.version, "status", 1));
            }
        }
        return Reply.beanOk(rows);
    }

    /** CommonBean<DefaultApprBean>: id (kind), userId; {processUserList, processCopyList}. */
    private Reply defaultChain(Request r) {
        Store.LaborKind k = kind(r.param("id"));
        if (k == null) {
            return Reply.bean("1", "申请类型不存在", null);
        }
        List<Object> steps = new ArrayList<>();
        for (int i = 0; i < k.steps.size(); i++) {
            Store.LaborKindStep s = k.steps.get(i);
            steps.add(obj("id", i + 1, "typeUserId", s.typeUserId, "typeId", k.id, "nodeNumber", i + 1,
                    "type", s.type, "pname", s.pname, "userName", s.type == 1 ? name(s.typeUserId) : null));
        }
        List<Object> copies = new ArrayList<>();
        for (int id : k.copyTo) {
            copies.add(obj("id", id, "typeUserId", id, "userName", name(id), "type", 3));
        }
        return Reply.beanOk(obj("processUserList", steps, "processCopyList", copies));
    }

    /** CommonBean<EmployApprBean>: id (kind), cardId, userId; {empl} of the person with that ID card. */
    private Reply employeeByCard(Request r) {
        for (Store.LaborEmployee e : store.laborEmployees) {
            if (e.certificateNumber.equalsIgnoreCase(r.param("cardId", ""))) {
                return Reply.beanOk(obj("empl", obj("id", String.valueOf(e.id), "name", e.name,
                        "orgaName", e.orgaName, "jobName", e.jobName, "mobile", e.mobile,
                        "jobnatureType", e.jobnatureType, "permanentAddress", e.permanentAddress,
                        "temporaryAddress", e.temporaryAddress, "contact", e.contact,
                        "contactPhone", e.contactPhone, "contactRelation", e.contactRelation)));
            }
        }
        return Reply.bean("1", "该员工信息不存在", null);
    }

    /**
     * CommonResp (read on success): params (LaborBaseBean JSON), processUserList ([{typeUserId}],
     * the chosen approvers in order), copyUserList ([{typeUserId}]); the contract is stored, its
     * first step waiting.
     */
    private Reply addLabor(Request r) {
        Store.Employee user = store.user(r, "userId");
        Map<String, String> base = new LinkedHashMap<>();
        List<Store.LaborNode> nodes = new ArrayList<>();
        List<Integer> copies = new ArrayList<>();
        try {
            JsonParser.parseString(r.param("params", "")).getAsJsonObject().entrySet()
                    .forEach(f -> base.put(f.getKey(), f.getValue().getAsString()));
            for (JsonElement u : JsonParser.parseString(r.param("processUserList", "[]")).getAsJsonArray()) {
                Store.LaborNode n = new Store.LaborNode();
                n.userId = u.getAsJsonObject().get("typeUserId").getAsInt();
                nodes.add(n);
            }
            for (JsonElement c : JsonParser.parseString(r.param("copyUserList", "[]")).getAsJsonArray()) {
                copies.add(c.getAsJsonObject().get("typeUserId").getAsInt());
            }
        } catch (RuntimeException e) {
            return Reply.bean("1", "参数有误", null);
        }
        Store.LaborEmployee empl = laborEmployee(number(base.get("emplId")));
        Store.LaborTemplate template = template(number(base.get("offerBaseId")));
        user = user != null ? user : store.employee(number(base.get("userId")));
        if (user == null || empl == null || template == null || nodes.isEmpty()
                || nodes.stream().anyMatch(n -> store.employee(n.userId) == null)) {
            return Reply.bean("1", "合同信息不完整", null);
        }
        synchronized (store) {
            Store.LaborContract c = new Store.LaborContract();
            c.id = store.laborContracts.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            c.templateId = template.id;
            c.applicantId = user.id;
            c.emplId = empl.id;
            c.createdAt = System.currentTimeMillis();
            c.base = base;
            c.nodes = nodes;
            c.copyTo = copies;
            store.laborContracts.add(c);
        }
        return Reply.bean("0", "提交成功", null);
    }
}
