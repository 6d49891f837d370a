package com.ixrivio.kitchen.util;

/**
 * Integer what codes for handler messages.
 */
public interface MainHandlerConstant {
    /**
     * handler打印标识
     */
    int PRINT = 0;
    /**
     * handler 输入文本选择范围 标识
     */
    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    /**
     * handler 合成文本选择范围 标识
     */
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;

    /**
     * 初始化成功的标识
     */
    int INIT_SUCCESS = 2;
}
