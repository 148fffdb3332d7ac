/*
 * One-method callback that reports a payment's result code together with the order's fields.
 */
package com.dorsabex.pay;

public interface PayCallBack {
    void onResult(int resultCode, BillParams billParams);
}
