/*
 * Groups a dealer's products and activities into four lists that share one item shape, a name and
 * a relationTypeCode. There is a current list and a Temp list for each kind. Any list is null when
 * the reply lacks it, so check each before use.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Products and activities of a dealer under review; the Temp lists hold the submitted changes.
 */
public class DealerProductInfoTwoBean {

    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ProductListBean> productList;
        private List<ProductListBean> productListTemp;
        private List<ProductListBean> activityList;
        private List<ProductListBean> activityListTemp;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public List<ProductListBean> getProductListTemp() {
            return productListTemp;
        }

        public List<ProductListBean> getActivityList() {
            return activityList;
        }

        public List<ProductListBean> getActivityListTemp() {
            return activityListTemp;
        }
    }

    /**
     * Used for products and activities alike; both fields are read-only strings, and
     * relationTypeCode has the same name as the value ApproveBean sets.
     */
    public static class ProductListBean {

        private String name;
        private String relationTypeCode;

        public String getName() {
            return name;
        }

        public String getRelationTypeCode() {
            return relationTypeCode;
        }
    }
}
