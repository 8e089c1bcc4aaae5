/*
 * Wraps one month's bonus figures in body; no other part of the reply is kept.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Sales bonus of a month.
 */
public class SalesSalaryBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * totalNum orders this month; the bonus now and at the next tier; distanceNextPhase orders
     * are missing to reach the next tier.
     */
    public static class BodyBean {

        private int totalNum;
        private double performance;
        private double nextPerformance;
        /**
         * Held as a double and not rounded here, like the bonus figures, so display code must
         * format it.
         */
        private double productPrice;
        /**
         * A count of orders, unlike the money values beside it, which are doubles.
         */
        private int distanceNextPhase;

        public int getTotalNum() {
            return totalNum;
        }

        public double getPerformance() {
            return performance;
        }

        public double getNextPerformance() {
            return nextPerformance;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public int getDistanceNextPhase() {
            return distanceNextPhase;
        }
    }
}
