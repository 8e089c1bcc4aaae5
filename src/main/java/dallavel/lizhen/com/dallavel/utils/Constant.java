/*
 * Holds plain code tables; SALE_MODE turns a spinner position into a sale mode code, so position 3
 * gives 7, and the array must follow the order of the array resource.
 */
package dallavel.lizhen.com.dallavel.utils;

/**
 * Fixed codes shared by several screens.
 */
public class Constant {

    private Constant() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Sale mode codes in the order of the items of R.array.contract_sale_mode_new: 1 经销商 (dealer),
     * 2 直客 (direct customer), 3 电销 (telesales), 7 诺保, 8 工行融购 (ICBC financing), the same codes
     * StringUtils.getSaleMode names.
     */
    public static final int[] SALE_MODE = {1, 2, 3, 7, 8};
}
