/*
 * Parsed manager achievement reply. data holds one team-wide total record and a list of per-team
 * rows. Those rows reuse AchievementBean.BodyBean, so each row has the same shape as an
 * AchievementBean row.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Achievement of the teams under a manager.
 */
public class YtMannagerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AllTeamContractInfoBean allTeamContractInfo;
        private List<AchievementBean.BodyBean> teamCont;

        public AllTeamContractInfoBean getAllTeamContractInfo() {
            return allTeamContractInfo;
        }

        public List<AchievementBean.BodyBean> getTeamCont() {
            return teamCont;
        }
    }

    public static class AllTeamContractInfoBean {

        /**
         * The names keep the reply's underscore keys because a parser that maps by field name
         * matches them as they are. Renaming these fields without a mapping would leave them at 0.
         */
        private int contract_num;
        private double contract_amount;
        private double product_amount;

        public int getContract_num() {
            return contract_num;
        }

        public double getContract_amount() {
            return contract_amount;
        }

        public double getProduct_amount() {
            return product_amount;
        }
    }
}
