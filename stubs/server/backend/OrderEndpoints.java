/*
 * Backend replacement for the app's server (which can't be had here): the endpoints of order
 * management - the dealer, brand, series and product pickers with product prices, pricing an
 * order, storing and listing erp orders. Each answer is built from the Store in the JSON shape of
 * the bean that NetInter declares for it.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Reply.obj;

final class OrderEndpoints {

    private final Store store;

    private OrderEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        OrderEndpoints e = new OrderEndpoints(store);
        routes.put("dealer/getDealerListByUserId", e::dealers);
        routes.put("vehicle/salebrandlist", e::brands);
        routes.put("vehicle/vehiserieslist", e::series);
        routes.put("product/getProdPriceListByCondition", e::products);
        routes.put("erporder/measurement", e::measurement);
        routes.put("erporder/getDictionary", e::dictionary);
        routes.put("erporder/addErpOrder", e::addOrder);
        routes.put("erporder/getErpOrderList", e::orderList);
        routes.put("erporder/getErpOrderDetail", e::orderDetail);
        routes.put("product/getAddProdPriceListByCondition", e::addOnProducts);
        routes.put("activity/getFactoryExtendProdList", e::factoryActivities);
        routes.put("erporder/getByStages", e::installments);
        routes.put("file/commonImgUpload", e::uploadImages);
        routes.put("sign/getOrderSignType", e::signTypes);
        routes.put("sign/orderSignFile", e::signOrder);
        routes.put("erporder/pay", e::pay);
        routes.put("erpaddorder/pay", e::pay);
        routes.put("contract/advancePrint", e::depositProtocol);
        routes.put("erporder/getHistoryNumber", e::contractHistory);
        routes.put("erporder/addContractFromErpOrder", e::createContract);
        routes.put("contract/erpordereditPrint", e::changeContract);
        routes.put("renewalContBaseController/renewalContlist", e::renewalList);
        routes.put("renewalContBaseController/renewalDetail", e::renewalDetail);
        routes.put("renewalContBaseController/addOrder", e::renewalOrder);
        routes.put("userData/getUserInfo", e::customer);
        routes.put("userData/getContractInfos", e::customerContracts);
        routes.put("userData/getServerInfo", e::customerServices);
        routes.put("custVisit/checkPerm", e::paperPerm);
        routes.put("custVisit/orgaList", e::paperOrganizations);
        routes.put("custVisit/dailyList", e::papers);
        routes.put("custVisit/addDaily", e::addPaper);
        routes.put("vehicle/vehibrandlist", e::brands);
        routes.put("custVisit/addCustomer", e::addCustomer);
        routes.put("custVisit/customerList", e::customers);
        routes.put("custVisit/customerDetail", e::customerDetail);
        routes.put("custVisitNotes/findByCustVisitRelContentId", e::notes);
        routes.put("custVisitNotes/addNotes", e::addNote);
        routes.put("custVisitNotes/findByIdNote", e::noteDetail);
        routes.put("custVisit/getCustomerByPhone", e::customerByPhone);
        routes.put("custVisit/getProdPriceListByCondition", e::customerProducts);
    }

    private static Reply fail(String msg) {
        return Reply.json(obj("code", "1", "msg", msg, "success", false));
    }

    private static Reply list(List<?> rows) {
        return Reply.json(obj("code", "0", "msg", "成功", "success", true, "total", rows.size(), "body", rows));
    }

    synchronized Store.Product product(int id) {
        for (Store.Product p : store.products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ pickers

    /** DealerBean {code "0", body [{id, name, type}]}: the dealers the user serves. */
    private Reply dealers(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return fail("用户不存在");
        }
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Dealer d : store.dealers) {
                if (d.userIds != null && d.userIds.contains(e.id)) {
                    rows.add(obj("id", d.id, "name", d.name, "type", d.type));
                }
            }
        }
        return list(rows);
    }

    /**
     * BrandBean {success, body [{id, name}]} (saleMode, dealId, name): the brands the dealer sells;
     * every brand when the sale has no dealer (saleMode 2). name filters by a part of the name.
     */
    private Reply brands(Request r) {
        Store.Dealer d = store.dealer(r.param("dealId"));
        boolean noDealer = "2".equals(r.param("saleMode")) || r.path.endsWith("vehibrandlist");
        if (d == null && !noDealer) {
            return fail("请先选择经销商");
        }
        String name = r.param("name", "");
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Brand b : store.brands) {
                if ((noDealer || d.brandIds.contains(b.id)) && b.name.contains(name)) {
                    rows.add(obj("id", String.valueOf(b.id), "name", b.name));
                }
            }
        }
        return list(rows);
    }

    /** BrandBean {success, body [{id, name}]} (brandId): the series of the brand. */
    private Reply series(Request r) {
        int brandId = r.intParam("brandId", -1);
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Series s : store.series) {
                if (s.brandId == brandId) {
                    rows.add(obj("id", String.valueOf(s.id), "name", s.name));
                }
            }
        }
        return list(rows);
    }

    /**
     * YanbaoProductBean {success, body [...]} (brandId, seriesId, dealId, startKm, buyVehiDate,
     * saleMode, signDate, isSpecial, buyPrice): the products sold for the series in that sale mode
     * to a car of that many km and months (buy date to sign date).
     */
    private Reply products(Request r) {
        int seriesId = r.intParam("seriesId", -1);
        int saleMode = r.intParam("saleMode", 1);
        int km = r.intParam("startKm", 0);
        LocalDate bought = Store.resolveDate(r.param("buyVehiDate"));
        LocalDate signed = Store.resolveDate(r.param("signDate"));
        if (bought == null) {
            return fail("请输入购车日期");
        }
        long months = ChronoUnit.MONTHS.between(bought, signed == null ? Store.today() : signed);
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Product p : store.products) {
                if (!Integer.valueOf(3).equals(p.productType) && p.seriesIds.contains(seriesId) && p.saleModes.contains(saleMode)
                        && km <= p.maxStartKm && months <= p.maxCarAgeMonths) {
                    rows.add(product(p));
                }
            }
        }
        return list(rows);
    }

    static Map<String, Object> product(Store.Product p) {
        return obj("id", p.id, "proName", p.proName, "modName", p.modName, "displacement", p.displacement,
                "extendKm", p.extendKm, "extendTime", p.extendTime, "productType", p.productType,
                "productPriceType", p.productPriceType, "productPrice", p.productPrice,
                "productMarketingScale", p.productMarketingScale, "isByStage", p.isByStage,
                "singleSale", p.singleSale);
    }

    /**
     * CommonBean<ContractPriceBean> (productId, dealerId, ...): the product's contract price,
     * fixed (oldFlag "1") for a new car, entered by hand at a used-car dealer (type "2").
     */
    private Reply measurement(Request r) {
        Store.Product p = product(r.intParam("productId", -1));
        if (p == null) {
            return Reply.bean("1", "产品不存在", null);
        }
        Store.Dealer d = store.dealer(r.param("dealerId"));
        String oldFlag = d != null && "2".equals(d.type) ? "0" : "1";
        return Reply.beanOk(obj("oldFlag", oldFlag, "contractAutoPrice", p.contractPrice, "isLock", p.isLock));
    }

    /** PayWayBean {code 0, success, body [{code, name}]} (type): the dictionary's entries. */
    private Reply dictionary(Request r) {
        int type = r.intParam("type", -1);
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Dictionary d : store.dictionary) {
                if (d.type == type) {
                    rows.add(obj("code", d.code, "name", d.name));
                }
            }
        }
        return Reply.json(obj("code", 0, "msg", "成功", "success", true, "body", rows));
    }

    synchronized String dictionaryName(int type, Integer code) {
        for (Store.Dictionary d : store.dictionary) {
            if (d.type == type && code != null && d.code == code) {
                return d.name;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ orders

    synchronized Store.ErpOrder order(int id) {
        for (Store.ErpOrder o : store.erpOrders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    /**
     * ResponseAddOrderBean {success, msg} (body = RequestAddOrderBean JSON, userid, prodIds):
     * stores a new order (unpaid) or updates the one the body's id names.
     */
    private Reply addOrder(Request r) {
        Store.Employee e = store.user(r, "userid");
        String body = r.param("body");
        if (e == null || body == null) {
            return fail(e == null ? "用户不存在" : "订单信息为空");
        }
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        Store.ErpOrder sent = Reply.GSON.fromJson(json, Store.ErpOrder.class);
        synchronized (store) {
            Store.ErpOrder old = order(sent.id);
            if (json.has("id") && old == null) {
                return fail("订单不存在");
            }
            if (old != null) {
                sent.number = old.number;
                sent.status = old.status;
                sent.advanceNumber = old.advanceNumber;
                sent.createDate = old.createDate;
                store.erpOrders.remove(old);
            } else {
                sent.id = 700 + store.erpOrders.size() + 1;
                while (order(sent.id) != null) {
                    sent.id++;
                }
                sent.number = "DD" + sent.id;
                sent.status = 0;
                sent.createDate = Store.today();
            }
            if (sent.saleUserId == null) {
                sent.saleUserId = e.id;
            }
            sent.prodIds = r.param("prodIds");
            store.erpOrders.add(sent);
        }
        return Reply.json(obj("success", true, "msg", "提交成功"));
    }

    /**
     * QueryOrderBean {success, body [...]} (userid, status, number, customName, page, size): the
     * user's orders in that status, newest first, paged.
     */
    private Reply orderList(Request r) {
        Store.Employee e = store.user(r, "userid");
        if (e == null) {
            return fail("用户不存在");
        }
        String status = r.param("status", "");
        String number = r.param("number", "");
        String customer = r.param("customName", "");
        List<Store.ErpOrder> mine = new ArrayList<>();
        synchronized (store) {
            for (Store.ErpOrder o : store.erpOrders) {
                if (o.saleUserId != null && o.saleUserId == e.id
                        && (status.isEmpty() || status.equals(String.valueOf(o.status)))
                        && o.number.contains(number) && customer(o).contains(customer)) {
                    mine.add(o);
                }
            }
        }
        mine.sort(Comparator.comparing((Store.ErpOrder o) -> o.createDate).thenComparingInt(o -> o.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.ErpOrder o : StartEndpoints.slice(mine, StartEndpoints.page(r), StartEndpoints.size(r, "size"))) {
            rows.add(row(o));
        }
        return list(rows);
    }

    /** OrderDetailBean {code 0, success, body} (id): the order as stored, with the names it shows. */
    private Reply orderDetail(Request r) {
        Store.ErpOrder o = order(r.intParam("id", -1));
        if (o == null) {
            return Reply.json(obj("code", 1, "msg", "订单不存在", "success", false));
        }
        Store.Employee sale = o.saleUserId == null ? null : store.employee(o.saleUserId);
        Store.Dealer d = store.dealer(o.dealerId);
        Store.Product p = o.productId == null ? null : product(o.productId);
        String[] dealerTypes = {"", "4S店", "二手车", "非中规", "二级"};
        JsonObject body = with(o, obj("orderCreateDateStr", o.createDate.toString(),
                "orderCreateDate", Store.millis(o.createDate.atStartOfDay()), "status", o.status,
                "saleModeName", o.saleMode != null && o.saleMode == 2 ? "代销" : "经销商",
                "saleUserName", sale == null ? null : sale.name, "jobNumber", sale == null ? null : sale.account,
                "orgName", sale == null ? null : store.orgName(sale), "organizationId", sale == null ? null : sale.orgId,
                "dealName", d == null ? null : d.name, "dealTypeName", d == null ? null : dealerTypes[Integer.parseInt(d.type)],
                "buyDateStr", o.buyDate, "buyDate", millis(o.buyDate), "vehicleBrandName", o.vehicleBrandId == null ? null : name(store.brands, o.vehicleBrandId),
                "vehicleName", o.vehicleId == null ? null : name(store.series, o.vehicleId), "customName", customer(o),
                "personalFlag", o.personalFlag != null && o.personalFlag == 2 ? "否" : "是",
                "advanceFlag", Integer.valueOf(1).equals(o.advanceFlag) ? "是" : "否",
                "advanceAmount", o.advanceAmount == null ? null : money(o.advanceAmount),
                "paymentType", Integer.valueOf(2).equals(o.paymentType) ? "分期" : "全款",
                "payTypeCodeStr", dictionaryName(47, o.payTypeCode),
                "advancePayTypeCodeStr", dictionaryName(47, o.advancePayTypeCode),
                "isOfflineTransfer", String.valueOf(o.isOfflineTransfer == null ? 2 : o.isOfflineTransfer),
                "isSpecial", String.valueOf(o.isSpecial == null ? 2 : o.isSpecial),
                "productExtendMonth", p == null ? null : p.extendTime, "productExtendKilometers", p == null ? null : p.extendKm,
                "isByStage", p == null ? null : p.isByStage, "isLock", p == null ? null : p.isLock,
                "oldFlag", d != null && "2".equals(d.type) ? "0" : "1", "contractAutoPrice", p == null ? null : p.contractPrice,
                "addProdList", o.prodIds, "erpProdType", "1", "editCount", 1,
                "imageList", new ArrayList<>(), "list", new ArrayList<>()));
        return Reply.json(obj("code", 0, "msg", "成功", "success", true, "body", body));
    }

    private static long millis(String day) {
        LocalDate d = Store.resolveDate(day);
        return d == null ? 0L : Store.millis(d.atStartOfDay());
    }

    private static String money(Double v) {
        return StartEndpoints.money(java.math.BigDecimal.valueOf(v));
    }

    /**
     * ResultBean<IncreaseProductBean> {code "0", body [...]} (seriesId, saleMode, ...): the add-on
     * products sold beside a main product for the series.
     */
    private Reply addOnProducts(Request r) {
        int seriesId = r.intParam("seriesId", -1);
        int saleMode = r.intParam("saleMode", 1);
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Product p : store.products) {
                if (Integer.valueOf(3).equals(p.productType) && p.seriesIds.contains(seriesId) && p.saleModes.contains(saleMode)) {
                    rows.add(obj("id", p.id, "productId", String.valueOf(p.id), "proName", p.proName,
                            "proNumber", "ZZ" + p.id, "productPrice", p.productPrice, "remark", p.modName));
                }
            }
        }
        return list(rows);
    }

    /** YanbaoActBean {code "0", body [{id, name, extendMonth, extendKilometers}]} (brandId). */
    private Reply factoryActivities(Request r) {
        int brandId = r.intParam("brandId", -1);
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.FactoryActivity a : store.factoryActivities) {
                if (a.brandId == brandId) {
                    rows.add(a);
                }
            }
        }
        return rows.isEmpty() ? fail("该品牌暂无原厂延保活动") : list(rows);
    }

    /** ResultBean<InstallmentInfoBean> (productId, ...): the plans of a product sold in installments. */
    private Reply installments(Request r) {
        Store.Product p = product(r.intParam("productId", -1));
        if (p == null || !"1".equals(p.isByStage)) {
            return fail("该产品不支持分期");
        }
        synchronized (store) {
            return list(new ArrayList<>(store.installments));
        }
    }

    /**
     * ResultBean<ImageBean> {code "0", body [{id, fileId, name, path, pathFull}]} (multipart
     * images): each picture kept under files/.
     */
    private Reply uploadImages(Request r) {
        List<Object> rows = new ArrayList<>();
        for (Request.Upload u : r.uploads()) {
            String path = store.putFile(u.fileName == null ? "image.jpg" : u.fileName, u.contentType, u.data);
            int id = store.uploads().size() - r.uploads().size() + rows.size() + 1;
            rows.add(obj("id", id, "fileId", id, "type", 1, "name", u.fileName, "path", path,
                    "pathFull", StartEndpoints.base(r) + path));
        }
        return rows.isEmpty() ? fail("没有上传的图片") : list(rows);
    }

    /** GET SignTypeBean {code 0, body [{type, desc}]}: the ways an order can be signed. */
    private Reply signTypes(Request r) {
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Dictionary d : store.dictionary) {
                if (d.type == 48) {
                    rows.add(obj("type", d.code, "desc", d.name));
                }
            }
        }
        return Reply.json(obj("code", 0, "msg", "成功", "body", rows));
    }

    /** SignTypeBean {code 0} (multipart file, orderId, type): keeps the signature on the order. */
    private Reply signOrder(Request r) {
        Store.ErpOrder o = order(r.intParam("orderId", -1));
        if (o == null || r.uploads().isEmpty() || dictionaryName(48, r.intParam("type", -1)) == null) {
            return Reply.json(obj("code", 1, "msg", o == null ? "订单不存在" : "签名不完整"));
        }
        Request.Upload u = r.uploads().get(0);
        String path = store.putFile("sign-" + o.number + ".png", u.contentType, u.data);
        synchronized (store) {
            o.signFile = path;
        }
        return Reply.json(obj("code", 0, "msg", "上传成功"));
    }

    private static String customer(Store.ErpOrder o) {
        String name = o.personalFlag != null && o.personalFlag == 2 ? o.enterpriseName : o.personalName;
        return name == null ? "" : name;
    }

    private Map<String, Object> row(Store.ErpOrder o) {
        Store.Employee sale = o.saleUserId == null ? null : store.employee(o.saleUserId);
        Store.Dealer d = store.dealer(o.dealerId);
        Store.Product p = o.productId == null ? null : product(o.productId);
        Store.Contract c = store.contract(o.contractId);
        return obj("id", o.id, "number", o.number, "status", o.status,
                "orderCreateDate", Store.millis(o.createDate.atStartOfDay()),
                "advanceFlag", o.advanceFlag == null ? 2 : o.advanceFlag,
                "advanceAmount", o.advanceAmount, "advanceNumber", o.advanceNumber,
                "empName", sale == null ? null : sale.name, "orgName", sale == null ? null : store.orgName(sale),
                "customName", customer(o), "certificateNumber", o.certificateNumber,
                "dealName", d == null ? null : d.name, "proName", p == null ? o.productName : p.proName,
                "contractAmount", o.contractAmount, "payTypeCode", o.payTypeCode,
                "payTypeCodeStr", dictionaryName(47, o.payTypeCode), "advancePayTypeCode", o.advancePayTypeCode,
                "advancePayTypeCodeStr", dictionaryName(47, o.advancePayTypeCode),
                "contNumber", c == null ? null : c.number, "settlementType", 1, "erpProdType", "1",
                "editFlag", c == null ? "1" : "0", "changeContFlag", c == null ? "1" : "0",
                "canAdvance", c == null && Integer.valueOf(1).equals(o.advanceFlag) ? "0" : "1");
    }

    // ------------------------------------------------------------------ payment and contracts

    /**
     * PayQRCodeBean {code 0, success, body: URL of the pay code} (id, type 1 the order, 2 the
     * deposit): a picture made for the order and kept under files/; a paid order has none.
     */
    private Reply pay(Request r) {
        Store.ErpOrder o = order(r.intParam("id", -1));
        int type = r.intParam("type", 1);
        if (o == null || o.status == 1 || (type == 2 && o.status == 2)) {
            return Reply.json(obj("code", 1, "msg", o == null ? "订单不存在" : "订单已支付", "success", false));
        }
        String path = store.putFile("pay-" + o.number + "-" + type + ".png", "image/png",
                Images.png(240, 240, type == 2 ? "#E07B39" : "#2F6FB5"));
        return Reply.json(obj("code", 0, "msg", "成功", "success", true, "body", StartEndpoints.base(r) + path));
    }

    /** CommonResp (id, personalCertificateNumber, vinNumber): keeps both on the order. */
    private Reply depositProtocol(Request r) {
        Store.ErpOrder o = order(r.intParam("id", -1));
        if (o == null) {
            return Reply.bean("1", "订单不存在", null);
        }
        synchronized (store) {
            o.certificateNumber = r.param("personalCertificateNumber");
            o.vinNumber = r.param("vinNumber");
        }
        return Reply.beanOk(null);
    }

    /** ContractHistoryBean {code "0", body [{number}]} (id): the contracts made from the order. */
    private Reply contractHistory(Request r) {
        int id = r.intParam("id", -1);
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Contract c : store.contracts) {
                if (c.erpOrderId != null && c.erpOrderId == id) {
                    rows.add(obj("number", c.number));
                }
            }
        }
        return list(rows);
    }

    /** CommonResponse<String> (id, number): a contract made from the order, unless it has one. */
    private Reply createContract(Request r) {
        Store.ErpOrder o = order(r.intParam("id", -1));
        if (o == null || !o.number.equals(r.param("number"))) {
            return Reply.response(1, "订单不存在", null);
        }
        synchronized (store) {
            if (o.contractId != null) {
                return Reply.response(1, "该订单已生成合同", null);
            }
            return Reply.responseOk(contractFor(o, "HT" + o.number).number);
        }
    }

    /** CommonResp (id, orderType): a changed contract replaces the order's contract. */
    private Reply changeContract(Request r) {
        Store.ErpOrder o = order(r.intParam("id", -1));
        Store.Contract old = o == null ? null : store.contract(o.contractId);
        if (old == null) {
            return Reply.bean("1", "该订单尚未生成合同", null);
        }
        synchronized (store) {
            contractFor(o, "HT" + o.number + "-B" + contractHistory(o));
        }
        return Reply.beanOk(null);
    }

    private int contractHistory(Store.ErpOrder o) {
        int n = 0;
        for (Store.Contract c : store.contracts) {
            n += c.erpOrderId != null && c.erpOrderId == o.id ? 1 : 0;
        }
        return n;
    }

    private Store.Contract contractFor(Store.ErpOrder o, String number) {
        Store.Contract c = new Store.Contract();
        c.id = store.nextContractId();
        c.number = number;
        c.saleUserId = o.saleUserId;
        c.signDate = Store.today();
        c.erpOrderId = o.id;
        Store.Dealer d = store.dealer(o.dealerId);
        c.personalName = customer(o);
        c.personalPhone1 = o.personalFlag != null && o.personalFlag == 2 ? o.enterprisePhone1 : o.personalPhone1;
        c.personalCertificateNumber = o.certificateNumber;
        c.brandName = o.vehicleBrandId == null ? null : name(store.brands, o.vehicleBrandId);
        c.vehiName = o.vehicleId == null ? null : name(store.series, o.vehicleId);
        c.vehicleModelName = o.vehicleModelName;
        c.vinNumber = o.vinNumber;
        c.productName = o.productName;
        c.dealName = d == null ? null : d.name;
        c.contractAmount = o.contractAmount == null ? null : money(o.contractAmount);
        c.productAmount = o.productPrice == null ? null : money(o.productPrice);
        store.contracts.add(c);
        o.contractId = c.id;
        return c;
    }

    // ------------------------------------------------------------------ renewals and customers

    private static Reply code200(Object data) {
        return Reply.json(obj("code", 200, "status", 200, "message", "成功", "data", data));
    }

    /** The stored bean's fields with more fields added (or put in their place). */
    private static JsonObject with(Object bean, Map<String, Object> more) {
        JsonObject json = Reply.GSON.toJsonTree(bean).getAsJsonObject();
        more.forEach((k, v) -> json.add(k, Reply.GSON.toJsonTree(v)));
        return json;
    }

    private static boolean has(String value, String part) {
        return part == null || part.isEmpty() || (value != null && value.contains(part));
    }

    synchronized Store.RenewalContract renewal(String contBaseId) {
        for (Store.RenewalContract c : store.renewalContracts) {
            if (String.valueOf(c.contBaseId).equals(contBaseId)) {
                return c;
            }
        }
        return null;
    }

    static String name(List<?> list, int id) {
        for (Object o : list) {
            if (o instanceof Store.Brand && ((Store.Brand) o).id == id) {
                return ((Store.Brand) o).name;
            }
            if (o instanceof Store.Series && ((Store.Series) o).id == id) {
                return ((Store.Series) o).name;
            }
        }
        return null;
    }

    /**
     * QueryManageContractBean {code 200, data [...]} (JSON userId, vinNumber, clientName, number,
     * signDateFrom, signDateTo, status, reviewStatus): the user's contracts due for renewal in
     * those days, filtered.
     */
    private Reply renewalList(Request r) {
        Store.Employee e = store.user(r, "userId");
        LocalDate from = Store.resolveDate(r.param("signDateFrom"));
        LocalDate to = Store.resolveDate(r.param("signDateTo"));
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.RenewalContract c : store.renewalContracts) {
                if (e == null || c.saleUserId != e.id || (from != null && c.dueDate.isBefore(from))
                        || (to != null && c.dueDate.isAfter(to)) || !has(c.vinNumber, r.param("vinNumber"))
                        || !has(c.enterPersonalName, r.param("clientName")) || !has(c.number, r.param("number"))
                        || !has(String.valueOf(c.status), r.param("status"))
                        || !has(String.valueOf(c.reviewStatus), r.param("reviewStatus"))) {
                    continue;
                }
                rows.add(obj("contBaseId", c.contBaseId, "number", c.number, "productName", c.productName,
                        "clientName", c.enterPersonalName, "clientPhone", c.phone1,
                        "clientCertificateNumber", c.certificateNumber, "vinNumber", c.vinNumber,
                        "vehiBaseName", name(store.series, c.vehicleId), "vehicleModelName", c.vehicleModelName,
                        "displacement", c.displacement, "productExtendMonth", c.productExtendMonth,
                        "productExtendKilometers", c.productExtendKilometers, "contractAmount", c.contractAmount,
                        "status", c.status, "reviewStatus", c.reviewStatus, "effectiveEndDate", c.effectiveEndDate,
                        "signDate", c.signDate, "objCreatedate", c.dueDate + " 00:00:00", "orderFlag", c.orderFlag));
            }
        }
        return code200(rows);
    }

    /** GET RenewalDetailBean {code 200, data} (userId, contBaseId): the contract to renew. */
    private Reply renewalDetail(Request r) {
        Store.RenewalContract c = renewal(r.param("contBaseId"));
        Store.Employee sale = c == null ? null : store.employee(c.saleUserId);
        if (c == null || sale == null) {
            return Reply.json(obj("code", 1, "message", "合同不存在"));
        }
        return code200(with(c, obj("contBaseId", String.valueOf(c.contBaseId), "userId", String.valueOf(sale.id),
                "vehicleBrandName", name(store.brands, c.vehicleBrandId), "vehiBaseName", name(store.series, c.vehicleId),
                "saleMode", 3, "saleModeName", "续保", "specialFlagName", c.specialFlag == 1 ? "是" : "否",
                "count", 1, "saleName", sale.name, "saleMobile", sale.mobile, "jobNumber", sale.account)));
    }

    /**
     * RenewalAddOrderResultBean {code 200} (JSON: the detail with the product, plateNumber,
     * payTypeCode, initKilometers): stores the renewal as an unpaid order of the contract's sale.
     */
    private Reply renewalOrder(Request r) {
        JsonObject json = r.json() == null ? null : r.json().getAsJsonObject();
        Store.RenewalContract c = renewal(r.param("contBaseId"));
        if (json == null || c == null || !json.has("productId")) {
            return Reply.json(obj("code", 1, "message", "续保信息不完整"));
        }
        synchronized (store) {
            if (c.orderFlag == 0) {
                return Reply.json(obj("code", 1, "message", "该合同已出单"));
            }
            Store.ErpOrder o = new Store.ErpOrder();
            o.id = 700 + store.erpOrders.size() + 1;
            while (order(o.id) != null) {
                o.id++;
            }
            o.number = "XB" + o.id;
            o.createDate = Store.today();
            o.saleUserId = c.saleUserId;
            o.saleMode = 3;
            o.dealerId = c.dealerId;
            o.vehicleBrandId = c.vehicleBrandId;
            o.vehicleId = c.vehicleId;
            o.vehicleModelName = r.param("vehicleModelName");
            o.displacement = r.param("displacement");
            o.productId = r.intParam("productId", 0);
            o.productName = r.param("productName");
            o.count = 1;
            o.buyDate = c.buyDate;
            o.buyPrice = c.buyPrice;
            o.initKilometers = r.intParam("initKilometers", 0);
            o.vinNumber = c.vinNumber;
            o.plateNumber = r.param("plateNumber");
            o.personalFlag = c.personalFlag;
            o.personalName = c.enterPersonalName;
            o.personalPhone1 = c.phone1;
            o.certificateNumber = c.certificateNumber;
            o.paymentType = 1;
            o.advanceFlag = 2;
            o.payTypeCode = r.intParam("payTypeCode", 0);
            o.contractAmount = r.doubleParam("contractAmount", 0);
            store.erpOrders.add(o);
            c.orderFlag = 0;
        }
        return Reply.json(obj("code", 200, "message", "出单成功"));
    }

    private Reply customerBean(Object data) {
        return data == null ? Reply.json(obj("code", "1", "msg", "没有该客户"))
                : Reply.json(obj("code", "200", "msg", "成功", "data", data));
    }

    /**
     * CommonBean<SettleUserInfoBean> {code "200", data} (phone): the customer and what they bought, the first and the latest
     * purchase (a contract's signing or an order's day, yyyy-MM-dd).
     */
    private Reply customer(Request r) {
        String phone = r.param("phone", "");
        Store.RenewalContract first = null;
        String latest = null;
        int bought = 0;
        synchronized (store) {
            for (Store.RenewalContract c : store.renewalContracts) {
                if (phone.equals(c.phone1)) {
                    first = first == null || c.signDate.compareTo(first.signDate) < 0 ? c : first;
                    latest = latest == null || c.signDate.compareTo(latest) > 0 ? c.signDate : latest;
                    bought++;
                }
            }
            for (Store.ErpOrder o : store.erpOrders) {
                if (phone.equals(o.personalPhone1)) {
                    bought++;
                    latest = latest == null || o.createDate.toString().compareTo(latest) > 0 ? o.createDate.toString() : latest;
                }
            }
        }
        if (first == null) {
            return customerBean(null);
        }
        LocalDate birth = Store.resolveDate(first.birthday);
        return customerBean(obj("id", String.valueOf(first.contBaseId), "name", first.enterPersonalName, "phone", phone,
                "sex", "1".equals(first.gender) ? "男" : "2".equals(first.gender) ? "女" : null,
                "age", birth == null ? null : String.valueOf(java.time.Period.between(birth, Store.today()).getYears()),
                "maintainChannel", "ERP", "identifyNo", first.certificateNumber, "buyCountErp", bought,
                "firstBuyTimeErp", first.signDate, "recentBuyTimeErp", latest, "buyCountShop", 0, "vipProdFlag", 0, "checkProdFlag", 0,
                "vipProdEndDate", first.effectiveEndDate));
    }

    /** CommonBean<List<SettleContractInfoBean>> {code "200", data [...]} (phone): their contracts. */
    private Reply customerContracts(Request r) {
        String phone = r.param("phone", "");
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.RenewalContract c : store.renewalContracts) {
                if (phone.equals(c.phone1)) {
                    Store.Dealer d = store.dealer(c.dealerId);
                    rows.add(obj("number", c.number, "signDate", c.signDate, "effectiveBeginDate", c.signDate,
                            "effectiveEndDate", c.effectiveEndDate, "productName", c.productName,
                            "extendMonth", c.productExtendMonth, "extendKilometers", c.productExtendKilometers,
                            "contractAmount", c.contractAmount, "contractSource", "ERP", "name", d == null ? null : d.name,
                            "status", String.valueOf(c.status)));
                }
            }
        }
        return customerBean(rows.isEmpty() ? null : rows);
    }

    /** CommonBean<SettleServiceInfoBean> {code "200", data} (phone): the calls with the customer. */
    private Reply customerServices(Request r) {
        String phone = r.param("phone", "");
        List<Object> calls = new ArrayList<>();
        synchronized (store) {
            for (Store.CallLog c : store.callLogs) {
                if (phone.equals(c.phone)) {
                    calls.add(c);
                }
            }
        }
        return customerBean(obj("callLogList", calls, "checkInfoList", new ArrayList<>(), "claimLogList", new ArrayList<>()));
    }

    // ------------------------------------------------------------------ daily sales papers

    /** CommonResp (userId): code "0" for a user who keeps daily sales papers. */
    private Reply paperPerm(Request r) {
        Store.Employee e = store.user(r, "userId");
        synchronized (store) {
            if (e == null || !store.paperUserIds.contains(e.id)) {
                return Reply.bean("1", "您没有销售日报权限", null);
            }
        }
        return Reply.beanOk(null);
    }

    /** ResultBean<OrganizeBean> {code "0", body [{id, name, type}]} (userId): the organisations. */
    private Reply paperOrganizations(Request r) {
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Organization o : store.organizations) {
                rows.add(obj("id", o.id, "name", o.name, "type", 1));
            }
        }
        return list(rows);
    }

    /**
     * ResultBean<PaperBean> {code "0", body [...]} (id = organisation, userId, userName, beginDate,
     * endDate, page, size): the papers of the organisation (the user's own when none is named) from
     * staff whose name has userName, in those days, newest first, paged.
     */
    private Reply papers(Request r) {
        Store.Employee e = store.user(r, "userId");
        if (e == null) {
            return fail("用户不存在");
        }
        int org = r.intParam("id", e.orgId);
        String begin = r.param("beginDate", "");
        String end = r.param("endDate", "9999-12-31");
        List<Store.Paper> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Paper p : store.papers) {
                Store.Employee by = store.employee(p.userId);
                if (by != null && by.orgId == org && has(by.name, r.param("userName"))
                        && p.date.compareTo(begin) >= 0 && p.date.compareTo(end) <= 0) {
                    found.add(p);
                }
            }
        }
        found.sort(Comparator.comparing((Store.Paper p) -> p.date).thenComparingInt(p -> p.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.Paper p : StartEndpoints.slice(found, StartEndpoints.page(r), StartEndpoints.size(r, "size"))) {
            Store.Employee by = store.employee(p.userId);
            Store.Dealer d = store.dealer(p.dealerId);
            rows.add(with(p, obj("account", by.account, "name", by.name,
                    "dname", d == null ? store.deptName(by) : d.name,
                    "applyDate", Store.millis(LocalDate.parse(p.date).atStartOfDay()), "list", new ArrayList<>())));
        }
        return list(rows);
    }

    /** CommonResp (custVisit = PaperReqBean JSON): stores the paper; one per user and day. */
    private Reply addPaper(Request r) {
        String json = r.param("custVisit");
        Store.Paper p = json == null ? null : Reply.GSON.fromJson(json, Store.Paper.class);
        Store.Employee e = p == null ? null : store.employee(p.userId);
        if (e == null || Store.resolveDate(p.date) == null) {
            return Reply.bean("1", "日报信息不完整", null);
        }
        synchronized (store) {
            for (Store.Paper other : store.papers) {
                if (other.userId == p.userId && other.date.equals(p.date)) {
                    return Reply.bean("1", "该日日报已提交", null);
                }
            }
            p.id = 900 + store.papers.size() + 1;
            store.papers.add(p);
        }
        return Reply.beanOk(null);
    }

    // ------------------------------------------------------------------ customers and follow-ups

    synchronized Store.Customer customerById(int id) {
        for (Store.Customer c : store.customers) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** CommonResp (JSON CustomerReqBean with its first follow-up custVisitNotesDto): stores both. */
    private Reply addCustomer(Request r) {
        Store.Customer c = r.json() == null ? null : Reply.GSON.fromJson(r.json(), Store.Customer.class);
        if (c == null || c.name == null || c.name.trim().isEmpty() || store.user(r, "userId") == null) {
            return Reply.bean("1", "客户信息不完整", null);
        }
        synchronized (store) {
            c.id = 1000 + store.customers.size() + 1;
            c.createdAt = System.currentTimeMillis();
            store.customers.add(c);
            JsonObject first = r.json().getAsJsonObject().getAsJsonObject("custVisitNotesDto");
            if (first != null) {
                note(Reply.GSON.fromJson(first, Store.CustomerNote.class), c.id);
            }
        }
        return Reply.beanOk(null);
    }

    private void note(Store.CustomerNote n, int customerId) {
        n.id = store.customerNotes.size() + 1;
        n.custVisitRelContentId = customerId;
        n.createdAt = System.currentTimeMillis();
        store.customerNotes.add(n);
    }

    /**
     * ResultBean<CustomerBean> {code "0", body [{id, name, intentionType, type, objCreatedate}]}
     * (JSON userId, name, phone, dealName = 车牌号, userName = 证件号 (CustomerEventBean's order), intentionType,
     * beginDate, endDate, page, size): the user's customers entered in those days, filtered.
     */
    private Reply customers(Request r) {
        String user = r.param("userId", "");
        String begin = r.param("beginDate", "");
        String end = r.param("endDate", "9999-12-31");
        List<Store.Customer> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Customer c : store.customers) {
                String day = java.time.Instant.ofEpochMilli(c.createdAt).atZone(Store.zone()).toLocalDate().toString();
                if (user.equals(c.userId) && has(c.name, r.param("name")) && has(c.phone, r.param("phone"))
                        && has(c.plateNumber, r.param("dealName")) && has(c.certificateNumber, r.param("userName"))
                        && has(c.intentionType, r.param("intentionType"))
                        && day.compareTo(begin) >= 0 && day.compareTo(end) <= 0) {
                    found.add(c);
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Customer c : StartEndpoints.slice(found, StartEndpoints.page(r), StartEndpoints.size(r, "size"))) {
            rows.add(obj("id", c.id, "name", c.name, "intentionType", c.intentionType,
                    "type", "1".equals(c.intentionType) ? "成交" : "战败", "objCreatedate", c.createdAt));
        }
        return list(rows);
    }

    /** GET CommonBean<CustomerDetailBean> (id): the customer as entered. */
    private Reply customerDetail(Request r) {
        Store.Customer c = customerById(r.intParam("id", -1));
        if (c == null) {
            return Reply.bean("1", "客户不存在", null);
        }
        JsonObject body = with(c, obj("objCreatedate", c.createdAt));
        body.entrySet().removeIf(f -> f.getValue().isJsonPrimitive() && f.getValue().getAsString().isEmpty());
        return Reply.beanOk(body);
    }

    /** GET ResultBean<FollowupBean> {code "0", body [...]} (custVisitRelContentId): newest first. */
    private Reply notes(Request r) {
        int id = r.intParam("custVisitRelContentId", -1);
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.CustomerNote n : store.customerNotes) {
                Store.Employee by = n.userId == null ? null : store.employee(n.userId);
                if (n.custVisitRelContentId == id) {
                    rows.add(0, with(n, obj("objCreatedate", n.createdAt,
                            "objCreateuserName", by == null ? "-" : by.name, "remark", n.content)));
                }
            }
        }
        return list(rows);
    }

    /** CommonResp (JSON NoteBean): a follow-up of the customer custVisitRelContentId. */
    private Reply addNote(Request r) {
        Store.CustomerNote n = r.json() == null ? null : Reply.GSON.fromJson(r.json(), Store.CustomerNote.class);
        if (n == null || n.custVisitRelContentId == null || customerById(n.custVisitRelContentId) == null) {
            return Reply.bean("1", "客户不存在", null);
        }
        synchronized (store) {
            note(n, n.custVisitRelContentId);
        }
        return Reply.beanOk(null);
    }

    /** GET CommonBean<NoteBean> (custVisitNoteId): one follow-up. */
    private Reply noteDetail(Request r) {
        int id = r.intParam("custVisitNoteId", -1);
        synchronized (store) {
            for (Store.CustomerNote n : store.customerNotes) {
                if (n.id == id) {
                    return Reply.beanOk(n);
                }
            }
        }
        return Reply.bean("1", "跟进记录不存在", null);
    }

    /** GET CommonBean<CustomerReqBean> (phone): the customer entered last with that phone. */
    private Reply customerByPhone(Request r) {
        String phone = r.param("phone", "");
        Store.Customer found = null;
        synchronized (store) {
            for (Store.Customer c : store.customers) {
                found = phone.equals(c.phone) ? c : found;
            }
        }
        return found == null ? Reply.bean("1", "未找到该客户", null) : Reply.beanOk(found);
    }

    /**
     * ResultBean<ProdPriceBean> {code "0", body [...]} (brandId, dealId, seriesId, kilometers,
     * carAge in years): the warranty products for such a car.
     */
    private Reply customerProducts(Request r) {
        int seriesId = r.intParam("seriesId", -1);
        int km = r.intParam("kilometers", 0);
        int months = r.intParam("carAge", 0) * 12;
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Product p : store.products) {
                if (!Integer.valueOf(3).equals(p.productType) && p.seriesIds.contains(seriesId)
                        && km <= p.maxStartKm && months <= p.maxCarAgeMonths) {
                    Map<String, Object> row = product(p);
                    row.put("saleMode", p.saleModes.get(0));
                    row.put("productMarketingScale", (int) Math.round(p.productMarketingScale * 100));
                    rows.add(row);
                }
            }
        }
        return list(rows);
    }
}
