package cn.quareren.entity;

import java.util.List;

/**
 * QueryResult
 * 描述：查询结果（数据和总记录数）
 */
public class QueryResult<T> {

	/**
	 * 查询到的数据
	 */
	private List<T> list;

	/**
	 * 总记录数, all matching rows, not only those in list
	 */
	private int totleNumber;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public int getTotleNumber() {
		return totleNumber;
	}

	public void setTotleNumber(int totleNumber) {
		this.totleNumber = totleNumber;
	}
}
