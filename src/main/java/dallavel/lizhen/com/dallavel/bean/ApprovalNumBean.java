/*
 * Gson response model for approval badge counts, holding a code, a message, a success flag and a
 * BodyBean. BodyBean maps the numeric JSON keys "1" to "9" onto named int fields through
 * SerializedName. A key missing from the JSON leaves its count at 0.
 */
package dallavel.lizhen.com.dallavel.bean;

import com.google.gson.annotations.SerializedName;

public class ApprovalNumBean {
    private int code;
    private String msg;
    private boolean success;
    /**
     * Null when the response has no body, so callers check it before reading counts.
     */
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
     * The JSON uses digit keys; only the SerializedName values must match the server, so the Java
     * field names can be renamed without changing parsing.
     */
    public static class BodyBean {
        /**
         * 抄送给我
         */
        @SerializedName("1")
        private int copyNum;
        /**
         * 菜单-待我审核
         */
        @SerializedName("2")
        private int myReviewNum;
        /**
         * 我申请的-未通过
         */
        @SerializedName("3")
        private int contractNoNum;
        /**
         * 我申请的-已通过
         */
        @SerializedName("4")
        private int contractYesNum;
        /**
         * 劳务工资审核-待我审核
         */
        @SerializedName("5")
        private int laborNum1;
        /**
         * 劳务工资审核-已审核
         */
        @SerializedName("6")
        private int laborNum2;
        /**
         * 劳务工资审核-我审核
         */
        @SerializedName("7")
        private int laborNum3;
        /**
         * 流程@我
         */
        @SerializedName("8")
        private int atMeNum;
        /**
         * Key "9" is read into surrenderNum; this is the only count without a description.
         */
        @SerializedName("9")
        private int surrenderNum;

        /**
         * Defaults to 0 when key "9" is absent.
         */
        public int getSurrenderNum() {
            return surrenderNum;
        }

        public void setSurrenderNum(int surrenderNum) {
            this.surrenderNum = surrenderNum;
        }

        public int getContractNoNum() {
            return contractNoNum;
        }

        public void setContractNoNum(int contractNoNum) {
            this.contractNoNum = contractNoNum;
        }

        public int getContractYesNum() {
            return contractYesNum;
        }

        public void setContractYesNum(int contractYesNum) {
            this.contractYesNum = contractYesNum;
        }

        public int getMyReviewNum() {
            return myReviewNum;
        }

        public void setMyReviewNum(int myReviewNum) {
            this.myReviewNum = myReviewNum;
        }

        public int getCopyNum() {
            return copyNum;
        }

        public void setCopyNum(int copyNum) {
            this.copyNum = copyNum;
        }

        public int getLaborNum1() {
            return laborNum1;
        }

        public void setLaborNum1(int laborNum1) {
            this.laborNum1 = laborNum1;
        }

        public int getLaborNum2() {
            return laborNum2;
        }

        public void setLaborNum2(int laborNum2) {
            this.laborNum2 = laborNum2;
        }

        public int getLaborNum3() {
            return laborNum3;
        }

        public void setLaborNum3(int laborNum3) {
            this.laborNum3 = laborNum3;
        }

        public int getAtMeNum() {
            return atMeNum;
        }

        public void setAtMeNum(int atMeNum) {
            this.atMeNum = atMeNum;
        }
    }
}
