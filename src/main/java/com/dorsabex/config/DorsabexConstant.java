package com.dorsabex.config;

public class DorsabexConstant {

    /**
     * These result codes are passed to DorsabexCallBack and PayCallBack. Pay cancel uses its own
     * negative value.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL = 1;
    public static final int CODE_CANCEL = 2;
    public static final int CODE_LOAD_FAIL = 3;
    public static final int CODE_CLOSE = 4;
    public static final int CODE_LOGIN_PLATFORM = 5;
    public static final int CODE_PAY_CANCEL = -2;

    public static final int LOGIN_TYPE_QQ = 1;
    public static final int LOGIN_TYPE_WX = 2;
    public static final int LOGIN_TYPE_DY = 5;
}
