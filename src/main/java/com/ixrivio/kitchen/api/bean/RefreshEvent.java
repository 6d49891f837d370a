/*
 * An immutable event carrying one int type; any int is accepted without a check against
 * RefreshEnum.
 */
package com.ixrivio.kitchen.api.bean;

public class RefreshEvent {
    public final int type;
    public RefreshEvent(int type){
        this.type = type;
    }

}
