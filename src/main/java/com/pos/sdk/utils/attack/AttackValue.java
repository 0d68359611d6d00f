package com.pos.sdk.utils.attack;

/**
 * One item of an attack-log record, such as its attack type or one sensor that was set off,
 * with the code the record holds and a readable name.
 */
public class AttackValue {
    public final int code;
    public final String name;

    public AttackValue(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
