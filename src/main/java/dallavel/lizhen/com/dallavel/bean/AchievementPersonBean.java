/*
 * A reply shape with a success flag and a list of contract rows. It has getters only, so nothing
 * in this class writes the fields.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * One page of a person's contract records.
 */
public class AchievementPersonBean {

    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One contract signed by the person: number, customer, product, dealer, amount and sign date.
     * JSON names as in the other contract rows (QuerySalerContractBean).
     */
    public static class BodyBean {

        private String number;
        private String personal_name;
        private String product_name;
        private String deal_name;
        /**
         * A primitive double, so a missing amount reads as 0.0. Unlike the text fields, it does
         * not go through orDash in AchievementPersonAdapter.
         */
        private double contract_amount;
        /**
         * Kept as the text delivered and shown without parsing.
         */
        private String sign_date;

        public String getNumber() {
            return number;
        }

        public String getPersonal_name() {
            return personal_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getDeal_name() {
            return deal_name;
        }

        public double getContract_amount() {
            return contract_amount;
        }

        public String getSign_date() {
            return sign_date;
        }
    }
}
