/*
 * Backend replacement for the app's server (which can't be had here): the in-memory store.
 * Loads seed.json (employees with accounts and passwords, areas/organisations/departments,
 * orders, pending approvals, attendance records, spot checks, notices with read state per user,
 * banners, the app version, greeting pictures, department dealers) and keeps everything the
 * endpoints change (passwords, tokens, trace points and the day's punches they make, walking
 * state, spot checks done or delayed, read/deleted notices). Relative seed dates are fixed when it loads.
 */
package backend;

import com.google.gson.Gson;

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
        /** "0" waiting for the approver, anything else done. */
        public String status;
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
        /** Attachments, kept as files when the store loads. */
        public List<NoticeFile> files;
    }

    /** A notice's attachment: its name and the text it holds, served under files/. */
    public static class NoticeFile {
        public String name;
        public String text;
        public transient String path;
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
        public String personalName;
        public String personalCertificateNumber;
        public String personalPhone1;
        public String brandName;
        public String vehiName;
        public String vehicleModelName;
        public String vinNumber;
        public String productName;
        public String dealName;
        public String contractAmount;
        public String productAmount;
    }

    /** A sales team of an organisation under its manager; sellers of the organisation in no team are 未归队. */
    public static class Team {
        public int id;
        public String name;
        public int orgId;
        public int leaderId;
        public List<Integer> members;
    }

    /** An organisation's standing contract-amount targets for a year and for each month. */
    public static class Target {
        public int orgId;
        public double yearAmount;
        public double monthAmount;
    }

    /** A vehicle record of 品牌管理 (vinmanage); reviewStatus 0 saved, 1 submitted for review. */
    public static class VinRecord {
        public int id;
        public String vin8;
        public String autoBrand;
        public String autoSerial;
        public String autoModel;
        public String displacement;
        public int reviewCount;
        public int reviewStatus;
        public int applyUserId;
    }

    /** A meeting's minutes; pdf: a small PDF made at load time is served under files/. */
    public static class Meeting {
        public int id;
        public String title;
        public String content;
        /** HH:mm on the day daysAgo. */
        public String time;
        public int daysAgo;
        public boolean pdf;
        /** Attendees; everybody when absent. */
        public List<Integer> to;
        public transient LocalDate date;
        /** files/... of its PDF, or null. */
        public transient String pdfPath;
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

    /** A picture uploaded through feedback (complaints and feedback), served under files/. */
    public static class FeedbackImage {
        public int id;
        public String path;
    }

    /** A complaint (complainName, complainMessage) or a feedback (title) with its picture ids. */
    public static class Feedback {
        public int id;
        public int userId;
        public String title;
        public String complainName;
        public String complainMessage;
        public String content;
        public List<Integer> imageIds;
    }

    /** A conference room (meet/*); every room offers the store's meetPartitions each day. */
    public static class MeetRoom {
        public int id;
        public String roomName;
        public int capacity;
        public String device;
    }

    /** A bookable time slot of a day, "HH:mm-HH:mm". */
    public static class MeetPartition {
        public int id;
        public String timePartition;
    }

    /** A room booking of some slots on one day; a cancelled one frees its slots. */
    public static class MeetBooking {
        public int id;
        public int roomId;
        public int userId;
        public int daysAgo;
        public transient LocalDate date;
        public List<Integer> partitions;
        public String meetItem;
        public String participantsCount;
        public String reservingPerson;
        public String reservingPhone;
        public String createDate;
        public boolean cancelled;
    }

    /** A labour-contract template (offer/getOfferBaseList); its last approval asks its seal password. */
    public static class LaborTemplate {
        public int id;
        public String number;
        public String name;
        public String description;
        public String version;
        public String sealPassword;
    }

    /** A kind of labour application a user may start, with its default approval steps and CCs. */
    public static class LaborKind {
        public int id;
        public String approveName;
        public String approveDesc;
        public List<LaborKindStep> steps;
        public List<Integer> copyTo;
    }

    /** A default step: type 1 a set approver (typeUserId, the user), 2 one to pick from a role (typeUserId, the role). */
    public static class LaborKindStep {
        public int type;
        public int typeUserId;
        public String pname;
    }

    /** A person a labour contract is made for, found by ID card; userId when they have an account. */
    public static class LaborEmployee {
        public int id;
        public int userId;
        public String name;
        public String certificateNumber;
        public String mobile;
        public String orgaName;
        public String jobName;
        public String jobnatureType;
        public String permanentAddress;
        public String temporaryAddress;
        public String contact;
        public String contactPhone;
        public String contactRelation;
    }

    /** One approver's step of a labour contract: 0 waiting, 1 passed, 2 rejected. */
    public static class LaborNode {
        public int userId;
        public int status;
        public String remark;
        public List<String> pics = new ArrayList<>();
        public long date;
    }

    /** A labour contract: status 0 审批中, 1 审批通过, 2 审批驳回, 3 撤销; base holds the form's fields. */
    public static class LaborContract {
        public int id;
        public int templateId;
        public int applicantId;
        public int emplId;
        public int daysAgo;
        public transient long createdAt;
        public Map<String, String> base;
        public List<LaborNode> nodes;
        public List<Integer> copyTo;
        public int status;
        public boolean signed;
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
        List<Team> teams;
        List<Target> targets;
        List<VinRecord> vinRecords;
        List<MeetRoom> meetRooms;
        List<MeetPartition> meetPartitions;
        List<MeetBooking> meetBookings;
        List<LaborTemplate> laborTemplates;
        List<LaborKind> laborKinds;
        List<LaborEmployee> laborEmployees;
        List<LaborContract> laborContracts;
        List<Meeting> meetings;
        List<Integer> dealerPerformanceUsers;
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
    public final List<Team> teams;
    public final List<Target> targets;
    public final List<VinRecord> vinRecords;
    public final List<MeetRoom> meetRooms;
    public final List<MeetPartition> meetPartitions;
    public final List<MeetBooking> meetBookings;
    public final List<LaborTemplate> laborTemplates;
    public final List<LaborKind> laborKinds;
    public final List<LaborEmployee> laborEmployees;
    public final List<LaborContract> laborContracts;
    public final List<Meeting> meetings;
    /** Users allowed to see the dealer performance pages (dealPerDetail/isPermFlag). */
    public final List<Integer> dealerPerformanceUsers;
    public final List<TracePoint> tracePoints = new ArrayList<>();
    public final List<Request.Upload> uploads = new ArrayList<>();
    public final List<FeedbackImage> feedbackImages = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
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
        teams = list(seed.teams);
        targets = list(seed.targets);
        vinRecords = list(seed.vinRecords);
        meetRooms = list(seed.meetRooms);
        meetPartitions = list(seed.meetPartitions);
        meetBookings = list(seed.meetBookings);
        laborTemplates = list(seed.laborTemplates);
        laborKinds = list(seed.laborKinds);
        laborEmployees = list(seed.laborEmployees);
        laborContracts = list(seed.laborContracts);
        meetings = list(seed.meetings);
        dealerPerformanceUsers = list(seed.dealerPerformanceUsers);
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
        for (MeetBooking b : meetBookings) {
            b.date = today.minusDays(b.daysAgo);
        }
        for (LaborContract c : laborContracts) {
            c.createdAt = now - c.daysAgo * 86_400_000L;
        }
        for (Meeting m : meetings) {
            m.date = today.minusDays(m.daysAgo);
        }
        int msgId = 1;
        for (Notice n : notices) {
            n.createdAt = now - n.hoursAgo * 3600_000L;
            for (NoticeFile f : n.files == null ? Collections.<NoticeFile>emptyList() : n.files) {
                f.path = putFile(f.name, "application/octet-stream", f.text.getBytes(StandardCharsets.UTF_8));
            }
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
