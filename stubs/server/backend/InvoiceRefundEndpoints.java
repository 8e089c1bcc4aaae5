/*
 * Backend replacement for the app's server (which can't be had here): the endpoints of invoices
 * (发票查询: permission, list, the contracts to invoice, the amount check, add and edit, detail and
 * review trail), the bank list, and the approval of refunds with a contract (orderReviRefund), and
 * of refunds without a contract and surrender refunds (orderReviRefundment, refundmentType 1 and
 * 2). Each answer is built from the Store in the JSON shape of the bean that NetInter declares for it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

final class InvoiceRefundEndpoints {

    private final Store store;

    private InvoiceRefundEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        InvoiceRefundEndpoints e = new InvoiceRefundEndpoints(store);
        synchronized (store) {
            for (Store.Refund f : store.refunds) {
                for (Map<String, String> image : f.images == null ? new ArrayList<Map<String, String>>() : f.images) {
                    image.put("path", store.putFile(image.get("name"), "image/png", Images.png(600, 400, "#8FA9C8")));
                }
            }
            for (Store.Invoice i : store.invoices) {
                for (Map<String, String> image : i.images == null ? new ArrayList<Map<String, String>>() : i.images) {
                    image.put("path", store.putFile(image.get("name"), "image/png", Images.png(600, 400, "#C8B08F")));
                }
            }
        }
        routes.put("invoce/checkPerm", e::invoicePerm);
        routes.put("invoce/list", e::invoices);
        routes.put("invoce/getContList", e::contracts);
        routes.put("invoce/checkMoney", e::checkMoney);
        routes.put("invoce/add", e::saveInvoice);
        routes.put("invoce/edit", e::saveInvoice);
        routes.put("invoce/detail", e::invoiceDetail);
        routes.put("invoce/queryReviewDeatil", e::invoiceReview);
        routes.put("contract/getBankList", e::banks);
        routes.put("orderReviRefund/getList", r -> e.refunds(r, "contract"));
        routes.put("orderReviRefund/getReviewDetail", r -> e.refundDetail(r, "contract"));
        routes.put("orderReviRefund/getDetail", r -> e.refundDetail(r, "contract"));
        routes.put("orderReviRefund/queryReviewDeatil", r -> e.refundReview(r, "contract"));
        routes.put("orderReviRefund/agree", r -> e.review(r, "contract"));
        routes.put("orderReviRefundment/getList", r -> e.refunds(r, r.param("refundmentType", "1")));
        routes.put("orderReviRefundment/getReviewDetail", r -> e.refundDetail(r, null));
        routes.put("orderReviRefundment/getDetail", r -> e.refundDetail(r, null));
        routes.put("orderReviRefundment/queryReviewDeatil", r -> e.refundReview(r, null));
        routes.put("orderReviRefundment/rject", r -> e.review(r, null));
    }

    private static Reply noUser() {
        return Reply.bean("1", "用户不存在", null);
    }

    private static boolean has(String text) {
        return text != null && !text.trim().isEmpty();
    }

    private static boolean contains(String value, String wanted) {
        return !has(wanted) || (value != null && value.contains(wanted.trim()));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static BigDecimal amount(String text) {
        try {
            return has(text) ? new BigDecimal(text.trim()) : BigDecimal.ZERO;
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** ResultBean: {code "0", body: the page's rows, total}. */
    private static Reply page(Request r, List<Map<String, Object>> rows) {
        int size = StartEndpoints.size(r, "size");
        return Reply.json(obj("code", "0", "msg", "成功", "success", true,
                "body", StartEndpoints.slice(rows, StartEndpoints.page(r), size), "total", rows.size()));
    }

    /** A review step's review_status (0 待审批, 1 通过, 2 驳回) for a reviewStatus (2 审批中, 1 通过, 3 驳回). */
    private static int step(int reviewStatus) {
        return reviewStatus == 2 ? 0 : reviewStatus == 3 ? 2 : 1;
    }

    private int orgOf(int userId) {
        Store.Employee e = store.employee(userId);
        return e == null ? 0 : e.orgId;
    }

    private String orgName(int orgId) {
        Store.Organization o = store.organization(orgId);
        return o == null ? "" : o.name;
    }

    // ------------------------------------------------------------------ invoices

    /** CommonResp: code "0" when the user may open 发票查询. */
    private Reply invoicePerm(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return noUser();
        }
        synchronized (store) {
            return store.invoiceUsers.contains(e.id) ? Reply.beanOk(null) : Reply.bean("1", "您没有发票查询权限", null);
        }
    }

    /** The list row (InvoiceBean) of an invoice with its contract's fields. */
    private Map<String, Object> invoiceRow(Store.Invoice i) {
        Store.Contract c = store.contract(i.contractId);
        Map<String, Object> row = obj("id", String.valueOf(i.id), "status", i.status, "reviewStatus", i.reviewStatus,
                "invoiceCode", i.invoiceCode, "invoiceNumber", i.invoiceNumber, "invoiceDate", i.invoiceDate,
                "amount", i.amount);
        if (c != null) {
            int org = orgOf(c.saleUserId);
            row.putAll(obj("number", c.number, "name", c.personalName, "oname", orgName(org), "organizationId", org,
                    "contractAmount", c.contractAmount, "dealName", c.dealName));
        }
        return row;
    }

    /**
     * ResultBean<InvoiceBean>: the invoices on contracts of the user's organisation (or oid) in
     * one status, made between beginDate and endDate, filtered by contract number, customer name,
     * invoice code and number.
     */
    private Reply invoices(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return noUser();
        }
        int org = has(r.param("oid")) ? r.intParam("oid", 0) : e.orgId;
        int status = r.intParam("status", 1);
        LocalDate from = StartEndpoints.date(r.param("beginDate"), LocalDate.MIN);
        LocalDate to = StartEndpoints.date(r.param("endDate"), LocalDate.MAX);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Invoice i : store.invoices) {
                Store.Contract c = store.contract(i.contractId);
                if (c == null || i.status != status || orgOf(c.saleUserId) != org
                        || i.date.isBefore(from) || i.date.isAfter(to)
                        || !contains(c.number, r.param("number")) || !contains(c.personalName, r.param("name"))
                        || !contains(i.invoiceCode, r.param("invoiceCode"))
                        || !contains(i.invoiceNumber, r.param("invoiceNumber"))) {
                    continue;
                }
                rows.add(invoiceRow(i));
            }
        }
        return page(r, rows);
    }

    /**
     * ResultBean<ContractInfoBean>: contracts of the user's organisation (or orgaId), by number,
     * dealer, customer and ID number.
     */
    private Reply contracts(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return noUser();
        }
        int org = has(r.param("orgaId")) ? r.intParam("orgaId", 0) : e.orgId;
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Contract c : store.contracts) {
                if (orgOf(c.saleUserId) != org || !contains(c.number, r.param("number"))
                        || !contains(c.dealName, r.param("dealName"))
                        || !contains(c.personalName, r.param("userNameorCustomer"))
                        || !contains(c.personalCertificateNumber, r.param("cardNumber"))) {
                    continue;
                }
                rows.add(obj("id", c.id, "number", c.number, "organizationId", org, "oname", orgName(org),
                        "name", c.personalName, "dealName", c.dealName, "contractAmount", c.contractAmount,
                        "type", text(c.contractType), "financeRemark", text(c.financeRemark),
                        "amount", StartEndpoints.money(invoiced(c.id, 0))));
            }
        }
        return page(r, rows);
    }

    /** The amount invoiced on a contract, leaving out one invoice (0: none). */
    private BigDecimal invoiced(int contractId, int except) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Invoice i : store.invoices) {
            if (i.contractId == contractId && i.id != except) {
                sum = sum.add(amount(i.amount));
            }
        }
        return sum;
    }

    /** The invoBase form field as an invoice; its id ("" for a new one) goes to the id field. */
    private static Store.Invoice invoice(Request r) {
        JsonObject o = JsonParser.parseString(r.param("invoBase", "{}")).getAsJsonObject();
        JsonElement id = o.remove("id");
        Store.Invoice i = Reply.GSON.fromJson(o, Store.Invoice.class);
        i.id = id == null || id.isJsonNull() || !has(id.getAsString()) ? 0 : Integer.parseInt(id.getAsString());
        return i;
    }

    /** CommonResp: refuses an amount past what the contract has left to invoice. */
    private Reply checkMoney(Request r) {
        Store.Invoice i = invoice(r);
        synchronized (store) {
            Store.Contract c = store.contract(i.contractId);
            if (c == null) {
                return Reply.bean("1", "合同不存在", null);
            }
            BigDecimal left = amount(c.contractAmount).subtract(invoiced(c.id, i.id));
            if (amount(i.amount).compareTo(left) > 0) {
                return Reply.bean("1", "开票金额超过合同可开票金额" + StartEndpoints.money(left) + "元", null);
            }
        }
        return Reply.beanOk(null);
    }

    /** CommonResp: invoce/add stores a new invoice, invoce/edit replaces the stored one's form fields. */
    private Reply saveInvoice(Request r) {
        Store.Invoice i = invoice(r);
        synchronized (store) {
            if (store.contract(i.contractId) == null) {
                return Reply.bean("1", "合同不存在", null);
            }
            if (r.path.endsWith("add")) {
                i.id = store.invoices.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                i.date = Store.today();
                i.images = pictures(i.imagids, null);
                submit(i);
                store.invoices.add(i);
                return Reply.beanOk(String.valueOf(i.id));
            }
            for (int n = 0; n < store.invoices.size(); n++) {
                Store.Invoice old = store.invoices.get(n);
                if (old.id == i.id) {
                    i.date = old.date;
                    i.reviewStatus = old.reviewStatus == 3 ? 0 : old.reviewStatus;
                    i.approverId = old.approverId;
                    i.images = pictures(i.imagids, old.images);
                    submit(i);
                    store.invoices.set(n, i);
                    return Reply.beanOk(String.valueOf(i.id));
                }
            }
        }
        return Reply.bean("1", "发票不存在", null);
    }

    /**
     * A submitted invoice (status 2) whose review has not started, or was refused and is sent
     * again, goes to the first invoice reviewer for review (reviewStatus 2), counting the round.
     */
    private void submit(Store.Invoice i) {
        if (i.status != 2 || i.reviewStatus != 0 || store.invoiceReviewers.isEmpty()) {
            return;
        }
        i.reviewStatus = 2;
        i.approverId = store.invoiceReviewers.get(0);
        i.reviewCount = String.valueOf(amount(i.reviewCount).intValue() + 1);
    }

    /**
     * The pictures of imagids (file ids, comma separated): those the invoice had keep their file,
     * a new upload (file/commonImgUpload numbers them in the order the server received them) is
     * stored as the invoice's picture.
     */
    private List<Map<String, String>> pictures(String imagids, List<Map<String, String>> had) {
        List<Map<String, String>> pictures = new ArrayList<>();
        List<Request.Upload> uploads = store.uploads();
        for (String id : has(imagids) ? imagids.split(",") : new String[0]) {
            String fileId = id.trim();
            Map<String, String> kept = null;
            for (Map<String, String> p : had == null ? new ArrayList<Map<String, String>>() : had) {
                if (fileId.equals(p.get("fileId"))) {
                    kept = p;
                }
            }
            int n = amount(fileId).intValue();
            if (kept == null && n >= 1 && n <= uploads.size()) {
                Request.Upload u = uploads.get(n - 1);
                String name = u.fileName == null ? "invoice.jpg" : u.fileName;
                kept = new LinkedHashMap<>();
                kept.put("fileId", fileId);
                kept.put("name", name);
                kept.put("path", store.putFile(name, u.contentType, u.data));
            }
            if (kept != null) {
                pictures.add(kept);
            }
        }
        return pictures;
    }

    private Store.Invoice storedInvoice(Request r) {
        int id = r.intParam("id", 0);
        for (Store.Invoice i : store.invoices) {
            if (i.id == id) {
                return i;
            }
        }
        return null;
    }

    /** CommonBean<InvoiceDetailBean>: the invoice, its contract and its pictures (path the URL the app loads, as pathFull). */
    private Reply invoiceDetail(Request r) {
        synchronized (store) {
            Store.Invoice i = storedInvoice(r);
            if (i == null) {
                return Reply.bean("1", "发票不存在", null);
            }
            Map<String, Object> body = invoiceRow(i);
            Store.Contract c = store.contract(i.contractId);
            List<Object> images = new ArrayList<>();
            for (Map<String, String> p : i.images == null ? new ArrayList<Map<String, String>>() : i.images) {
                int fileId = amount(p.get("fileId")).intValue();
                String url = StartEndpoints.base(r) + p.get("path");
                images.add(obj("id", fileId, "fileId", fileId, "type", 1, "name", p.get("name"), "path", url, "pathFull", url));
            }
            body.putAll(obj("type", c == null ? "" : text(c.contractType), "financeRemark", c == null ? "" : text(c.financeRemark)));
            body.putAll(obj("id", i.id, "contractId", String.valueOf(i.contractId),
                    "invoiceTypeCode", has(i.invoiceTypeCode) ? i.invoiceTypeCode : "1",
                    "status", String.valueOf(i.status), "title", i.title, "taxId", i.taxId,
                    "recipientName", i.recipientName, "recipientPhone", i.recipientPhone,
                    "recipientAddress", i.recipientAddress, "taxpayerNumber", i.taxpayerNumber,
                    "taxpayerPhone", i.taxpayerPhone, "taxpayerAddress", i.taxpayerAddress,
                    "taxpayerBank", i.taxpayerBank, "taxpayerBankAccount", i.taxpayerBankAccount,
                    "remark", i.remark, "reviewCount", i.reviewCount, "expressCompany", i.expressCompany,
                    "expressNumber", i.expressNumber, "imageList", images));
            return Reply.beanOk(body);
        }
    }

    /** InvoiceApprovalBean {code 0, body: the application, bodylist: the approver's step once decided}. */
    private Reply invoiceReview(Request r) {
        synchronized (store) {
            Store.Invoice i = storedInvoice(r);
            if (i == null) {
                return Reply.json(obj("code", 1, "msg", "发票不存在", "success", false));
            }
            Store.Employee applicant = store.employee(i.userId);
            Map<String, Object> body = obj("reviewStatus", i.reviewStatus == 0 ? null : i.reviewStatus,
                    "applyAccount", applicant == null ? "" : applicant.account,
                    "applyName", applicant == null ? "" : applicant.name,
                    "applyDate", Store.millis(i.date.atTime(9, 0)));
            List<Object> steps = new ArrayList<>();
            Store.Employee approver = store.employee(i.approverId);
            if (approver != null) {
                steps.add(obj("name", "财务审批", "account", approver.account, "username", approver.name,
                        "review_status", step(i.reviewStatus),
                        "obj_modifydate", Store.millis(i.date.atTime(10, 0))));
            }
            return Reply.json(obj("code", 0, "msg", "成功", "success", true, "body", body, "bodylist", steps));
        }
    }

    // ------------------------------------------------------------------ banks

    /** BankBean {code "0", body [{name}]}: every bank, or those of the accountType asked for. */
    private Reply banks(Request r) {
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Bank b : store.banks) {
                if (!has(r.param("accountType")) || r.param("accountType").equals(b.accountType)) {
                    rows.add(obj("name", b.name));
                }
            }
        }
        return Reply.beanOk(rows);
    }

    // ------------------------------------------------------------------ refunds

    private Store.Refund refund(Request r, String kind) {
        int id = r.intParam("id", 0);
        for (Store.Refund f : store.refunds) {
            if (f.id == id && (kind == null ? !"contract".equals(f.kind) : kind.equals(f.kind))) {
                return f;
            }
        }
        return null;
    }

    /**
     * ResultBean<RefundBean>: reviewShowType 1 the refunds of the kind waiting for the user, 2 those
     * the user decided; by organisation, number, customer, apply and payment dates, payment type.
     */
    private Reply refunds(Request r, String kind) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return noUser();
        }
        boolean waiting = !"2".equals(r.param("reviewShowType"));
        LocalDate applyFrom = StartEndpoints.date(r.param("applyDateFrom"), LocalDate.MIN);
        LocalDate applyTo = StartEndpoints.date(r.param("applyDateTo"), LocalDate.MAX);
        LocalDate payFrom = StartEndpoints.date(r.param("paymentDateFrom"), LocalDate.MIN);
        LocalDate payTo = StartEndpoints.date(r.param("paymentDateTo"), LocalDate.MAX);
        boolean byPayDate = has(r.param("paymentDateFrom")) || has(r.param("paymentDateTo"));
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Refund f : store.refunds) {
                int org = orgOf(f.applyUserId);
                LocalDate paid = StartEndpoints.date(f.paymentDate, null);
                boolean mine = waiting ? f.reviewStatus == 2 && f.approverId == e.id : f.reviewedBy == e.id;
                if (!kind.equals(f.kind) || !mine
                        || (has(r.param("organizationId")) && r.intParam("organizationId", 0) != org)
                        || !contains(f.number, r.param("number")) || !contains(f.personalName, r.param("clientName"))
                        || f.date.isBefore(applyFrom) || f.date.isAfter(applyTo)
                        || (byPayDate && (paid == null || paid.isBefore(payFrom) || paid.isAfter(payTo)))
                        || (has(r.param("paymentType")) && !r.param("paymentType").equals(f.paymentType))) {
                    continue;
                }
                Store.Employee applicant = store.employee(f.applyUserId);
                rows.add(obj("id", f.id, "number", f.number, "reviewStatus", f.reviewStatus,
                        "personalName", f.personalName, "refundAmount", f.refundAmount,
                        "applyDate", Store.millis(f.date.atTime(9, 30)), "organizationId", org,
                        "organizationName", orgName(org), "applyUserId", f.applyUserId,
                        "applyUserName", applicant == null ? "" : applicant.name));
            }
        }
        return page(r, rows);
    }

    /** CommonBean<RefundDetailBean>: the refund with its payment, products, order rows and pictures. */
    private Reply refundDetail(Request r, String kind) {
        synchronized (store) {
            Store.Refund f = refund(r, kind);
            if (f == null) {
                return Reply.bean("1", "退款单不存在", null);
            }
            List<Object> images = new ArrayList<>();
            for (Map<String, String> image : f.images == null ? new ArrayList<Map<String, String>>() : f.images) {
                images.add(obj("checkName", image.get("checkName"), "name", image.get("name"), "path", image.get("path"),
                        "pathFull", StartEndpoints.base(r) + image.get("path")));
            }
            return Reply.beanOk(obj("id", f.id, "number", f.number, "orderNumber", f.orderNumber,
                    "oname", orgName(orgOf(f.applyUserId)), "name", f.personalName, "phone", f.phone,
                    "contractAmount", f.contractAmount, "payAmount", f.payAmount, "amount", f.amount,
                    "refundAmount", f.refundAmount, "serviceExpenses", f.serviceExpenses,
                    "refundDate", f.date.toString(), "reason", f.reason, "refundTypeNewAlias", f.refundTypeNewAlias,
                    "refundReasonTypeAlias", f.refundReasonTypeAlias, "damageFlagAlias", f.damageFlagAlias,
                    "editType", f.editType, "accountName", f.accountName, "bankBranch", f.bankBranch,
                    "account", f.account, "paymentAmount", f.paymentAmount, "paymentBank", f.paymentBank,
                    "paymentDate", f.paymentDate, "remark", f.remark, "serviceReason", f.serviceReason,
                    "addProduces", f.addProduces == null ? new ArrayList<>() : f.addProduces,
                    "addOrderRefundInfo", f.addOrderRefundInfo == null ? new ArrayList<>() : f.addOrderRefundInfo,
                    "images", images));
        }
    }

    /** RefundReviewBean {code "0", body: the application, bodylist: the approver's step, rjectReason}. */
    private Reply refundReview(Request r, String kind) {
        synchronized (store) {
            Store.Refund f = refund(r, kind);
            if (f == null) {
                return Reply.bean("1", "退款单不存在", null);
            }
            Store.Employee applicant = store.employee(f.applyUserId);
            Store.Employee approver = store.employee(f.approverId);
            List<Object> steps = new ArrayList<>();
            if (approver != null) {
                steps.add(obj("name", "退款审批", "account", approver.account, "username", approver.name,
                        "review_status", step(f.reviewStatus), "remark", f.remark,
                        "obj_modifydate", f.reviewedAt == 0 ? Store.millis(f.date.atTime(9, 30)) : f.reviewedAt));
            }
            return Reply.json(obj("code", "0", "msg", "成功", "success", true,
                    "rjectReason", f.reviewStatus == 3 ? f.remark : null,
                    "body", obj("applyAccount", applicant == null ? "" : applicant.account,
                            "applyName", applicant == null ? "" : applicant.name,
                            "applyDate", Store.millis(f.date.atTime(9, 30)), "reviewStatus", f.reviewStatus),
                    "bodylist", steps));
        }
    }

    /**
     * CommonResp: the approver's decision (status 1 agree, 2 refuse) with its remark, the payment
     * (editType 5) or service reason (6), and each product's amount (addProducesStr [{id, amount}]).
     */
    private Reply review(Request r, String kind) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return noUser();
        }
        synchronized (store) {
            Store.Refund f = refund(r, kind);
            if (f == null) {
                return Reply.bean("1", "退款单不存在", null);
            }
            if (f.reviewStatus != 2 || f.approverId != e.id) {
                return Reply.bean("1", "该退款单不在您的待审批中", null);
            }
            boolean agree = "1".equals(r.param("status"));
            if (agree && "5".equals(f.editType)) {
                f.paymentAmount = r.param("paymentAmount");
                f.paymentBank = r.param("paymentBank");
                f.paymentDate = r.param("paymentDate");
            } else if (agree && "6".equals(f.editType)) {
                f.serviceReason = r.param("serviceReason");
            }
            if (agree && has(r.param("addProducesStr")) && f.addProduces != null) {
                JsonArray amounts = JsonParser.parseString(r.param("addProducesStr")).getAsJsonArray();
                for (JsonElement a : amounts) {
                    JsonObject o = a.getAsJsonObject();
                    for (Map<String, String> p : f.addProduces) {
                        if (o.get("id").getAsString().equals(p.get("id"))) {
                            p.put("paymentAmount", o.get("amount").getAsString());
                            p.put("amount", o.get("amount").getAsString());
                        }
                    }
                }
            }
            f.remark = r.param("remark", "");
            f.reviewStatus = agree ? 1 : 3;
            f.reviewedBy = e.id;
            f.reviewedAt = System.currentTimeMillis();
            store.surrenderDecided(f);
        }
        return Reply.beanOk(null);
    }
}
