/*
 * Groups lowercase string tags as interface fields, which are implicitly public static final;
 * nothing here maps between the tags or checks input against them.
 */
package com.ixrivio.kitchen.api.bean;

public interface FileTypeEnum {

    String USER_HEADER = "userheader";
    String PRODUCT = "food";
    String  BRAND= "category";
    String  CLASSIFY= "booktype";
    String  CATEGORY= "foodbig";
    String PROD_ALBUM = "cookbook";
    String LUNBO_ALBUM = "cookbookbig";
    String COOK_STEP = "cookstep";

    String VIDEO = "video";
    String YANBAO_PROD = "yanbao";
 
    String PROMOTER_QRCODE = "qrcode";

    String UNKNOW = "unkonw";
}
