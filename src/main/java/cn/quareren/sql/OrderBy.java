/*
 * Collects sort columns with their direction as text in a map that keeps insertion order, so
 * columns come out in the order they were added.
 */
package cn.quareren.sql;

import java.util.LinkedHashMap;

/**
 * OrderBy
 * 描述：排序字段
 */
public class OrderBy {

    private LinkedHashMap<String, String> map;

    public OrderBy(){
        map= new LinkedHashMap<>();
    }

    public void addCondition(String argumentName, OrderByEnum obEnmu){
        // Adding the same name again replaces its direction but keeps its original position in the
        // order.
        map.put(argumentName, obEnmu.getValue());
    }

    public LinkedHashMap<String, String> getMap() {
        return map;
    }


}
