package cn.quareren.constatnt;

/**
 * 常量表
 */
public abstract class Constant {

	/**
	 * getScrollData sets no offset for NO_START and no limit for NO_MAX.
	 */
	public final static int NO_START=-1;
	public final static int NO_MAX=-1;

}
