/*
 * Holds a start and end page number, fixed by the constructor since the class has no setters.
 */
package cn.quareren.entity;

/**
 * PageIndex
 * 描述：分页下标（起始页和结束页）
 */
public class PageIndex {

	/**
	 * 起始下标
	 */
	private int start;

	/**
	 * 结束下标
	 */
	private int end;

	public PageIndex(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
