/*
 * Backend replacement for the app's server (which can't be had here): the contract module of
 * issue 12 - a seller's new warranty contract with its signature. Answers are built from the
 * Store in the JSON shapes of the beans that NetInter declares.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.time.format.DateTimeFormatter;
import java.util.Map;

import static backend.Reply.obj;

final class ContractEndpoints {

    private final Store store;

    private ContractEndpoints(Store store) {
        this.store = store;
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        ContractEndpoints e = new ContractEndpoints(store);
        routes.put("contract/addApplyContract", e::apply);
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
            for (Store.Contract other : store.contracts) {
                c.id = Math.max(c.id, other.id);
            }
            c.id++;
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
            for (Store.Dealer d : store.dealers) {
                if (String.valueOf(d.id).equals(text(sent, "dealer_id"))) {
                    c.dealName = d.name;
                }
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

    private static String text(Map<String, Object> sent, String key) {
        Object v = sent.get(key);
        return v == null ? null : String.valueOf(v);
    }
}
