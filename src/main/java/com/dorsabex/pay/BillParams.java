/*
 * Plain mutable holder for one order's payment fields; every field is public, and any field never
 * set stays null or 0.
 */
package com.dorsabex.pay;

public class BillParams {
    public String orderId;
    public String userId;
    public int price;
    public String itemId;
    public String productDesc;
    public String productName;
    public String paySign;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String extraData;
}
