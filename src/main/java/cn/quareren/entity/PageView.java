/*
 * Carries one page of results: its rows, current page number, page count and total row count. The
 * constructor fixes only the page number and count; the rows and total stay null and zero until
 * their setters run.
 */
package cn.quareren.entity;

import java.util.List;

/**
 * PageView
 * 描述：分页数据
 */
public class PageView<T> {

	/**
	 * 当前页的数据
	 */
	private List<T> list;

	/**
	 * 当前页, starting at 1
	 */
	private int pageNow;

	/**
	 * 总页数
	 */
	private int totlePage;

	/**
	 * 总记录数
	 */
	private int totleNumber;

	public PageView(int pageNow, int totlePage) {
		this.pageNow = pageNow;
		this.totlePage = totlePage;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public int getPageNow() {
		return pageNow;
	}

	public void setPageNow(int pageNow) {
		this.pageNow = pageNow;
	}

	public int getTotlePage() {
		return totlePage;
	}

	public int getTotleNumber() {
		return totleNumber;
	}

	public void setTotleNumber(int totleNumber) {
		this.totleNumber = totleNumber;
	}
}
