/*
 * Backend replacement for the app's server (which can't be had here): the in-memory store.
 * Loads seed.json (employees with accounts and passwords, areas/organisations/departments,
 * orders, pending approvals, attendance records, spot checks, notices with read state per user,
 * banners, the app version, greeting pictures, department dealers, OA request types, approver
 * groups, leave types and jobs) and keeps everything the
 * endpoints change (passwords, tokens, trace points and the day's punches they make, walking
 * state, spot checks done or delayed, read/deleted notices,
 * OA requests with their chains, CC and comments). Relative seed dates are fixed when it loads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Store {

    // ------------------------------------------------------------------ seed shapes

    public static class Employee {
        public int id;
        public String account;
        public String password;
        public String name;
        public String mobile;
        public String position;
        public int orgId;
        public int deptId;
        public String headPic;
        /** yyyy-MM-dd, or YYYY-TODAY for "today's month and day". */
        public String birthday;
        public String jobentryDate;
        public boolean mustChangePassword;
        public boolean walking;
        public boolean attendanceCheck;
        public List<Integer> topContacts;
        /** Device id ("model") of the last login. */
        public String lastDevice;
    }

    public static class Area {
        public int id;
        public String name;
    }

    public static class Organization {
        public int id;
        public String name;
        public int areaId;
    }

    public static class Department {
        public int id;
        public String name;
        public int orgId;
    }

    public static class Order {
        public int id;
        public int saleUserId;
        /** 1 ordinary sale, 2 consignment. */
        public int saleMode;
        public String amount;
        public int daysAgo;
        public transient LocalDate date;
    }

    public static class Process {
        public int id;
        public String title;
        public int applicantId;
        public int approverId;
        /** "0" waiting for the approver, anything else done: "1" approved, "-1" rejected, "2" withdrawn. */
        public String status;
        /** The OA request type (OaType id). */
        public int processId;
        public int hoursAgo;
        /** The filled form as the app sends it (a JSON list of fields); the type's template when absent. */
        public String control;
        /** The approval chain; a seeded row without one gets a single node of its approver. */
        public List<OaNode> nodes;
        public List<Integer> copyIds;
        public List<Integer> copyRead;
        public List<OaComment> comments;
        public long createdAt;
        public long updatedAt;
    }

    /** One step of a request's chain: "" not reached, "0" waiting, "1" passed, "-1" rejected, "3" handed on. */
    public static class OaNode {
        public int id;
        public int userId;
        public String status;
        public String remark;
        public List<String> files;
        public long time;
    }

    /** A comment (or an approver's remark) on a request; "at" are the people it names. */
    public static class OaComment {
        public int id;
        public int userId;
        public String message;
        public List<Integer> at;
        public List<Integer> readBy;
        public List<String> files;
        public long time;
    }

    /** An OA request type: its group, form template and default approval chain and CC. */
    public static class OaType {
        public int id;
        public String name;
        public String group;
        /** [{plugname, data {title, tips, plugChecked, ...}}] as the app reads it. */
        public JsonArray form;
        /** [{userType 1 person | 2 role, typeUserId, userName, pname}]. */
        public JsonArray chain;
        public List<Integer> copyIds;
    }

    /** An approver group (role) and its members. */
    public static class OaRole {
        public int id;
        public String name;
        public List<Integer> members;
    }

    /** A leave type with its yearly allowance; unit 0 whole days, 1 half days; mode 1 working days. */
    public static class Holiday {
        public int id;
        public String name;
        public double days;
        public int unit;
        public int mode;
        public int display;
    }

    /** A job (position) of a department. */
    public static class Position {
        public int id;
        public String name;
        public int deptId;
    }

    public static class AttendanceRecord {
        public int userId;
        public int daysAgo;
        /** HH:mm, or absent when there was no punch. */
        public String begin;
        public String end;
        public transient LocalDate date;
    }

    public static class SpotCheck {
        public int id;
        public int userId;
        /** HH:mm today. */
        public String time;
        public int maxDelayTimes;
        public int delayTimes;
        public String identifyCode;
        public boolean checked;
        /** Where and with which photo the check was passed. */
        public double longitude;
        public double dimensionality;
        public String imgUrl;
    }

    public static class Notice {
        public int contentId;
        /** 1 处罚, 2 奖励, 3 调令, 4 通知. */
        public int type;
        public String title;
        public String content;
        public int hoursAgo;
        /** Recipients; everybody when absent. */
        public List<Integer> to;
        public List<Integer> readBy;
        public long createdAt;
    }

    /** One notice delivered to one user; its id is what the app deletes and opens. */
    public static class Msg {
        public int id;
        public int userId;
        public Notice notice;
        public boolean read;
        public boolean deleted;
    }

    public static class Banner {
        public int id;
        public String title;
        public String color;
    }

    public static class Version {
        public int versionCode;
        public String versionName;
        public String describe;
    }

    public static class AttendanceConfig {
        public long heartBeat;
        /** HH:mm: a start punch after workStart is late, an end punch before workEnd early. */
        public String workStart;
        public String workEnd;
    }

    /** The picture morning/getDetail shows after a punch of that work type (2, 3) on that day. */
    public static class Greeting {
        public int id;
        public int daysAgo;
        public int workType;
        public String title;
        public String color;
        public transient LocalDate date;
    }

    /** A dealer a department serves, shown on the department's map. */
    public static class DepartmentDealer {
        public String name;
        public int deptId;
        public double latitude;
        public double longitude;
    }

    /**
     * A warranty contract, shared by the modules that look contracts up, sum them, create them or
     * invoice them; each module adds the fields its beans read.
     */
    public static class Contract {
        public int id;
        public String number;
        public int saleUserId;
        public int daysAgo;
        public transient LocalDate signDate;
    }

    /** A file served under files/: an upload the app sent, or an attachment the seed names. */
    public static class StoredFile {
        public final String contentType;
        public final byte[] data;

        StoredFile(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A stored location point from trace/saveTrace. */
    public static class TracePoint {
        public int userId;
        public double longitude;
        /** Latitude (the app's field name). */
        public double dimensionality;
        public String address;
        public String imgUrl;
        /** 1 automatic, 2 start of work, 3 end of work, 4 photo. */
        public int pathType;
        public long time;
    }

    private static class Seed {
        String company;
        Version version;
        AttendanceConfig attendanceConfig;
        List<Area> areas;
        List<Organization> organizations;
        List<Department> departments;
        List<Employee> employees;
        List<Order> orders;
        List<Process> processes;
        List<AttendanceRecord> attendance;
        List<SpotCheck> spotChecks;
        List<Notice> notices;
        List<Banner> banners;
        List<Contract> contracts;
        List<Greeting> greetings;
        List<DepartmentDealer> departmentDealers;
        List<OaType> oaTypes;
        List<OaRole> oaRoles;
        List<Holiday> holidays;
        List<Position> positions;
    }

    // ------------------------------------------------------------------ state

    public final String company;
    public final AttendanceConfig attendanceConfig;
    public final List<Area> areas;
    public final List<Organization> organizations;
    public final List<Department> departments;
    public final List<Employee> employees;
    public final List<Order> orders;
    public final List<Process> processes;
    public final List<AttendanceRecord> attendance;
    public final List<SpotCheck> spotChecks;
    public final List<Notice> notices;
    public final List<Msg> msgs = new ArrayList<>();
    public final List<Banner> banners;
    public final List<Contract> contracts;
    public final List<Greeting> greetings;
    public final List<DepartmentDealer> departmentDealers;
    public final List<OaType> oaTypes;
    public final List<OaRole> oaRoles;
    public final List<Holiday> holidays;
    public final List<Position> positions;
    public final List<TracePoint> tracePoints = new ArrayList<>();
    public final List<Request.Upload> uploads = new ArrayList<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private Version version;
    private byte[] apk;

    private Store(Seed seed) {
        company = seed.company;
        attendanceConfig = seed.attendanceConfig == null ? new AttendanceConfig() : seed.attendanceConfig;
        areas = list(seed.areas);
        organizations = list(seed.organizations);
        departments = list(seed.departments);
        employees = list(seed.employees);
        orders = list(seed.orders);
        processes = list(seed.processes);
        attendance = list(seed.attendance);
        spotChecks = list(seed.spotChecks);
        notices = list(seed.notices);
        banners = list(seed.banners);
        contracts = list(seed.contracts);
        greetings = list(seed.greetings);
        departmentDealers = list(seed.departmentDealers);
        oaTypes = list(seed.oaTypes);
        oaRoles = list(seed.oaRoles);
        holidays = list(seed.holidays);
        positions = list(seed.positions);
        version = seed.version == null ? new Version() : seed.version;

        LocalDate today = today();
        long now = System.currentTimeMillis();
        for (Employee e : employees) {
            if (e.topContacts == null) {
                e.topContacts = new ArrayList<>();
            }
        }
        for (Order o : orders) {
            o.date = today.minusDays(o.daysAgo);
        }
        for (Contract c : contracts) {
            c.signDate = today.minusDays(c.daysAgo);
        }
        for (AttendanceRecord a : attendance) {
            a.date = today.minusDays(a.daysAgo);
        }
        for (Greeting g : greetings) {
            g.date = today.minusDays(g.daysAgo);
        }
        for (Process p : processes) {
            p.createdAt = now - p.hoursAgo * 3600_000L;
            p.copyIds = list(p.copyIds);
            p.copyRead = list(p.copyRead);
            p.comments = list(p.comments);
            if (p.nodes == null) {
                OaNode n = new OaNode();
                n.id = p.id * 100 + 1;
                n.userId = p.approverId;
                n.status = p.status;
                p.nodes = list(List.of(n));
            }
            for (OaComment c : p.comments) {
                c.at = list(c.at);
                c.readBy = list(c.readBy);
                c.files = list(c.files);
                c.time = c.time == 0 ? p.createdAt : c.time;
            }
        }
        int msgId = 1;
        for (Notice n : notices) {
            n.createdAt = now - n.hoursAgo * 3600_000L;
            for (Employee e : employees) {
                if (n.to != null && !n.to.contains(e.id)) {
                    continue;
                }
                Msg m = new Msg();
                m.id = msgId++;
                m.userId = e.id;
                m.notice = n;
                m.read = n.readBy != null && n.readBy.contains(e.id);
                msgs.add(m);
            }
        }
    }

    private static <T> List<T> list(List<T> l) {
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    /** A fresh store from the bundled seed.json. */
    public static Store fromSeed() {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json is not on the class path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    // ------------------------------------------------------------------ time

    public static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    public static LocalDate today() {
        return LocalDate.now(zone());
    }

    public static long millis(LocalDateTime t) {
        return t.atZone(zone()).toInstant().toEpochMilli();
    }

    /** A seed date as a real date: YYYY-TODAY takes today's month and day; null when unreadable. */
    public static LocalDate resolveDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        LocalDate today = today();
        if (text.endsWith("-TODAY")) {
            int year = Integer.parseInt(text.substring(0, text.indexOf('-')));
            try {
                return today.withYear(year);
            } catch (RuntimeException e) {
                return LocalDate.of(year, 2, 28);
            }
        }
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ look-ups

    public synchronized Employee employee(int id) {
        for (Employee e : employees) {
            if (e.id == id) {
                return e;
            }
        }
        return null;
    }

    public synchronized Employee byAccount(String account) {
        if (account == null) {
            return null;
        }
        for (Employee e : employees) {
            if (account.trim().equalsIgnoreCase(e.account)) {
                return e;
            }
        }
        return null;
    }

    public synchronized Employee byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : employee(id);
    }

    /** Issues a new login token for the employee; earlier tokens stay valid. */
    public synchronized String issueToken(Employee e) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, e.id);
        return token;
    }

    /**
     * The user a request is about: the first of the id parameters that names a stored employee,
     * else the owner of the "token" header; null when neither does.
     */
    public Employee user(Request r, String... idParams) {
        for (String p : idParams) {
            Employee e = employee(r.intParam(p, Integer.MIN_VALUE));
            if (e != null) {
                return e;
            }
        }
        return byToken(r.token());
    }

    public synchronized Organization organization(int id) {
        for (Organization o : organizations) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    public synchronized Department department(int id) {
        for (Department d : departments) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    public synchronized Area area(int id) {
        for (Area a : areas) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    public String orgName(Employee e) {
        Organization o = organization(e.orgId);
        return o == null ? "" : o.name;
    }

    public String deptName(Employee e) {
        Department d = department(e.deptId);
        return d == null ? "" : d.name;
    }

    public String areaName(Employee e) {
        Organization o = organization(e.orgId);
        Area a = o == null ? null : area(o.areaId);
        return a == null ? "" : a.name;
    }

    // ------------------------------------------------------------------ queries tests may use

    /** The stored password of an account (null when unknown). */
    public synchronized String passwordOf(String account) {
        Employee e = byAccount(account);
        return e == null ? null : e.password;
    }

    public synchronized boolean mustChangePassword(String account) {
        Employee e = byAccount(account);
        return e != null && e.mustChangePassword;
    }

    /** Unread, undeleted notices of the user. */
    public synchronized int unreadCount(int userId) {
        int n = 0;
        for (Msg m : msgs) {
            if (m.userId == userId && !m.read && !m.deleted) {
                n++;
            }
        }
        return n;
    }

    public synchronized List<TracePoint> tracePoints(int userId) {
        List<TracePoint> out = new ArrayList<>();
        for (TracePoint p : tracePoints) {
            if (p.userId == userId) {
                out.add(p);
            }
        }
        return out;
    }

    public synchronized void addTracePoint(TracePoint p) {
        tracePoints.add(p);
        if (p.pathType == 2 || p.pathType == 3) {
            LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(p.time), zone());
            AttendanceRecord day = null;
            for (AttendanceRecord a : attendance) {
                if (a.userId == p.userId && a.date.equals(at.toLocalDate())) {
                    day = a;
                }
            }
            if (day == null) {
                day = new AttendanceRecord();
                day.userId = p.userId;
                day.date = at.toLocalDate();
                attendance.add(day);
            }
            String time = String.format("%02d:%02d", at.getHour(), at.getMinute());
            // the day's first start punch and its last end punch count
            if (p.pathType == 2 && day.begin == null) {
                day.begin = time;
            } else if (p.pathType == 3) {
                day.end = time;
            }
        }
    }

    /** Keeps an uploaded file part (every multipart request's files are recorded here). */
    public synchronized void recordUpload(Request.Upload upload) {
        uploads.add(upload);
    }

    public synchronized List<Request.Upload> uploads() {
        return Collections.unmodifiableList(new ArrayList<>(uploads));
    }

    /**
     * Keeps a file to be served as files/<name> and answers that path; a name already taken gets a
     * number in front.
     */
    public synchronized String putFile(String name, String contentType, byte[] data) {
        String key = name;
        for (int n = 1; files.containsKey(key); n++) {
            key = n + "-" + name;
        }
        files.put(key, new StoredFile(contentType, data));
        return "files/" + key;
    }

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    // ------------------------------------------------------------------ version and apk

    public synchronized Version version() {
        return version;
    }

    public synchronized void setVersion(int code, String name, String describe) {
        Version v = new Version();
        v.versionCode = code;
        v.versionName = name;
        v.describe = describe == null ? version.describe : describe;
        version = v;
        apk = null;
    }

    /**
     * The file the update downloads: a small zip made here (not an installable apk) naming the
     * version, padded so that a download reports progress.
     */
    public synchronized byte[] apk() {
        if (apk == null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("README.txt"));
                    String text = "Update package made by the backend replacement.\nversionCode="
                            + version.versionCode + "\nversionName=" + version.versionName + "\n";
                    zip.write(text.getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                    ZipEntry padding = new ZipEntry("payload.bin");
                    padding.setMethod(ZipEntry.DEFLATED);
                    zip.setLevel(0);
                    zip.putNextEntry(padding);
                    byte[] block = new byte[64 * 1024];
                    for (int i = 0; i < block.length; i++) {
                        block[i] = (byte) (i * 31 + version.versionCode);
                    }
                    zip.write(block);
                    zip.closeEntry();
                }
                apk = bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return apk;
    }
}
