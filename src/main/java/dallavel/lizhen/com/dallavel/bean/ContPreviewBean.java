package dallavel.lizhen.com.dallavel.bean;

/**
 * <pre>
 *     desc  : 合同预生成
 * </pre>
 */
public class ContPreviewBean {
    /**
     * Holds the preview payload as a single string.
     */
    public String data;
}
