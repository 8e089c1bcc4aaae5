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
        /** Its contract type and the finance department's remark, as the invoice pages show them (合同类型, 财务备注). */
        public String contractType;
        public String financeRemark;
        /** The erp order it was made from. */
        public Integer erpOrderId;
        /** The customer's address, the application as the app sent it, the signature's file. */
        public String address;
        public Map<String, Object> apply;
        public String signPath;
        /** 0 editable, else endorsable while isEndorsement is 0, with endorsementCount endorsements left. */
        public int isEditable;
        public int isEndorsement = 1;
        public int endorsementCount = 3;
        public int caFlag;
        /** CA checks: applied online (1), product type ("2" has none), pilot dealer (1). */
        public int contApplyFlag;
        public String contProdType;
        public int insurancePilofDealFlag;
        /** The three verification steps (1 待认证, 2 通过, 3 失败, 4 认证中) and the flow under way. */
        public int[] verify = {1, 1, 1};
        public String flowId;
        /** 0 未审批, 1 审批中 (submitted), 2 审批完成; reviewStatus 0 待提交, 2 审批中. */
        public int status;
        public int reviewStatus;
        /** "2" may open a surrender dissuasion order, "1" has one open (its detail). */
        public String hasRefundFlag;
        /** The review status of its surrender refund (the list's rs: "0" 待提交 .. "3" 审批驳回), null without one; set as 退保审批 decides. */
        public String refundReviewStatus;
        /** Its uploaded pictures (file/saveImg), by type such as 身份证. */
        public List<ContractImg> images = new ArrayList<>();
        /** The documents made for it from the list's 生成 and 更多 (电子合同, 客户声明书, ...) and their files. */
        public Map<String, String> documents = new LinkedHashMap<>();
        /** The SMS code of its verification flow (contract/authcode), sent to the customer's phone. */
        public String authCode;
    }

    /** A picture uploaded to a contract: contractImgId, fileId, imgType, the stored path. */
    public static class ContractImg {
        public String contractImgId;
        public String fileId;
        public String imgType;
        public String imgPath;
    }

    /** A surrender type of the dissuasion orders with its reasons (custrefunddissuade). */
    public static class DissuadeType {
        public String code;
        public String alias;
        public String damageFlag;
        public List<DissuadeType> reasons;
    }

    /** A surrender dissuasion work order on a contract; cancelled once its seller withdraws it. */
    public static class Dissuade {
        public int id;
        public String number;
        public int contId;
        public int userId;
        public long created;
        public Map<String, String> form;
        public boolean cancelled;
        /** When it was withdrawn (epoch ms). */
        public long cancelledAt;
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

    /**
     * An invoice request on a contract (发票查询): status 1 未提交, 2 已提交 (reviewStatus 0 待提交,
     * 1 通过, 2 审批中, 3 驳回, by approverId), 3 已开票; form fields as InvoiceReqBean sends them.
     */
    public static class Invoice {
        public int id;
        public int contractId;
        public int userId;
        public String invoiceTypeCode;
        public int status;
        public int reviewStatus;
        public int approverId;
        public String amount;
        public String title;
        public String taxId;
        public String recipientName;
        public String recipientPhone;
        public String recipientAddress;
        public String taxpayerNumber;
        public String taxpayerPhone;
        public String taxpayerAddress;
        public String taxpayerBank;
        public String taxpayerBankAccount;
        public String remark;
        public String imagids;
        public String reviewCount;
        public String invoiceCode;
        public String invoiceNumber;
        public String invoiceDate;
        public String expressCompany;
        public String expressNumber;
        /** Its pictures (a 专票's taxpayer papers) [{fileId, name}], served under files/ (their path is kept once stored). */
        public List<Map<String, String>> images;
        public int daysAgo;
        public transient LocalDate date;
    }

    /** A bank a payment can come from (contract/getBankList), of an account type (1 personal, 2 company). */
    public static class Bank {
        public String name;
        public String accountType;
    }

    /**
     * A refund waiting for approverId's decision (reviewStatus 2) or decided (1 agreed, 3 refused):
     * kind "contract" 已生成合同退款, "1" 未生成合同退款, "2" 退保. editType 5 asks the approver for
     * the payment, 6 for the service reason. Products (addProduces) and order rows
     * (addOrderRefundInfo) carry the fields their beans read; images [{checkName, name}] are pictures
     * served under files/ (their path is kept once stored).
     */
    public static class Refund {
        public int id;
        public String kind;
        public String number;
        public String orderNumber;
        public int applyUserId;
        public int approverId;
        public int reviewStatus;
        public String personalName;
        public String phone;
        public String contractAmount;
        public String payAmount;
        public String amount;
        public String refundAmount;
        public String serviceExpenses;
        public String reason;
        public String refundTypeNewAlias;
        public String refundReasonTypeAlias;
        public String damageFlagAlias;
        public String editType;
        public String accountName;
        public String bankBranch;
        public String account;
        public String paymentAmount;
        public String paymentBank;
        public String paymentDate;
        public String remark;
        public String serviceReason;
        /** 1 全款, 2 分期, 3 分期-转账. */
        public String paymentType;
        public List<Map<String, String>> addProduces;
        public List<Map<String, String>> addOrderRefundInfo;
        public List<Map<String, String>> images;
        public int daysAgo;
        public transient LocalDate date;
        /** The decision: who, when (epoch ms) and with which remark. */
        public int reviewedBy;
        public transient long reviewedAt;
    }

    /**
     * A dealer (DealerBean): type "1" 4S店, "2" 二手车, "3" 非中规, "4" 二级; the staff who serve it
     * (userIds) and the brands it sells (brandIds).
     */
    public static class Dealer {
        public int id;
        public String name;
        public String type;
        public List<Integer> userIds;
        public List<Integer> brandIds;
        /** The dealer's record as the wizard saves it (DealerDeatailBean fields), its review status
         * (0 draft, 1 approved, 2 under review, 3 rejected), organisation, cooperation and products. */
        public int reviewStatus;
        public int organizationId;
        public String cooperateFlag;
        public Map<String, Object> base = new LinkedHashMap<>();
        public List<Integer> productIds = new ArrayList<>();
        public List<Integer> activityIds = new ArrayList<>();
        /** 1 once reviewed (archivable), filedStatus 1 once archived; a status change waiting for review (DealerStatusBean). */
        public int reviewFlag;
        public int filedStatus;
        public Map<String, Object> statusRequest;
        /** Who applied and when (days ago), and the review steps: approver, status (0 waiting, 1 agreed, 2 rejected), days ago. */
        public int applyUserId;
        public int applyDaysAgo;
        public List<DealerReview> reviews = new ArrayList<>();
    }

    /** One step of a dealer's review. */
    public static class DealerReview {
        public int userId;
        public int status;
        public int daysAgo;
    }

    /** A dealer group (GroupBean) of an organisation, picked in the dealer wizard. */
    public static class DealerGroup {
        public int id;
        public String name;
        public int organizationId;
    }

    /** The products and (factory) activities an organisation offers its dealers. */
    public static class DealerCatalog {
        public int organizationId;
        public List<Integer> productIds;
        public List<Integer> activityIds;
    }

    /** A car brand (BrandBean). */
    public static class Brand {
        public int id;
        public String name;
    }

    /** A car series of a brand (BrandBean, vehiserieslist). */
    public static class Series {
        public int id;
        public String name;
        public int brandId;
    }

    /**
     * A warranty product with its price (YanbaoProductBean.BodyBean), sold for the listed series
     * and sale modes to cars of at most maxStartKm and maxCarAgeMonths; contractPrice is the
     * contract's price, isLock "1" when it may not be changed. productType 3: an add-on product
     * (增值产品) sold beside a main one.
     */
    public static class Product {
        public int id;
        public String proName;
        public String modName;
        public String displacement;
        public String extendKm;
        public int extendTime;
        public Integer productType;
        public Integer productPriceType;
        public Double productPrice;
        public Double productMarketingScale;
        public String isByStage;
        public boolean singleSale;
        public List<Integer> seriesIds;
        public List<Integer> saleModes;
        public int maxStartKm;
        public int maxCarAgeMonths;
        public String contractPrice;
        public String isLock;
    }

    /** An entry of the app's dictionaries (erporder/getDictionary), e.g. type 47 the pay ways. */
    public static class Dictionary {
        public int type;
        public int code;
        public String name;
    }

    /**
     * An erp order (RequestAddOrderBean's fields, as the app sends them): status 0 unpaid, 2
     * deposit paid, 1 paid.
     */
    public static class ErpOrder {
        public int id;
        public String number;
        public int status;
        public Integer saleUserId;
        public Integer saleMode;
        public String dealerId;
        public Integer vehicleBrandId;
        public Integer vehicleId;
        public String vehicleModelName;
        public String displacement;
        public Integer productId;
        public String productName;
        public Double productPrice;
        public Integer count;
        public String buyDate;
        public String buyPrice;
        public Integer initKilometers;
        public String vinNumber;
        public Integer personalFlag;
        public String personalName;
        public String personalPhone1;
        public String enterpriseName;
        public String enterprisePhone1;
        public String certificateNumber;
        public Integer paymentType;
        public Integer advanceFlag;
        public Double advanceAmount;
        public String advanceNumber;
        public Integer advancePayTypeCode;
        public Integer payTypeCode;
        public Double contractAmount;
        public String contractAutoPrice;
        public String remark;
        public Integer contractId;
        public Integer isOfflineTransfer;
        public Integer isSpecial;
        public String prodIds;
        public String plateNumber;
        /** The customer's signature (files/ path). */
        public String signFile;
        public int daysAgo;
        public transient LocalDate createDate;
    }

    /**
     * A contract due for renewal (renewalContBase; RenewalDetailBean's fields): the customer, the
     * car and the product it had. orderFlag 1 while it may still be renewed, 0 once ordered;
     * daysAgo is when it came due.
     */
    public static class RenewalContract {
        public int contBaseId;
        public String number;
        public int saleUserId;
        public int status;
        public int reviewStatus;
        public int orderFlag;
        public int daysAgo;
        public String signDate;
        public String effectiveEndDate;
        public int personalFlag;
        public String enterPersonalName;
        public String certificateCode;
        public String certificateNumber;
        public String phone1;
        public String gender;
        public String birthday;
        public String address;
        public String vinNumber;
        public String engineNumber;
        public String buyDate;
        public String buyPrice;
        public String initKilometers;
        public String dealerId;
        public int vehicleBrandId;
        public int vehicleId;
        public String vehicleModelName;
        public String displacement;
        public String productName;
        public String productExtendMonth;
        public String productExtendKilometers;
        public String contractAmount;
        public int payFlag;
        public int specialFlag;
        public transient LocalDate dueDate;
    }

    /** A call of the service line with a customer (SettleServiceInfoBean.CallLogBean). */
    public static class CallLog {
        public String phone;
        public String type;
        public String callTime;
        public String duration;
        public String serviceName;
        public String content;
    }

    /**
     * A daily sales paper (custVisit/addDaily; PaperReqBean's fields), for the day "date"
     * (yyyy-MM-dd; in the seed daysAgo).
     */
    public static class Paper {
        public int id;
        public int userId;
        public String dealerId;
        public String date;
        public int daysAgo;
        public String presaleCount;
        public String presaleHandoverCarnum;
        public String aftersaleCount;
        public String aftersaleIncomingCarnum;
        public String depositCustomerCount;
        public String saleAgoIntroduceCustomerCount;
        public String saleAgoIntroduceAgreeCount;
        public String saleAgoAgreeCount;
        public String saleAfterIntroduceCustomerCount;
        public String saleAfterIntroduceAgreeCount;
        public String saleAfterAgreeCount;
        public String remark;
    }

    /**
     * A customer of the daily sales papers (custVisit/addCustomer; CustomerReqBean's fields):
     * intentionType "1" bought, "2" lost.
     */
    public static class Customer {
        public int id;
        public String userId;
        public String name;
        public String phone;
        public Integer sex;
        public Integer age;
        public String vehicleBrandId;
        public String vehicleId;
        public String brandName;
        public String vehicleName;
        public String dealId;
        public String dealName;
        public String intentionType;
        public String fromType;
        public String claimant;
        public Integer carPrice;
        public Integer carNumber;
        public Integer drivingExperience;
        public Integer leatherInterior;
        public String carUsing;
        public String area;
        public String carAge;
        public String kilometers;
        public String displacement;
        public String vinNumber;
        public String engineNumber;
        /** 车牌号 and 证件号, which the customer filter of 销售日报 looks for (the form has no field for them: seeded). */
        public String plateNumber;
        public String certificateNumber;
        public String procductId;
        public String procductName;
        public String introducer;
        public String money;
        public String payment;
        public String date;
        public String remark;
        public long createdAt;
        /** In the seed: entered that many days ago (createdAt). */
        public int daysAgo;
    }

    /** A follow-up of a customer (custVisitNotes; NoteBean's fields). */
    public static class CustomerNote {
        public int id;
        public Integer userId;
        public Integer custVisitRelContentId;
        public Integer negotiationNum;
        public Integer communicationTime;
        public Integer productUnderstandingLevel;
        public Integer threeYearsChangePlan;
        public Integer decideOnTheSpot;
        public Integer failReason;
        public String failReasonContent;
        public Integer buyingFactors;
        public Integer purchaseIntentionEvaluation;
        public String content;
        public long createdAt;
    }

    /** A factory extended-warranty activity of a brand (YanbaoActBean). */
    public static class FactoryActivity {
        public int id;
        public String name;
        public int brandId;
        public Integer extendMonth;
        public Integer extendKilometers;
    }

    /** An installment plan (InstallmentInfoBean) for products sold in installments. */
    public static class Installment {
        public String byStagesConfId;
        public String name;
        public String count;
        public String initialPaymentScale;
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
        public boolean allDay;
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
        List<DissuadeType> dissuadeTypes;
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
        List<Integer> invoiceUsers;
        List<Integer> invoiceReviewers;
        List<Integer> dealerEditors;
        List<Integer> dealerSaleBoardUsers;
        List<Integer> dealerReviewers;
        List<Integer> dealerPremiumOrganizations;
        List<DealerGroup> dealerGroups;
        List<DealerCatalog> dealerCatalogs;
        List<Invoice> invoices;
        List<Bank> banks;
        List<Refund> refunds;
        List<Dealer> dealers;
        List<Brand> brands;
        List<Series> series;
        List<Product> products;
        List<Dictionary> dictionary;
        List<ErpOrder> erpOrders;
        List<RenewalContract> renewalContracts;
        List<CallLog> callLogs;
        List<Integer> paperUserIds;
        List<Paper> papers;
        List<Customer> customers;
        List<FactoryActivity> factoryActivities;
        List<Installment> installments;
        List<OaType> oaTypes;
        List<OaRole> oaRoles;
        List<Holiday> holidays;
        List<Position> positions;
        List<Dictionary> bankCardTypes;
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
    public final List<DissuadeType> dissuadeTypes;
    public final List<Dissuade> dissuades = new ArrayList<>();
    /** The bank card types of an instalment (contract/getBankTypeList), their codes the banks' accountType. */
    public final List<Dictionary> bankCardTypes;
    /** The instalment cards sent a verification code (contract/getVeriResult1/2), by card number, codes sent. */
    public final Map<String, Integer> cardCodes = new LinkedHashMap<>();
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
    /** Employees allowed into 发票查询. */
    public final List<Integer> invoiceUsers;
    /** Employees who review submitted invoices; a submitted invoice waits for the first of them. */
    public final List<Integer> invoiceReviewers;
    /** Users who may create and edit dealers (dealeredit/getUserPerm perm "1"). */
    public final List<Integer> dealerEditors;
    /** Users who may see the dealers' sales board, 分销商管理's monthly data (dealSale/getUserPerm). */
    public final List<Integer> dealerSaleBoardUsers;
    /** Users who review dealer applications (dealer/checkPermisssions). */
    public final List<Integer> dealerReviewers;
    /** Organisations whose cooperating dealers get the premium ratio step (dealer/isDisable "1"). */
    public final List<Integer> dealerPremiumOrganizations;
    public final List<DealerGroup> dealerGroups;
    public final List<DealerCatalog> dealerCatalogs;
    public final List<Invoice> invoices;
    public final List<Bank> banks;
    public final List<Refund> refunds;
    public final List<Dealer> dealers;
    public final List<Brand> brands;
    public final List<Series> series;
    public final List<Product> products;
    public final List<Dictionary> dictionary;
    public final List<ErpOrder> erpOrders;
    public final List<RenewalContract> renewalContracts;
    public final List<CallLog> callLogs;
    /** The users who may keep daily sales papers. */
    public final List<Integer> paperUserIds;
    public final List<Paper> papers;
    public final List<FactoryActivity> factoryActivities;
    public final List<Installment> installments;
    public final List<Customer> customers;
    public final List<CustomerNote> customerNotes = new ArrayList<>();
    public final List<OaType> oaTypes;
    public final List<OaRole> oaRoles;
    public final List<Holiday> holidays;
    public final List<Position> positions;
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
        dissuadeTypes = list(seed.dissuadeTypes);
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
        invoiceUsers = list(seed.invoiceUsers);
        invoiceReviewers = list(seed.invoiceReviewers);
        dealerEditors = list(seed.dealerEditors);
        dealerSaleBoardUsers = list(seed.dealerSaleBoardUsers);
        dealerReviewers = list(seed.dealerReviewers);
        dealerPremiumOrganizations = list(seed.dealerPremiumOrganizations);
        dealerGroups = list(seed.dealerGroups);
        dealerCatalogs = list(seed.dealerCatalogs);
        invoices = list(seed.invoices);
        banks = list(seed.banks);
        refunds = list(seed.refunds);
        dealers = list(seed.dealers);
        brands = list(seed.brands);
        series = list(seed.series);
        products = list(seed.products);
        dictionary = list(seed.dictionary);
        erpOrders = list(seed.erpOrders);
        renewalContracts = list(seed.renewalContracts);
        callLogs = list(seed.callLogs);
        paperUserIds = list(seed.paperUserIds);
        papers = list(seed.papers);
        customers = list(seed.customers);
        factoryActivities = list(seed.factoryActivities);
        installments = list(seed.installments);
        oaTypes = list(seed.oaTypes);
        oaRoles = list(seed.oaRoles);
        holidays = list(seed.holidays);
        positions = list(seed.positions);
        bankCardTypes = list(seed.bankCardTypes);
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
        for (Invoice i : invoices) {
            i.date = today.minusDays(i.daysAgo);
        }
        for (Refund f : refunds) {
            f.date = today.minusDays(f.daysAgo);
            surrenderDecided(f);
        }
        for (ErpOrder o : erpOrders) {
            o.createDate = today.minusDays(o.daysAgo);
        }
        for (RenewalContract c : renewalContracts) {
            c.dueDate = today.minusDays(c.daysAgo);
        }
        for (Paper p : papers) {
            p.date = p.date == null ? today.minusDays(p.daysAgo).toString() : p.date;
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
        for (Customer c : customers) {
            c.createdAt = now - c.daysAgo * 86_400_000L;
        }
        for (LaborContract c : laborContracts) {
            c.createdAt = now - c.daysAgo * 86_400_000L;
        }
        for (Meeting m : meetings) {
            m.date = today.minusDays(m.daysAgo);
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

    public synchronized Contract contract(Integer id) {
        for (Contract c : contracts) {
            if (id != null && c.id == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * A surrender refund (kind "2") as it stands in 退保审批 sets the 退保审批状态 of the contracts it is for (its products'
     * contractNumber): the refund's review status, in the same codes.
     */
    public synchronized void surrenderDecided(Refund f) {
        if (!"2".equals(f.kind) || f.addProduces == null) {
            return;
        }
        for (Map<String, String> product : f.addProduces) {
            for (Contract c : contracts) {
                if (c.number.equals(product.get("contractNumber"))) {
                    c.refundReviewStatus = String.valueOf(f.reviewStatus);
                }
            }
        }
    }

    /** The id a new contract gets: one past the highest stored. */
    public synchronized int nextContractId() {
        return contracts.stream().mapToInt(c -> c.id).max().orElse(0) + 1;
    }

    /** The dealer whose id reads as the given text (the app sends dealer ids as text), or null. */
    public synchronized Dealer dealer(String id) {
        for (Dealer d : dealers) {
            if (String.valueOf(d.id).equals(id)) {
                return d;
            }
        }
        return null;
    }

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
