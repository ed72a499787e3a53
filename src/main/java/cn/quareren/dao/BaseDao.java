package cn.quareren.dao;

import cn.quareren.entity.PageView;
import cn.quareren.entity.QueryResult;
import cn.quareren.sql.OrderBy;
import cn.quareren.sql.Where;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 泛型ＡＰＩ
 */
public interface BaseDao<T> {

	
	/**
	 * 保存
	 * @param t
	 */
	public void save(T t);
	
	/**
	 * 修改
	 * @param t
	 */
	public void update(T t);
	
	/**
	 * 合并 
	 * @param t
	 */
	public void merge(T t);
	
	/**
	 * 自带方法往数据库中添加数据
	 * @param t
	 */
	public void saveOrUpdate(T t);
	
	/**
	 * 删除
	 * @param t
	 */
	public void delete(T t);
	
	/**
	 * 删除
	 * @param id
	 */
	public void delete(int id);
	
	/**
	 * 批量执行sql语句的接口
	 * @param hql
	 * @param map
	 */
	public void setDataByHQL(String hql,LinkedHashMap<String,Object> map);
	
	/**
	 * 批量执行sql语句的接口
	 * @param hql
	 * @param map
	 */
	public List<T>getDataByHQL(String hql,LinkedHashMap<String,Object> map);
	
	/**
	 * 批量执行sql语句的接口
	 * @param hql
	 */
	public List<T>getDataByHQL(String hql);
	
	
	/**
	 * 获取指定条件的对象
	 * @param hql
	 * @param map
	 * @return
	 */
	public T getUniqueEntity(String hql,LinkedHashMap<String,Object> map);
	
	/**
	 * get查询
	 * @param id
	 * @return
	 */
	public T getEntity(Integer id);
	
	/**
	 * 创建可以滚动的数据库查询对象
	 * @param first:开始的位置
	 * @param maxResult：从开始的位置开始.....总共查询多少条
	 * @return
	 */
	public QueryResult<T> getScrollData(int first,int maxResult);
	
	/**
	 * 创建可以滚动的数据库查询对象
	 * @param first:开始的位置
	 * @param maxResult：从开始的位置开始.....总共查询多少条
	 * @param where：查询条件
	 * @return
	 */
	public QueryResult<T> getScrollData(int first,int maxResult,Where where);

	/**
	 * 创建可以滚动的数据库查询对象
	 * @param first:开始的位置
	 * @param maxResult：从开始的位置开始.....总共查询多少条
	 * @param OrderBy:按什么什么排序
	 * @return
	 */
	public QueryResult<T> getScrollData(int first,int maxResult,OrderBy orderBy);
	
	/**
	 * 创建可以根据where查询到的所有数据，无分页
	 * @param Where:查询条件
	 * @return
	 */
	public QueryResult<T> getDataByWhere(Where where);
	
	/**
	 * 创建可以根据orderBy查询到的所有数据，无分页
	 * @param orderBy:排序
	 * @return
	 */
	public QueryResult<T> getDataByOrderBy(OrderBy orderBy);
	
	/**
	 * 创建可以滚动的数据库查询对象
	 * @param first:开始的位置
	 * @param maxResult：从开始的位置开始.....总共查询多少条
	 * @param where：查询条件
	 * @param OrderBy:按什么什么排序
	 * @return
	 */
	public QueryResult<T> getScrollData(int first,int maxResult,Where where,OrderBy orderBy);
	
	/**
	 * 创建可以根据where和orderBy查询到的所有数据，无分页
	 * @param where:查询条件
	 * @param orderBy:排序
	 * @return
	 */
	public QueryResult<T> getScrollData(Where where,OrderBy orderBy);
	
	/**
	 * 查询某个字段是否唯一！
	 */
	public boolean isExist(String field,String name);
	
	/**
	 * 查询某个字段是否唯一！
	 */
	public boolean isExist(String field,int id);
	
	/**
	 * 获得page对象
	 * @param pageNow
	 * @param everyPageNumber
	 * @return
	 */
	public PageView<T>getPage(Integer pageNow,Integer everyPageNumber);

	/**
	 * 获得分页数据（页码，页面内容数，排序）
	 * @param pageNow
	 * @param everyPageNumber
	 * @param orderBy
	 * @return
	 */
	public PageView<T>getPage(Integer pageNow,Integer everyPageNumber,OrderBy orderBy);
	
	
	/**
	 * 获得分页数据（页码，页面内容数，查询条件）
	 * @param pageNow
	 * @param everyPageNumber
	 * @param where
	 * @return
	 */
	public PageView<T>getPage(Integer pageNow,Integer everyPageNumber,Where where);
	
	/**
	 * 获得分页数据（页码，页面内容数，查询条件,排序）
	 * @param pageNow
	 * @param everyPageNumber
	 * @param where
	 * @param orderBy
	 * @return
	 */
	public PageView<T>getPage(Integer pageNow,Integer everyPageNumber,Where where,OrderBy orderBy);
	
}
