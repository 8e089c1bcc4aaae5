/*
 * Backend replacement for the app's server (which can't be had here): the endpoints of the
 * start path - update check and the package download, login, password change, user info with
 * birthday/work-anniversary flags, attendance config and spot checks, trace upload and walking
 * state, and what the five main tabs load first (banners, pending approvals, abnormal punches,
 * order figures, rankings, top contacts, notices and their unread counts). Each answer is built
 * from the Store in the JSON shape of the bean that NetInter declares for it.
 */
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Reply.obj;

final class StartEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] NOTICE_TYPES = {"", "处罚", "奖励", "调令", "通知"};

    private final Store store;

    private StartEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        StartEndpoints e = new StartEndpoints(store);
        routes.put("version/getVersionCodeAndUrl", e::version);
        routes.put("download/*", e::download);
        routes.put("files/*", e::file);
        routes.put("user/userlogin", e::login);
        routes.put("user/updateUser", e::updatePassword);
        routes.put("employee/getEmplDetail", e::employeeDetail);
        routes.put("msgs/count", e::msgCount);
        routes.put("msgs/contentList", e::msgList);
        routes.put("salerattendance/getCommonConfig", e::commonConfig);
        routes.put("salerattendance/getNextAttendanceInfo", e::nextAttendance);
        routes.put("trace/isOnWalking", e::isOnWalking);
        routes.put("trace/saveTrace", e::saveTrace);
        routes.put("banner/queyBannerImg", e::banners);
        routes.put("proc/waitProcess", e::waitProcess);
        routes.put("trace/getUserAttendanceInfo", e::attendanceInfo);
        routes.put("contract/getOrdersAndAmount", e::ordersAndAmount);
        routes.put("contract/getNameAndAmountByType", e::ranking);
        routes.put("address", e::contactsHome);
    }

    // ------------------------------------------------------------------ helpers

    /** This server's base URL as the client addressed it (Host header). */
    static String base(Request r) {
        String host = r.host();
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1" : host) + BackendServer.CONTEXT;
    }

    private Store.Employee user(Request r, String... idParams) {
        return store.user(r, idParams);
    }

    static int page(Request r) {
        return Math.max(1, r.intParam("page", 1));
    }

    static int size(Request r, String name) {
        int size = r.intParam(name, 10);
        return size <= 0 ? 10 : size;
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }

    static int pages(int total, int size) {
        return (total + size - 1) / size;
    }

    static String money(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    private static boolean sameMonthDay(LocalDate a, LocalDate b) {
        return a.getMonthValue() == b.getMonthValue() && a.getDayOfMonth() == b.getDayOfMonth();
    }

    private static Reply noUser() {
        return Reply.response(1, "用户不存在", null);
    }

    private static Reply noUserBean() {
        return Reply.bean("1", "用户不存在", null);
    }

    // ------------------------------------------------------------------ update

    /** VersionBean: {"success", "msg", "body": {versionCode (text), versionName, url, describe}}. */
    private Reply version(Request r) {
        String terminal = r.param("terminalType", "1");
        if (!"1".equals(terminal)) {
            return Reply.json(obj("code", "1", "msg", "没有该终端的版本: " + terminal, "success", false));
        }
        Store.Version v = store.version();
        Map<String, Object> body = obj(
                "versionCode", String.valueOf(v.versionCode),
                "versionName", v.versionName,
                "url", base(r) + "download/footmark-" + v.versionName + ".apk",
                "describe", v.describe);
        return Reply.json(obj("code", "0", "msg", "成功", "success", true, "body", body));
    }

    /** GET download/<name>.apk: the update package of the announced version. */
    private Reply download(Request r) {
        if (!r.path.endsWith(".apk")) {
            return Reply.notFound(r.path);
        }
        return Reply.bytes("application/vnd.android.package-archive", store.apk());
    }

    /**
     * GET files/<name>: a file the store holds (uploads, attachments), else files/banner<id>.png
     * (picture) and files/banner<id>.html (the page a tap opens).
     */
    private Reply file(Request r) {
        String name = r.path.substring("files/".length());
        Store.StoredFile stored = store.file(name);
        if (stored != null) {
            return Reply.bytes(stored.contentType, stored.data);
        }
        for (Store.Banner b : store.banners) {
            if (name.equals("banner" + b.id + ".png")) {
                return Reply.bytes("image/png", Images.png(750, 300, b.color));
            }
            if (name.equals("banner" + b.id + ".html")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + b.title
                        + "</title></head><body><h1>" + b.title + "</h1></body></html>";
                return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.notFound(r.path);
    }

    // ------------------------------------------------------------------ login and password

    /**
     * LoginBean. loginName + password (+ model = device id, deviceType). Code "0" with the user and
     * a new token; "2" when the password is right but due a change; "1" otherwise.
     */
    private Reply login(Request r) {
        String account = r.param("loginName");
        String password = r.param("password");
        if (account == null || account.trim().isEmpty() || password == null || password.isEmpty()) {
            return Reply.bean("1", "请输入账号和密码", null);
        }
        Store.Employee e = store.byAccount(account);
        synchronized (store) {
            if (e == null || e.password == null || !e.password.equals(password)) {
                return Reply.bean("1", "账号或密码错误", null);
            }
            if (e.mustChangePassword) {
                return Reply.bean("2", "首次登录请修改密码", null);
            }
            e.lastDevice = r.param("model");
        }
        String token = store.issueToken(e);
        Map<String, Object> body = obj(
                "userId", e.id,
                "account", e.account,
                "name", e.name,
                "token", token,
                "headPic", e.headPic,
                "positionName", e.position,
                "workPlace", store.orgName(e),
                "ggs", store.company);
        return Reply.bean("0", "登录成功", body);
    }

    /**
     * ResetPwdBean (empty; read as CommonResp-like). account + password (old) + newpassword; the
     * user may also be named by userId or the token. Clears the due-change flag.
     */
    private Reply updatePassword(Request r) {
        Store.Employee e = store.byAccount(r.param("account"));
        if (e == null) {
            e = user(r, "userId");
        }
        if (e == null) {
            return noUserBean();
        }
        String old = r.param("password");
        String fresh = r.param("newpassword");
        synchronized (store) {
            if (old == null || !old.equals(e.password)) {
                return Reply.bean("1", "原密码错误", null);
            }
            if (fresh == null || fresh.trim().isEmpty()) {
                return Reply.bean("1", "新密码不能为空", null);
            }
            if (fresh.equals(old)) {
                return Reply.bean("1", "新密码不能与原密码相同", null);
            }
            e.password = fresh;
            e.mustChangePassword = false;
        }
        return Reply.bean("0", "密码修改成功", null);
    }

    // ------------------------------------------------------------------ user info

    /**
     * CommonBean<UserInfoBean>: name, positionName, birthday, jobentryDate, now, years, type and
     * the flags isbirthday / isjobentryDate, "0" when today is the day (anniversary: one full
     * year at least), else "1".
     */
    private Reply employeeDetail(Request r) {
        Store.Employee e = user(r, "userId");
        if (e == null) {
            return noUserBean();
        }
        LocalDate today = Store.today();
        LocalDate birth = Store.resolveDate(e.birthday);
        LocalDate entry = Store.resolveDate(e.jobentryDate);
        int years = entry == null || entry.isAfter(today) ? 0 : Period.between(entry, today).getYears();
        boolean isBirth = birth != null && sameMonthDay(birth, today);
        boolean isEntry = entry != null && years >= 1 && sameMonthDay(entry, today);
        String type = isBirth && isEntry ? "3" : isBirth ? "1" : isEntry ? "2" : "0";
        Map<String, Object> body = obj(
                "name", e.name,
                "type", type,
                "years", String.valueOf(years),
                "positionName", e.position,
                "birthday", birth == null ? null : birth.format(DAY),
                "jobentryDate", entry == null ? null : entry.format(DAY),
                "now", today.format(DAY),
                "isbirthday", isBirth ? "0" : "1",
                "isjobentryDate", isEntry ? "0" : "1");
        return Reply.beanOk(body);
    }

    // ------------------------------------------------------------------ notices

    /** CommonResponse<NoticeCountBean>: {"count": unread notices of the user}. */
    private Reply msgCount(Request r) {
        Store.Employee e = user(r, "userId");
        if (e == null) {
            return noUser();
        }
        return Reply.responseOk(obj("count", store.unreadCount(e.id)));
    }

    /**
     * CommonResponse<MainNoticeBean>. userId, type (0 all, 1..4), page (from 1), size. Body
     * {"list": {pages, total, list: [...]}, "count": [{type, count} unread per type]}, newest first.
     */
    private Reply msgList(Request r) {
        Store.Employee e = user(r, "userId");
        if (e == null) {
            return noUser();
        }
        int type = r.intParam("type", 0);
        int page = page(r);
        int size = size(r, "size");
        List<Store.Msg> mine = new ArrayList<>();
        int[] unread = new int[NOTICE_TYPES.length];
        synchronized (store) {
            for (Store.Msg m : store.msgs) {
                if (m.userId != e.id || m.deleted) {
                    continue;
                }
                if (!m.read && m.notice.type > 0 && m.notice.type < unread.length) {
                    unread[m.notice.type]++;
                }
                if (type == 0 || m.notice.type == type) {
                    mine.add(m);
                }
            }
        }
        mine.sort(Comparator.comparingLong((Store.Msg m) -> m.notice.createdAt).reversed()
                .thenComparing(Comparator.comparingInt((Store.Msg m) -> m.id).reversed()));
        List<Object> rows = new ArrayList<>();
        for (Store.Msg m : slice(mine, page, size)) {
            Store.Notice n = m.notice;
            rows.add(obj(
                    "id", m.id,
                    "contentId", n.contentId,
                    "type", n.type,
                    "tName", n.type > 0 && n.type < NOTICE_TYPES.length ? NOTICE_TYPES[n.type] : "通知",
                    "title", n.title,
                    "content", n.content,
                    "objCreadate", n.createdAt,
                    "isRead", m.read ? 1 : 0));
        }
        List<Object> counts = new ArrayList<>();
        for (int t = 1; t < NOTICE_TYPES.length; t++) {
            counts.add(obj("type", t, "count", unread[t]));
        }
        Map<String, Object> list = obj("pageNum", page, "pageSize", size, "total", mine.size(),
                "pages", pages(mine.size(), size), "list", rows);
        return Reply.responseOk(obj("list", list, "count", counts));
    }

    // ------------------------------------------------------------------ attendance and trace

    /** CommonBean<ConfigBean>: {flag: the user is under attendance checks, heartBeat (ms)}. */
    private Reply commonConfig(Request r) {
        Store.Employee e = user(r, "id", "userId");
        if (e == null) {
            return noUserBean();
        }
        return Reply.beanOk(obj("flag", e.attendanceCheck, "heartBeat", store.attendanceConfig.heartBeat));
    }

    /**
     * CommonBean<AttendanceInfoBean>: the user's first spot check of today not yet done; no body
     * when there is none.
     */
    private Reply nextAttendance(Request r) {
        Store.Employee e = user(r, "userId");
        if (e == null) {
            return noUserBean();
        }
        Store.SpotCheck next = null;
        synchronized (store) {
            for (Store.SpotCheck c : store.spotChecks) {
                if (c.userId == e.id && !c.checked && (next == null || c.time.compareTo(next.time) < 0)) {
                    next = c;
                }
            }
        }
        if (next == null) {
            return Reply.bean("0", "暂无考勤抽查", null);
        }
        Map<String, Object> body = obj(
                "attendanceTime", Store.today().format(DAY) + " " + next.time + ":00",
                "delayTimes", String.valueOf(next.delayTimes),
                "dimensionality", 0,
                "id", String.valueOf(next.id),
                "identifyCode", next.identifyCode,
                "isCheck", "0",
                "longitude", 0,
                "maxDelayTimes", String.valueOf(next.maxDelayTimes),
                "statusCode", "0",
                "userId", e.id);
        return Reply.beanOk(body);
    }

    /** CommonResponse<Integer>: 1 while the user is out walking (trace upload on), else 0. */
    private Reply isOnWalking(Request r) {
        Store.Employee e = user(r, "userId");
        if (e == null) {
            return noUser();
        }
        synchronized (store) {
            return Reply.responseOk(e.walking ? 1 : 0);
        }
    }

    /**
     * UploadBean {code 0, msg, success}. Stores the point (userId, longitude, dimensionality =
     * latitude, address, imgUrl, pathType); pathType 2 (start of work) starts walking, 3 ends it;
     * both also record the day's start or end punch (Store.addTracePoint).
     */
    private Reply saveTrace(Request r) {
        Store.Employee e = user(r, "userId");
        if (e == null) {
            return Reply.json(obj("code", 1, "msg", "用户不存在", "success", false));
        }
        double lng = r.doubleParam("longitude", Double.NaN);
        double lat = r.doubleParam("dimensionality", Double.NaN);
        if (Double.isNaN(lng) || Double.isNaN(lat)) {
            return Reply.json(obj("code", 1, "msg", "缺少位置信息", "success", false));
        }
        Store.TracePoint p = new Store.TracePoint();
        p.userId = e.id;
        p.longitude = lng;
        p.dimensionality = lat;
        p.address = r.param("address");
        p.imgUrl = r.param("imgUrl");
        p.pathType = r.intParam("pathType", 1);
        p.time = System.currentTimeMillis();
        synchronized (store) {
            store.addTracePoint(p);
            if (p.pathType == 2) {
                e.walking = true;
            } else if (p.pathType == 3) {
                e.walking = false;
            }
        }
        return Reply.json(obj("code", 0, "msg", "上传成功", "success", true));
    }

    /**
     * ClockExceptionBean {code 0, body {attendanceNumber, attendanceInfoList}}: the user's days
     * with an abnormal punch, newest first, worked out from the day's stored start and end punch
     * (seeded or from trace/saveTrace): "2" late start or early leave against the configured work
     * hours, "3" no punch (today's missing punches are not due yet), else "1". Status "1" asks for
     * the last 30 days, anything else for all. attendanceNumber counts the abnormal punches.
     */
    private Reply attendanceInfo(Request r) {
        Store.Employee e = user(r, "userCode", "userId");
        if (e == null) {
            return Reply.json(obj("code", 1, "msg", "用户不存在"));
        }
        LocalDate today = Store.today();
        LocalDate from = "1".equals(r.param("status")) ? today.minusDays(30) : LocalDate.MIN;
        LocalTime start = LocalTime.parse(store.attendanceConfig.workStart);
        LocalTime end = LocalTime.parse(store.attendanceConfig.workEnd);
        List<Store.AttendanceRecord> days = new ArrayList<>();
        synchronized (store) {
            for (Store.AttendanceRecord a : store.attendance) {
                if (a.userId == e.id && !a.date.isBefore(from) && !a.date.isAfter(today)) {
                    days.add(a);
                }
            }
        }
        days.sort(Comparator.comparing((Store.AttendanceRecord a) -> a.date).reversed());
        int number = 0;
        List<Object> rows = new ArrayList<>();
        for (Store.AttendanceRecord a : days) {
            boolean due = a.date.isBefore(today);
            String bs = status(a.begin, due, t -> t.isAfter(start));
            String es = status(a.end, due, t -> t.isBefore(end));
            int abnormal = ("1".equals(bs) ? 0 : 1) + ("1".equals(es) ? 0 : 1);
            if (abnormal == 0) {
                continue;
            }
            number += abnormal;
            rows.add(obj(
                    "beginStatus", bs,
                    "beginTime", punch(a.date, a.begin),
                    "userName", e.name,
                    "endTime", punch(a.date, a.end),
                    "endStatus", es,
                    "objCreateDate", Store.millis(a.date.atStartOfDay())));
        }
        return Reply.json(obj("code", 0, "msg", "成功",
                "body", obj("attendanceNumber", number, "attendanceInfoList", rows)));
    }

    private static String status(String time, boolean due, Predicate<LocalTime> off) {
        if (time == null || time.isEmpty()) {
            return due ? "3" : "1";
        }
        return off.test(LocalTime.parse(time)) ? "2" : "1";
    }

    private static long punch(LocalDate day, String time) {
        if (time == null || time.isEmpty()) {
            return 0L;
        }
        return Store.millis(day.atTime(LocalTime.parse(time)));
    }

    /** CommonResp {code "0", body: the number of approvals waiting for the user, as text}. */
    private Reply waitProcess(Request r) {
        Store.Employee e = user(r, "userId");
        if (e == null) {
            return noUserBean();
        }
        int n = 0;
        synchronized (store) {
            for (Store.Process p : store.processes) {
                if (p.approverId == e.id && "0".equals(p.status)) {
                    n++;
                }
            }
        }
        return Reply.beanOk(String.valueOf(n));
    }

    // ------------------------------------------------------------------ home page

    /** BannerBean {code "0", body [{path: picture URL, url: page URL, title}]}. */
    private Reply banners(Request r) {
        String base = base(r);
        List<Object> rows = new ArrayList<>();
        for (Store.Banner b : store.banners) {
            rows.add(obj("path", base + "files/banner" + b.id + ".png",
                    "url", base + "files/banner" + b.id + ".html",
                    "title", b.title));
        }
        return Reply.beanOk(rows);
    }

    /**
     * CommonResponse<OrderAndCountBean>: the user's own orders and amounts of today, this week
     * (from Monday) and this month, all as text.
     */
    private Reply ordersAndAmount(Request r) {
        Store.Employee e = user(r, "userCode", "userId");
        if (e == null) {
            return noUser();
        }
        LocalDate today = Store.today();
        LocalDate weekStart = today.with(DayOfWeek.MONDAY);
        LocalDate monthStart = today.withDayOfMonth(1);
        int dayN = 0;
        int weekN = 0;
        int monthN = 0;
        BigDecimal daySum = BigDecimal.ZERO;
        BigDecimal weekSum = BigDecimal.ZERO;
        BigDecimal monthSum = BigDecimal.ZERO;
        synchronized (store) {
            for (Store.Order o : store.orders) {
                if (o.saleUserId != e.id || o.date.isAfter(today)) {
                    continue;
                }
                BigDecimal amount = new BigDecimal(o.amount);
                if (o.date.equals(today)) {
                    dayN++;
                    daySum = daySum.add(amount);
                }
                if (!o.date.isBefore(weekStart)) {
                    weekN++;
                    weekSum = weekSum.add(amount);
                }
                if (!o.date.isBefore(monthStart)) {
                    monthN++;
                    monthSum = monthSum.add(amount);
                }
            }
        }
        return Reply.responseOk(obj(
                "todayOrders", String.valueOf(dayN),
                "salesVolume", money(daySum),
                "weekOrders", String.valueOf(weekN),
                "weekSalesVloume", money(weekSum),
                "monthOrders", String.valueOf(monthN),
                "monthsSalesVloume", money(monthSum)));
    }

    /**
     * CommonResponse<TodayRankBean>. userId, startTime/endTime (yyyy-MM-dd, inclusive; today when
     * blank), page, size, type (1 ordinary sales, 2 consignment, 0 both). Body {"list": {list:
     * ranked sellers [{saleUserId, ename, top, path, oname, todayOrders}], pages, total}, "empl":
     * the asking user's own entry (top 0 when not ranked)}.
     */
    private Reply ranking(Request r) {
        Store.Employee me = user(r, "userId");
        if (me == null) {
            return noUser();
        }
        LocalDate start = date(r.param("startTime"), Store.today());
        LocalDate end = date(r.param("endTime"), start);
        int type = r.intParam("type", 0);
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        synchronized (store) {
            for (Store.Order o : store.orders) {
                if ((type == 0 || o.saleMode == type) && !o.date.isBefore(start) && !o.date.isAfter(end)) {
                    counts.merge(o.saleUserId, 1, Integer::sum);
                }
            }
        }
        List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort((a, b) -> b.getValue().equals(a.getValue())
                ? Integer.compare(a.getKey(), b.getKey()) : Integer.compare(b.getValue(), a.getValue()));
        int page = page(r);
        int size = size(r, "size");
        List<Object> rows = new ArrayList<>();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(ranked.size(), from + size); i++) {
            Store.Employee seller = store.employee(ranked.get(i).getKey());
            Map<String, Object> row = obj("saleUserId", ranked.get(i).getKey());
            row.putAll(rankEntry(seller, i + 1, ranked.get(i).getValue()));
            rows.add(row);
        }
        int myTop = 0;
        int myCount = 0;
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getKey() == me.id) {
                myTop = i + 1;
                myCount = ranked.get(i).getValue();
            }
        }
        Map<String, Object> list = obj("list", rows, "pages", pages(ranked.size(), size), "total", ranked.size());
        return Reply.responseOk(obj("list", list, "empl", rankEntry(me, myTop, myCount)));
    }

    private Map<String, Object> rankEntry(Store.Employee e, int top, int orders) {
        return obj(
                "ename", e == null ? "" : e.name,
                "top", top,
                "path", e == null || e.headPic == null ? "" : e.headPic,
                "oname", e == null ? "" : store.orgName(e),
                "todayOrders", orders);
    }

    static LocalDate date(String text, LocalDate fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        String t = text.trim();
        try {
            return LocalDate.parse(t.length() > 10 ? t.substring(0, 10) : t);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ------------------------------------------------------------------ contacts

    /**
     * HomeContactsBean {code 0, body {empl {oid, oname, did, dname, aname}, list {list: the user's
     * top contacts [{id, ename, path, pname, mobile}], pages, total}}}. userId, page, size.
     */
    private Reply contactsHome(Request r) {
        Store.Employee e = user(r, "userId");
        if (e == null) {
            return noUser();
        }
        List<Store.Employee> contacts = new ArrayList<>();
        synchronized (store) {
            for (Integer id : e.topContacts) {
                Store.Employee c = store.employee(id);
                if (c != null) {
                    contacts.add(c);
                }
            }
        }
        int page = page(r);
        int size = size(r, "size");
        List<Object> rows = new ArrayList<>();
        for (Store.Employee c : slice(contacts, page, size)) {
            rows.add(obj("id", c.id, "ename", c.name, "path", c.headPic == null ? "" : c.headPic,
                    "pname", c.position, "mobile", c.mobile));
        }
        Map<String, Object> empl = obj("oid", e.orgId, "oname", store.orgName(e), "did", e.deptId,
                "dname", store.deptName(e), "aname", store.areaName(e));
        Map<String, Object> list = obj("list", rows, "pages", pages(contacts.size(), size), "total", contacts.size());
        return Reply.responseOk(obj("empl", empl, "list", list));
    }
}
