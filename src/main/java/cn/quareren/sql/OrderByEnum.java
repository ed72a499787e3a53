/*
 * Fixes the two sort directions and the text that each one supplies.
 */
package cn.quareren.sql;

public enum OrderByEnum {

    DESC("DESC"),
    ASC("ASC");

    private final String value;

    OrderByEnum(String v) {
        value = v;
    }

    public String getValue() {
        return value;
    }
}
