/*
 * Immutable value type holding one decoded log record; all four fields are set once in the
 * constructor and only read afterwards.
 */
package com.pos.sdk.utils.attack;

import java.util.List;

/**
 * One record of the attack log, as {@link AttackUtil#handleCommand} reads it.
 */
public class AttackLog {
    private final String src;
    private final String date;
    private final AttackValue attackType;
    /**
     * Stored as passed in, and the getter returns that same list, so changes made through it show
     * in this record.
     */
    private final List<AttackValue> attackValue;

    public AttackLog(String src, String date, AttackValue attackType, List<AttackValue> attackValue) {
        this.src = src;
        this.date = date;
        this.attackType = attackType;
        this.attackValue = attackValue;
    }

    /** The record's bytes in hex. */
    public String getSrc() {
        return src;
    }

    /** When the attack was logged, as "yyyy-MM-dd HH:mm:ss". */
    public String getDate() {
        return date;
    }

    public AttackValue getAttackType() {
        return attackType;
    }

    /** The sensors the attack set off. */
    public List<AttackValue> getAttackValue() {
        return attackValue;
    }
}
