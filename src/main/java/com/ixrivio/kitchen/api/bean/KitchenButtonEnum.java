/*
 * Groups seven distinct four-character String codes as interface constants; compare received codes
 * with equals, not ==.
 */
package com.ixrivio.kitchen.api.bean;

/**
 * 按钮枚举值
 */
public interface KitchenButtonEnum {

    String NEXT_STEP = "0001";
    String PREVIOUS_STEP = "0010";
    String REPLAY = "0011";
    String AUTOPLAY = "0110";
    String PAUSE = "0111";
    String IMAGE_IDENTIFICATION = "0101";
    String SPEECH_RECOGNITION = "0100";
}
