/*
 * Gathers filter conditions into a list in the order they are added; each condition is stored as a
 * WhereCondition.
 */
package cn.quareren.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * Where
 * 描述：Where字段
 */
public class Where {

    private List<WhereCondition> condition;

    public Where(){
        condition=new ArrayList<>();
    }

    public List<WhereCondition> getCondition() {
        return condition;
    }

    /**
     * With this form the parameter name is the same as the column name; use the four-argument form
     * when the two differ.
     */
    public void addCondition(String argumentName, String con, Object param){
        condition.add(new WhereCondition(argumentName, con, param));
    }

    public void addCondition(String argumentName,String paramName, String con, Object param){
        condition.add(new WhereCondition(argumentName,paramName, con, param));
    }
}
