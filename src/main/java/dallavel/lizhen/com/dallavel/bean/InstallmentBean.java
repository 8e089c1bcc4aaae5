/*
 * Carries the reply to an installment calculation: a numeric code, a success flag and a BodyBean
 * with five amounts kept as strings. Callers read the outer bean's body and then each amount
 * through its getter. Nothing is computed or validated here, so parsing or formatting the amount
 * strings is left to whoever shows them.
 */
package dallavel.lizhen.com.dallavel.bean;

public class InstallmentBean {

    /**
     * The status code is an int, unlike the text codes in some sibling beans, so it is compared as
     * a number.
     */
    private int code;
    private boolean success;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * All five amounts are strings, so values are kept exactly as assigned, with no rounding or
     * numeric parsing.
     */
    public static class BodyBean {

        private String installmentAmount;
        private String installmentInitialAmount;
        private String installmentCycle;
        private String installmentEachAmount;
        private String installmentInterestAmount;

        /**
         * The empty constructor leaves every amount null, so the fields can be filled in
         * afterwards through the setters.
         */
        public BodyBean() {

        }

        /**
         * Builds a fully filled body in one step. The arguments are stored in the order given, and
         * since all five are strings, swapping two of them still compiles.
         */
        public BodyBean(String installmentAmount, String installmentInitialAmount, String installmentCycle, String installmentEachAmount, String installmentInterestAmount) {
            this.installmentAmount = installmentAmount;
            this.installmentInitialAmount = installmentInitialAmount;
            this.installmentCycle = installmentCycle;
            this.installmentEachAmount = installmentEachAmount;
            this.installmentInterestAmount = installmentInterestAmount;
        }

        public String getInstallmentAmount() {
            return installmentAmount;
        }

        public void setInstallmentAmount(String installmentAmount) {
            this.installmentAmount = installmentAmount;
        }

        public String getInstallmentInitialAmount() {
            return installmentInitialAmount;
        }

        public void setInstallmentInitialAmount(String installmentInitialAmount) {
            this.installmentInitialAmount = installmentInitialAmount;
        }

        public String getInstallmentCycle() {
            return installmentCycle;
        }

        public void setInstallmentCycle(String installmentCycle) {
            this.installmentCycle = installmentCycle;
        }

        public String getInstallmentEachAmount() {
            return installmentEachAmount;
        }

        public void setInstallmentEachAmount(String installmentEachAmount) {
            this.installmentEachAmount = installmentEachAmount;
        }

        public String getInstallmentInterestAmount() {
            return installmentInterestAmount;
        }

        public void setInstallmentInterestAmount(String installmentInterestAmount) {
            this.installmentInterestAmount = installmentInterestAmount;
        }
    }
}
