package cn.quareren.constatnt;

/**
 * 常量表
 */
public abstract class Constant {

	/**
	 * getScrollData compares against a literal -1, so both values must stay -1.
	 */
	public final static int NO_START=-1;
	public final static int NO_MAX=-1;

}
