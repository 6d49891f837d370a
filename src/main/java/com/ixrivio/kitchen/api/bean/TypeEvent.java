/*
 * Immutable carrier for one int type, fixed by the constructor and read through the public final
 * field.
 */
package com.ixrivio.kitchen.api.bean;

public class TypeEvent {

    public final int type;

    public TypeEvent(int type) {
        this.type = type;
    }
}
