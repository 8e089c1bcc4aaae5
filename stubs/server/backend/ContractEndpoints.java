/*
 * Backend replacement for the app's server (which can't be had here): the contract module -
 * a seller's new warranty contract with its signature. Answers are built from the
 * Store in the JSON shapes of the beans that NetInter declares.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import static backend.Reply.obj;

final class ContractEndpoints {

    private final Store store;
    /** Verification flows opened so far (their ids). */
    private int flows;

    private ContractEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        ContractEndpoints e = new ContractEndpoints(store);
        routes.put("contract/addApplyContract", e::apply);
        routes.put("contract/getContractListByDates", e::list);
        routes.put("contract/getContractDetail", e::detail);
        routes.put("contract/printContract", e::print);
        routes.put("contract/updateContract", r -> e.save(r, false));
        routes.put("contract/numberOfSingle", r -> e.save(r, true));
        routes.put("contract/commitContract", e::commit);
        routes.put("contract/queryContractImg", e::images);
        routes.put("contract/addEleContract", r -> e.document(r, "3".equals(r.param("contractType")) ? "补充协议"
                : "5".equals(r.param("contractType")) ? "分期换卡" : "电子合同"));
        routes.put("contract/updPayment", r -> e.document(r, "支付方式变更"));
        routes.put("contract/customerPrint", r -> e.document(r, "客户声明书"));
        routes.put("contract/authorizationPrint", r -> e.document(r, "个人承诺函"));
        routes.put("contract/termination", r -> e.document(r, "合同终止协议"));
        routes.put("contract/relieve", r -> e.document(r, "合同解除申请"));
        routes.put("contract/ineffective", r -> e.document(r, "合同未生效告知函"));
        routes.put("contract/verifyDetail", e::verifyDetail);
        routes.put("contract/delVerify", e::delVerify);
        routes.put("contract/authcode", e::authcode);
        routes.put("contract/authService", e::authService);
        routes.put("contract/queryVerifyInfo", e::verifyInfo);
        routes.put("sign/getSignType", r -> Reply.json(obj("code", 0, "msg", "成功", "body",
                List.of(obj("type", 1, "desc", "手写签名"), obj("type", 2, "desc", "电子签章")))));
        routes.put("sign/signFile", e::signFile);
        routes.put("file/saveImg", e::saveImage);
        routes.put("file/deleteFile", e::deleteImage);
        routes.put("contract/getOcrIdentify", e::ocr);
        routes.put("contract/getBankTypeList", e::bankCardTypes);
        routes.put("contract/getVeriResult1", r -> e.cardCode(r, true));
        routes.put("contract/getVeriResult2", r -> e.cardCode(r, false));
        routes.put("custrefunddissuade/getRefundTypeList", e::refundTypes);
        routes.put("custrefunddissuade/getRefundReasonTypeList", e::refundReasons);
        routes.put("custrefunddissuade/addOrder", e::dissuade);
        routes.put("custrefunddissuade/detail", e::dissuadeDetail);
        routes.put("custrefunddissuade/cancle", e::cancelDissuade);
        routes.put("custrefunddissuade/process", e::dissuadeProcess);
    }

    private static Reply answer(boolean ok, String msg, String number) {
        return Reply.json(obj("code", ok ? 0 : 1, "msg", msg, "success", ok, "number", number));
    }

    /**
     * ApplyContractResp {success, number} (multipart: fileImg, body = ApplyContractBean JSON,
     * prodIds, imgInfo): stores the seller's new contract with its signature and numbers it.
     */
    private Reply apply(Request r) {
        String body = r.param("body");
        if (body == null) {
            return answer(false, "合同信息为空", null);
        }
        Map<String, Object> sent = Reply.GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
        Store.Employee seller = store.employee(Integer.parseInt(text(sent, "user_id")));
        if (seller == null) {
            return answer(false, "用户不存在", null);
        }
        Store.Contract c = new Store.Contract();
        synchronized (store) {
            c.id = store.nextContractId();
            c.number = "HT" + Store.today().format(DateTimeFormatter.ofPattern("yyyyMM")) + String.format("%04d", c.id);
            c.saleUserId = seller.id;
            c.signDate = Store.today();
            c.apply = sent;
            c.personalName = text(sent, "enter_personal_name");
            c.personalCertificateNumber = text(sent, "certificate_number");
            c.personalPhone1 = text(sent, "phone1");
            c.address = text(sent, "address");
            c.brandName = OrderEndpoints.name(store.brands, Integer.parseInt(text(sent, "vehicle_brand_id")));
            c.vehiName = OrderEndpoints.name(store.series, Integer.parseInt(text(sent, "vehicle_id")));
            c.vehicleModelName = text(sent, "vehicle_model_name");
            c.vinNumber = text(sent, "vin_number");
            c.productName = text(sent, "product_name");
            Store.Dealer d = store.dealer(text(sent, "dealer_id"));
            if (d != null) {
                c.dealName = d.name;
            }
            c.contractAmount = StartEndpoints.money(new java.math.BigDecimal(text(sent, "contract_amount")));
            for (Request.Upload u : r.uploads()) {
                if ("fileImg".equals(u.name)) {
                    c.signPath = store.putFile("sign" + c.id + ".png", "image/png", u.data);
                }
            }
            store.contracts.add(c);
        }
        return answer(true, "提交成功", c.number);
    }

    /**
     * QuerySalerContractBean {success, body [...]} (userId, fromDate, toDate, number, custName,
     * plateNumber = the frame number, and the status filters: status 合同状态 (4 不限),
     * contReviewStatus 合同审批状态, reviewStatus 退保审批状态, refundDissuadeStatus 退保劝阻状态,
     * empty for any): the seller's contracts signed in those days that match.
     */
    private Reply list(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return answer(false, "用户不存在", null);
        }
        LocalDate from = StartEndpoints.date(r.param("fromDate"), LocalDate.MIN);
        LocalDate to = StartEndpoints.date(r.param("toDate"), LocalDate.MAX);
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Contract c : store.contracts) {
                if (c.saleUserId == e.id && !c.signDate.isBefore(from) && !c.signDate.isAfter(to)
                        && has(c.number, r.param("number")) && has(c.personalName, r.param("custName"))
                        && has(c.vinNumber, r.param("plateNumber")) && is(c.status, r.param("status"), "4")
                        && is(c.reviewStatus, r.param("contReviewStatus"), "") && is(c.refundReviewStatus, r.param("reviewStatus"))
                        && is(dissuadeStatus(c), r.param("refundDissuadeStatus"), "")) {
                    rows.add(obj("id", c.id, "number", c.number, "personal_name", c.personalName,
                            "personal_phone", c.personalPhone1, "vehi_brand_name", c.brandName,
                            "vehi_series_name", c.vehiName, "product_name", c.productName, "deal_name", c.dealName,
                            "contract_amount", c.contractAmount, "sign_date", c.signDate.toString(), "name", e.name,
                            "isEditable", c.isEditable, "isEndorsement", c.isEndorsement,
                            "endorsement_count", c.endorsementCount, "caFlag", c.caFlag, "status", c.status,
                            "review_status", c.reviewStatus, "isApply", c.reviewStatus == 0 ? 0 : 1, "rs", c.refundReviewStatus,
                            "personalFlag", personalFlag(c),
                            "hasRefundFlag", c.hasRefundFlag, "contApplyFlag", c.contApplyFlag,
                            "contProdType", c.contProdType, "insurancePilofDealFlag", c.insurancePilofDealFlag, "isCardPrint", made(c, "分期换卡"),
                            "isPayTypePrint", made(c, "支付方式变更"), "isCustomerPrint", made(c, "客户声明书"),
                            "isAuthorizationPrint", made(c, "个人承诺函"), "canReplacement", made(c, "合同终止协议"),
                            "isRelievePrint", made(c, "合同解除申请"), "isIneffectivePrint", made(c, "合同未生效告知函")));
                }
            }
        }
        return Reply.json(obj("code", 0, "msg", "成功", "success", true, "body", rows));
    }

    private static boolean has(String value, String part) {
        return part == null || part.isEmpty() || value != null && value.contains(part);
    }

    /** Whether a status filter lets the value through: no filter, the filter's "any", or that status. */
    private static boolean is(int value, String filter, String any) {
        return filter == null || filter.equals(any) || filter.equals(String.valueOf(value));
    }

    private static boolean is(String value, String filter) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    /** The application's personal_flag (1 个人, 2 单位), or null where it has none. */
    private static Integer personalFlag(Store.Contract c) {
        String flag = c.apply == null ? null : text(c.apply, "personal_flag");
        return flag == null || !flag.matches("\\d+") ? null : Integer.valueOf(flag);
    }

    /** 退保劝阻状态 of the contract's latest dissuasion order: 2 劝阻中 while open, else 0 (none). */
    private int dissuadeStatus(Store.Contract c) {
        Store.Dissuade latest = null;
        for (Store.Dissuade d : store.dissuades) {
            latest = d.contId == c.id ? d : latest;
        }
        return latest == null || latest.cancelled ? 0 : 2;
    }

    /**
     * CommonBean<ContPreviewBean> {code "0", body {data: the document's URL}} (id): the contract as
     * stored, laid out as a one-page PDF (no renderer of the real contract here: a plain document
     * of its fields) under files/, which the preview screen downloads.
     */
    private Reply print(Request r) {
        Store.Contract c = store.contract(r.intParam("id", -1));
        if (c == null) {
            return Reply.bean("1", "合同不存在", null);
        }
        List<String> lines = new ArrayList<>();
        synchronized (store) {
            Store.Employee seller = store.employee(c.saleUserId);
            String[][] fields = {{"合同编号", c.number}, {"签约日期", c.signDate.toString()}, {"客户姓名", c.personalName},
                    {"证件号码", c.personalCertificateNumber}, {"联系电话", c.personalPhone1}, {"地址", c.address},
                    {"品牌", c.brandName}, {"车系", c.vehiName}, {"车型", c.vehicleModelName}, {"车架号", c.vinNumber},
                    {"产品", c.productName}, {"经销商", c.dealName}, {"合同金额", c.contractAmount == null ? null : c.contractAmount + "元"},
                    {"销售人员", seller == null ? null : seller.name}};
            lines.add("延保服务合同");
            for (String[] f : fields) {
                lines.add(f[0] + ": " + (f[1] == null || f[1].isEmpty() ? "-" : f[1]));
            }
            String path = store.putFile("contract" + c.id + ".pdf", "application/pdf", pdf(lines));
            return Reply.beanOk(obj("data", StartEndpoints.base(r) + path));
        }
    }

    /**
     * A one-page PDF of text lines, in the standard Chinese font STSong-Light (Adobe-GB1, not
     * embedded; ASCII half width) through the UniGB-UCS2-H CMap: each line a string of UTF-16 codes.
     */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 22 TL 60 780 Td");
        for (String line : lines) {
            text.append(" <");
            for (byte b : line.getBytes(StandardCharsets.UTF_16BE)) {
                text.append(String.format("%02X", b));
            }
            text.append("> Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /DW 1000 /W [1 95 500]"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                        + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        return HomeEndpoints.pdf(objects);
    }

    /**
     * ContractDetailBean {success, body} (userId, contractId): the application as stored, with the
     * names of its brand, series and dealer, its CA flag and empty review trails.
     */
    private Reply detail(Request r) {
        Store.Contract c = store.contract(r.intParam("contractId", -1));
        if (c == null) {
            return answer(false, "合同不存在", null);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        if (c.apply != null) {
            c.apply.forEach((k, v) -> {
                if (!"".equals(v)) {
                    body.put(k, v);
                }
            });
        }
        body.putAll(obj("id", c.id, "enter_personal_name", c.personalName, "certificate_number", c.personalCertificateNumber,
                "phone1", c.personalPhone1, "address", c.address, "brandName", c.brandName, "seriesName", c.vehiName,
                "dealName", c.dealName, "product_name", c.productName, "vin_number", c.vinNumber,
                "sign_date", c.signDate.toString(), "caFlag", c.caFlag, "endorsement_count", String.valueOf(c.endorsementCount),
                "applyUser", obj("name", store.employee(c.saleUserId).name), "contReviewProcess", new ArrayList<>(),
                "contAfterReviewProcess", new ArrayList<>(), "refundImages", new ArrayList<>(), "contInstallments", new ArrayList<>()));
        return Reply.json(obj("code", 0, "msg", "成功", "success", true, "body", body));
    }

    /**
     * ApplyContractResp (multipart: fileImg, body, contractId[, caFlag]): stores the edited
     * application, or an endorsement of it, one fewer left.
     */
    private Reply save(Request r, boolean endorse) {
        Store.Contract c = store.contract(r.intParam("contractId", -1));
        String body = r.param("body");
        if (c == null || body == null) {
            return answer(false, "合同不存在", null);
        }
        synchronized (store) {
            if (endorse ? c.isEndorsement != 0 || c.endorsementCount <= 0 : c.isEditable != 0) {
                return answer(false, endorse ? "该合同无法批单" : "该合同无法编辑", null);
            }
            c.apply = Reply.GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            c.personalName = text(c.apply, "enter_personal_name");
            c.personalPhone1 = text(c.apply, "phone1");
            c.address = text(c.apply, "address");
            if (endorse) {
                c.endorsementCount--;
            }
        }
        return answer(true, endorse ? "批单成功" : "修改成功", c.number);
    }

    /** CommonResp {code "0"} (id): submits the contract for review. */
    private Reply commit(Request r) {
        Store.Contract c = store.contract(r.intParam("id", -1));
        synchronized (store) {
            if (c == null || c.reviewStatus != 0) {
                return Reply.json(obj("code", "1", "msg", c == null ? "合同不存在" : "合同已提交", "success", false));
            }
            c.status = 1;
            c.reviewStatus = 2;
        }
        return Reply.json(obj("code", "0", "msg", "提交成功", "success", true));
    }

    /** 1 once the document is made (the list then no longer offers it), else 0. */
    private static int made(Store.Contract c, String document) {
        return c.documents.containsKey(document) ? 1 : 0;
    }

    /**
     * CommonResp {code, success} (id, and the letter's fields): makes the contract's document, its
     * text with the fields sent, stored under files/ and kept with the contract.
     */
    private Reply document(Request r, String name) {
        Store.Contract c = store.contract(r.intParam("id", -1));
        if (c == null) {
            return Reply.json(obj("code", "1", "msg", "合同不存在", "success", false));
        }
        StringBuilder text = new StringBuilder(name + " " + c.number);
        for (String field : new String[] {"vehicleBrand", "vehicleBrandModelName", "vehiName", "authorization",
                "authorizationCertificateNumber", "authorizationFrom", "authorizationTo"}) {
            if (r.param(field) != null) {
                text.append(' ').append(r.param(field));
            }
        }
        synchronized (store) {
            c.documents.put(name, store.putFile("document" + c.id + ".txt", "text/plain; charset=utf-8",
                    text.toString().getBytes(StandardCharsets.UTF_8)));
        }
        return Reply.json(obj("code", "0", "msg", name + "已生成", "success", true));
    }

    /** ContractImgBean {code, body: the contract's pictures} (contractId). */
    private Reply images(Request r) {
        Store.Contract c = store.contract(r.intParam("contractId", -1));
        if (c == null) {
            return answer(false, "合同不存在", null);
        }
        synchronized (store) {
            return Reply.json(obj("code", 0, "msg", "成功", "success", true, "body", new ArrayList<>(c.images)));
        }
    }

    /** UploadContractImgBean {success, body: the stored picture} (multipart fileImg, userId, type, contractId). */
    private Reply saveImage(Request r) {
        Store.Contract c = store.contract(r.intParam("contractId", -1));
        for (Request.Upload u : r.uploads()) {
            if (c != null && "fileImg".equals(u.name) && u.size() > 0) {
                Store.ContractImg img = new Store.ContractImg();
                synchronized (store) {
                    int id = 1;
                    for (Store.ContractImg i : c.images) {
                        id = Math.max(id, Integer.parseInt(i.contractImgId) + 1);
                    }
                    img.contractImgId = String.valueOf(id);
                    img.fileId = c.id + "-" + id;
                    img.imgType = r.param("type");
                    img.imgPath = StartEndpoints.base(r) + store.putFile(u.fileName, "image/jpeg", u.data);
                    c.images.add(img);
                }
                return Reply.json(obj("code", 0, "msg", "上传成功", "success", true, "body", img));
            }
        }
        return Reply.json(obj("code", 1, "msg", c == null ? "合同不存在" : "没有收到图片", "success", false));
    }

    /** DeletePhotoBean {code} (contractImgId, fileId): removes the picture from its contract. */
    private Reply deleteImage(Request r) {
        synchronized (store) {
            for (Store.Contract c : store.contracts) {
                if (c.images.removeIf(i -> i.contractImgId.equals(r.param("contractImgId"))
                        && i.fileId.equals(r.param("fileId")))) {
                    return Reply.json(obj("code", 0, "msg", "删除成功", "success", true));
                }
            }
        }
        return Reply.json(obj("code", 1, "msg", "图片不存在", "success", false));
    }

    /** The stored file a served URL (or files/ path) names, or null. */
    private Store.StoredFile stored(String url) {
        int at = url == null ? -1 : url.lastIndexOf("files/");
        return at < 0 ? null : store.file(url.substring(at + "files/".length()));
    }

    /** The picture's size and colours, whatever else its file holds (the app rewrites its EXIF), or null. */
    private static int[] pixels(Store.StoredFile f) {
        try {
            BufferedImage p = f == null ? null : ImageIO.read(new ByteArrayInputStream(f.data));
            return p == null ? null : IntStream.concat(IntStream.of(p.getWidth(), p.getHeight()),
                    IntStream.of(p.getRGB(0, 0, p.getWidth(), p.getHeight(), null, 0, p.getWidth()))).toArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * IDCardBean / VinBean {success, body} (ocrType 2 an ID card, 1 a VIN; img: the picture's URL
     * from imgStorage/usertrace/file). No recognition engine here: a picture of the same pixels
     * stored with a contract (file/saveImg) answers that contract's fields, its
     * customer's ID number, name and address, or its VIN.
     */
    private Reply ocr(Request r) {
        int[] shot = pixels(stored(r.param("img")));
        synchronized (store) {
            for (Store.Contract c : store.contracts) {
                for (Store.ContractImg i : c.images) {
                    if (shot != null && Arrays.equals(shot, pixels(stored(i.imgPath)))) {
                        return Reply.json(obj("code", "0", "msg", "识别成功", "success", true, "body", r.intParam("ocrType", 0) == 1
                                ? c.vinNumber : obj("certificate_number", c.personalCertificateNumber,
                                "contact_name", c.personalName, "address", c.address == null ? "" : c.address)));
                    }
                }
            }
        }
        return Reply.json(obj("code", "1", "msg", "未能识别图片", "success", false));
    }

    /** ResultBean<TypeBean> {code "0", body [{code, name}]} (userId): the instalment's bank card types. */
    private Reply bankCardTypes(Request r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Dictionary d : store.bankCardTypes) {
            rows.add(obj("code", String.valueOf(d.code), "name", d.name));
        }
        return ok(rows);
    }

    /**
     * VerifyResultBean {code} (the instalment card: installment_bank_name, installmentBankType,
     * installment_bank_account, installment_mobile, ...): sends the card's verification code, the
     * bank one of that card type's; a resend (first false) only for a card sent one, else code 3.
     */
    private Reply cardCode(Request r, boolean first) {
        String card = r.param("installment_bank_account", "");
        synchronized (store) {
            if (!first && !store.cardCodes.containsKey(card)) {
                return Reply.json(obj("code", 3, "msg", "请重新获取验证码"));
            }
            for (Store.Bank b : store.banks) {
                if (b.name.equals(r.param("installment_bank_name")) && b.accountType.equals(r.param("installmentBankType"))) {
                    store.cardCodes.merge(card, 1, Integer::sum);
                    return Reply.json(obj("code", 0, "msg", "验证码已发送至" + r.param("installment_mobile")));
                }
            }
        }
        return Reply.json(obj("code", 1, "msg", "开户行与银行卡类型不符"));
    }

    // ------------------------------------------------------------------ surrender dissuasion

    private static Reply ok(Object body) {
        return Reply.json(obj("code", "0", "msg", "成功", "success", true, "body", body));
    }

    private static Reply failed(String msg) {
        return Reply.json(obj("code", "1", "msg", msg, "success", false));
    }

    /** ResultBean<TypeBean> {code "0", body [{code, alias}]}: the surrender types. */
    private Reply refundTypes(Request r) {
        List<Object> rows = new ArrayList<>();
        for (Store.DissuadeType t : store.dissuadeTypes) {
            rows.add(obj("code", t.code, "alias", t.alias, "name", t.alias));
        }
        return ok(rows);
    }

    /** CommonBean<ReasonBean> (type): the type's reasons and whether it means a total loss. */
    private Reply refundReasons(Request r) {
        for (Store.DissuadeType t : store.dissuadeTypes) {
            if (t.code.equals(r.param("type"))) {
                List<Object> rows = new ArrayList<>();
                for (Store.DissuadeType reason : t.reasons) {
                    rows.add(obj("code", reason.code, "alias", reason.alias, "name", reason.alias));
                }
                return ok(obj("type", t.code, "damageFlag", t.damageFlag, "reasonTypeOption", rows));
            }
        }
        return failed("退保类型不存在");
    }

    synchronized Store.Dissuade dissuade(int id) {
        for (Store.Dissuade d : store.dissuades) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    /** CommonResp (userId, contId, type, reasonType, calm, description, remark, ...): opens the order, flags the contract. */
    private Reply dissuade(Request r) {
        Store.Employee e = store.user(r, "userId");
        Store.Contract c = store.contract(r.intParam("contId", -1));
        if (e == null || c == null || !"2".equals(c.hasRefundFlag)) {
            return failed(c == null || e == null ? "合同不存在" : "该合同已有劝阻工单");
        }
        Store.Dissuade d = new Store.Dissuade();
        synchronized (store) {
            d.id = store.dissuades.size() + 1;
            d.number = "QZ" + c.number.substring(2) + d.id;
            d.contId = c.id;
            d.userId = e.id;
            d.created = System.currentTimeMillis();
            d.form = new LinkedHashMap<>(r.params());
            store.dissuades.add(d);
            c.hasRefundFlag = "1";
        }
        return Reply.json(obj("code", "0", "msg", "提交成功", "success", true));
    }

    private String alias(String type, String reason) {
        for (Store.DissuadeType t : store.dissuadeTypes) {
            if (t.code.equals(type)) {
                if (reason == null) {
                    return t.alias;
                }
                for (Store.DissuadeType o : t.reasons) {
                    if (o.code.equals(reason)) {
                        return o.alias;
                    }
                }
            }
        }
        return null;
    }

    /** CommonBean<SurrenderDetailBean> (contId): the contract's latest order. */
    private Reply dissuadeDetail(Request r) {
        Store.Dissuade d = null;
        synchronized (store) {
            for (Store.Dissuade each : store.dissuades) {
                d = String.valueOf(each.contId).equals(r.param("contId")) ? each : d;
            }
        }
        if (d == null) {
            return failed("无劝阻工单");
        }
        Store.Contract c = store.contract(d.contId);
        Map<String, String> f = d.form;
        return Reply.beanOk(obj("id", String.valueOf(d.id), "number", d.number, "contId", String.valueOf(c.id),
                "contNumber", c.number, "custName", c.personalName, "custMobile", c.personalPhone1, "productName", c.productName,
                "createDate", String.valueOf(d.created), "createUserName", store.employee(d.userId).name,
                "typeName", alias(f.get("type"), null), "reasonTypeName", alias(f.get("type"), f.get("reasonType")),
                "damageFlagName", "0".equals(f.get("damageFlag")) ? "否" : "是", "calm", f.get("calm"),
                "hurryFlag", f.get("hurryFlag"), "needService", f.get("needService"), "surrenderComplaints", f.get("surrenderComplaints"),
                "hesitation", f.get("hesitation"), "contactOrg", f.get("contactOrg"), "desciption", f.get("description"),
                "remark", f.get("remark"), "cancleFlag", d.cancelled ? "2" : "1", "statusName", d.cancelled ? "已撤销" : "劝阻中",
                "endCaseStatusName", d.cancelled ? "已撤销" : "未结案"));
    }

    /** CommonResp (userId, dissuadeId): withdraws the order; the contract may open another. */
    private Reply cancelDissuade(Request r) {
        Store.Dissuade d = dissuade(r.intParam("dissuadeId", -1));
        Store.Employee e = store.user(r, "userId");
        synchronized (store) {
            if (d == null || e == null || d.userId != e.id || d.cancelled) {
                return failed("工单不可撤销");
            }
            d.cancelled = true;
            d.cancelledAt = System.currentTimeMillis();
            store.contract(d.contId).hasRefundFlag = "2";
        }
        return Reply.json(obj("code", "0", "msg", "撤销成功", "success", true));
    }

    /** Epoch milliseconds as the date text the app shows, "yyyy-MM-dd HH:mm:ss". */
    private static String time(long millis) {
        return Instant.ofEpochMilli(millis).atZone(Store.zone()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** ResultBean<ProcessBean> (dissuadeId): the order's steps, dated as text. */
    private Reply dissuadeProcess(Request r) {
        Store.Dissuade d = dissuade(r.intParam("dissuadeId", -1));
        if (d == null) {
            return failed("工单不存在");
        }
        Store.Employee e = store.employee(d.userId);
        List<Object> rows = new ArrayList<>();
        rows.add(obj("processName", "发起劝阻", "objCreatedate", time(d.created), "positionName", e.position,
                "userInfo", e.name, "result", "已提交", "remark", d.form.get("remark")));
        if (d.cancelled) {
            rows.add(obj("processName", "撤销", "objCreatedate", time(d.cancelledAt), "positionName", e.position,
                    "userInfo", e.name, "result", "已撤销", "remark", ""));
        }
        return ok(rows);
    }

    /** VerifyDetailBean (id, caFlag): the three steps, each id contractId * 10 + step; isEdit 1 once one passed. */
    private Reply verifyDetail(Request r) {
        Store.Contract c = store.contract(r.intParam("id", -1));
        if (c == null) {
            return Reply.json(obj("code", 1, "success", false, "message", "合同不存在"));
        }
        List<Object> steps = new ArrayList<>();
        synchronized (store) {
            for (int i = 0; i < 3; i++) {
                steps.add(obj("id", c.id * 10 + i + 1, "status", c.verify[i]));
            }
            int passed = c.verify[0] == 2 || c.verify[1] == 2 || c.verify[2] == 2 ? 1 : 0;
            return Reply.json(obj("code", 0, "success", true, "message", "成功", "data",
                    obj("isEdit", passed, "one", steps.get(0), "two", steps.get(1), "three", steps.get(2))));
        }
    }

    /** CommonBean (id: a step's id): resets that step to 待认证. */
    private Reply delVerify(Request r) {
        int id = r.intParam("id", -1);
        Store.Contract c = store.contract(id / 10);
        if (c == null || id % 10 < 1 || id % 10 > 3) {
            return Reply.json(obj("code", "1", "msg", "认证记录不存在"));
        }
        synchronized (store) {
            c.verify[id % 10 - 1] = 1;
            c.flowId = null;
        }
        return Reply.json(obj("code", "0", "msg", "认证记录已删除"));
    }

    /** AuthcodeBean (contractId, type): sends the SMS code (kept with the contract) and opens the flow it belongs to. */
    private Reply authcode(Request r) {
        Store.Contract c = store.contract(r.intParam("contractId", -1));
        if (c == null) {
            return Reply.json(obj("code", 1, "msg", "合同不存在"));
        }
        synchronized (store) {
            c.flowId = "F" + c.id + "-" + (++flows);
            c.authCode = String.format("%06d", (c.id * 7919L + flows * 104729L) % 1000000);
            return Reply.json(obj("code", 0, "msg", "验证码已发送", "data", obj("flowId", c.flowId)));
        }
    }

    /**
     * AuthServiceBean (multipart: fileImg, contractId, authType, authcode, "flowId ", "callbackUrl "):
     * 3 (二要素) passes its step with the signature stored; 1 (the SMS flow) and 2 (a face page
     * under files/) set their step 认证中 until queryVerifyInfo.
     */
    private Reply authService(Request r) {
        Store.Contract c = store.contract(r.intParam("contractId", -1));
        int type = r.intParam("authType", 0);
        if (c == null || type < 1 || type > 3) {
            return Reply.json(obj("code", 1, "msg", "合同不存在"));
        }
        synchronized (store) {
            if (type == 1 && (c.flowId == null || !c.flowId.equals(r.param("flowId ")) || !r.param("authcode", "").equals(c.authCode))) {
                return Reply.json(obj("code", 1, "msg", "验证码错误"));
            }
            for (Request.Upload u : r.uploads()) {
                c.signPath = store.putFile("ca" + c.id + ".png", "image/png", u.data);
            }
            if (type == 3) {
                if (c.signPath == null) {
                    return Reply.json(obj("code", 1, "msg", "请签名"));
                }
                c.verify[2] = 2;
                return Reply.json(obj("code", 0, "msg", "认证成功"));
            }
            c.verify[type - 1] = 4;
            if (type == 2) {
                c.flowId = "F" + c.id + "-" + (++flows);
            }
            String page = StartEndpoints.base(r) + store.putFile("face" + c.flowId + ".html", "text/html",
                    ("<html><body>" + c.personalName + " 刷脸认证</body></html>").getBytes(StandardCharsets.UTF_8));
            return Reply.json(obj("code", 0, "msg", "认证中", "data",
                    obj("id", c.flowId, "flowId", c.flowId, "authUrl", page, "originalUrl", page)));
        }
    }

    /** VerifyInfoBean (flowId): the flow's step passes; data is the result as JSON text. */
    private Reply verifyInfo(Request r) {
        synchronized (store) {
            for (Store.Contract c : store.contracts) {
                if (c.flowId != null && c.flowId.equals(r.param("flowId"))) {
                    for (int i = 0; i < 2; i++) {
                        if (c.verify[i] == 4) {
                            c.verify[i] = 2;
                        }
                    }
                    return Reply.json(obj("code", 0, "msg", "成功", "data", Reply.GSON.toJson(obj("status", "SUCCESS"))));
                }
            }
        }
        return Reply.json(obj("code", 1, "msg", "认证流程不存在"));
    }

    /** SignTypeBean (multipart: file, userId, contarctId, signType): stores the contract's signature. */
    private Reply signFile(Request r) {
        Store.Contract c = store.contract(r.intParam("contarctId", -1));
        if (c == null || r.uploads().isEmpty()) {
            return Reply.json(obj("code", 1, "msg", "请签名", "body", new ArrayList<>()));
        }
        synchronized (store) {
            c.signPath = store.putFile("sign" + c.id + ".png", "image/png", r.uploads().get(0).data);
        }
        return Reply.json(obj("code", 0, "msg", "签名成功", "body", new ArrayList<>()));
    }

    private static String text(Map<String, Object> sent, String key) {
        Object v = sent.get(key);
        return v == null ? null : String.valueOf(v);
    }
}
