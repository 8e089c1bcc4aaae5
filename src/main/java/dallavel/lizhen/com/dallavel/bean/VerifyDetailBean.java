/*
 * Parsed reply with a success flag, a message and a data object. The data object holds the edit
 * flag and one StepBean for each of the three steps. Fields are filled only by deserialization;
 * the class has getters and no setters, so an instance does not change after parsing.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * The state of a contract's three identity verification steps.
 */
public class VerifyDetailBean {

    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * isEdit 1 means failed steps may be deleted and redone.
     */
    public static class DataBean {

        private int isEdit;
        /**
         * Each of one, two and three stays null unless the reply contains it, so check every step
         * before reading its id or status.
         */
        private StepBean one;
        private StepBean two;
        private StepBean three;

        public int getIsEdit() {
            return isEdit;
        }

        public StepBean getOne() {
            return one;
        }

        public StepBean getTwo() {
            return two;
        }

        public StepBean getThree() {
            return three;
        }
    }

    /**
     * A verification step; status 4 is a failed step that may be deleted.
     */
    public static class StepBean {

        private int id;
        private int status;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
