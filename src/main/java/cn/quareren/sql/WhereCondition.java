/*
 * Holds one filter entry: a column name, a condition text, a parameter name and a value. Each
 * constructor fills all four fields, and the fields stay changeable through setters.
 */
package cn.quareren.sql;

/**
 * WhereCondition
 * 描述：Where字段属性
 */
public class WhereCondition {
    /**
     * 参数名称
     */
    private String name;

    /**
     * 条件类型
     */
    private String condition;

    /**
     * 参数名
     */
    private String paramName;

    /**
     * 参数值
     */
    private Object param;

    public WhereCondition(String name,String condition, Object param){
        this.name=name;
        // When no parameter name is given it defaults to the column name, so the value is keyed
        // under that name.
        this.paramName=name;
        this.condition=condition;
        this.param=param;
    }


    public WhereCondition(String name,String paramName,String condition, Object param){
        this.name=name;
        this.paramName=paramName;
        this.condition=condition;
        this.param=param;
    }


    /**
     * An int argument picks this overload over the Object one, and the value is stored boxed as an
     * Integer.
     */
    public WhereCondition(String name,String condition, int param){
        this.name=name;
        this.paramName=name;
        this.condition=condition;
        this.param=new Integer(param);
    }

    public WhereCondition(String name,String paramName,String condition, int param){
        this.name=name;
        this.paramName=paramName;
        this.condition=condition;
        this.param=new Integer(param);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }


    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
