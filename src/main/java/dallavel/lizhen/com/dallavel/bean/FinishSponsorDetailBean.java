/*
 * Empty class with no fields or methods; it holds no data.
 */
package dallavel.lizhen.com.dallavel.bean;

public class FinishSponsorDetailBean {

}
