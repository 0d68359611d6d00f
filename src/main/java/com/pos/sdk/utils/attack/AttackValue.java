package com.pos.sdk.utils.attack;

/**
 * One item of an attack-log record, such as its attack type or one sensor that was set off,
 * with a readable name.
 */
public class AttackValue {
    public final String name;

    public AttackValue(String name) {
        this.name = name;
    }
}
