package cn.quareren.service;

import cn.quareren.result.BaseResult;
import cn.quareren.sql.OrderBy;
import cn.quareren.sql.Where;

/*
 * 泛型Service
 */
public interface BaseService<T> {
	
	/**
	 *添加实体
	 *@param t
	 */
	public BaseResult<T> addEntity(T t);
	
	/**
	 *删除实体
	 *@param id
	 */
	public BaseResult<T> deleteEntity(int id);
	
	/**
	 *修改实体
	 *@param t
	 */
	public BaseResult<T> updateEntity(T t);
	
	/**
	 *查询实体
	 *@param id
	 */
	public BaseResult<T> getEntityById(int id);
	
	/**
	 * 获得实体列表（有分页，无条件）
	 *@param page
	 *@param number
	 */
	public BaseResult<T> getEntityList(int page,int number);
	
	/**
	 * 获得实体列表（有分页，有排序）
	 *@param page
	 *@param number
	 *@param orderBy
	 */
	public BaseResult<T> getEntityList(int page,int number,OrderBy orderBy);

	/**
	 * 获得实体列表（有分页，有排序）
	 *@param number
	 */
	public BaseResult<T> getEntityList(int number);
	
	/**
	 * 获得实体列表（无分页，有排序）
	 *@param number
	 *@param orderBy
	 */
	public BaseResult<T> getEntityList(int number,OrderBy orderBy);
	
	/**
	 * 获得实体列表（无分页，有排序）
	 *@param orderBy
	 */
	public BaseResult<T> getEntityList(OrderBy orderBy);
	
	/**
	 * 获得实体列表（有分页，有条件，有排序）
	 *@param page
	 *@param number
	 *@param where
	 *@param orderBy
	 */
	public BaseResult<T> getEntityList(int page,int number,Where where,OrderBy orderBy);

}
