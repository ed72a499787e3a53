/*
 * Wraps the outcome of a service call: a success flag plus an entity, a list or a page, whichever
 * the call fills. The flag is set only through a constructor, so a result's success cannot change
 * later; unfilled payload fields stay null.
 */
package cn.quareren.result;

import cn.quareren.entity.PageView;

import java.util.List;

/**
 * BaseResult
 * 描述：Service返回结果
 */
public class BaseResult<T> {

	/**
	 * 是否成功; the no-argument form leaves it false
	 */
	private boolean success;

	/**
	 * 单个实体
	 */
	private T entity;

	/**
	 * 实体列表
	 */
	private List<T> list;

	/**
	 * 分页数据
	 */
	private PageView<T> pageView;

	public BaseResult() {
	}

	public BaseResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public T getEntity() {
		return entity;
	}

	public void setEntity(T entity) {
		this.entity = entity;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public PageView<T> getPageView() {
		return pageView;
	}

	public void setPageView(PageView<T> pageView) {
		this.pageView = pageView;
	}
}
