package cn.quareren.dao.impl;

import cn.quareren.constatnt.Constant;
import cn.quareren.dao.BaseDao;
import cn.quareren.entity.PageView;
import cn.quareren.entity.QueryResult;
import cn.quareren.sql.OrderBy;
import cn.quareren.sql.Where;
import cn.quareren.sql.WhereCondition;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * The constructor reads T from the generic superclass, so a subclass must extend BaseDaoImpl with
 * a concrete type argument directly. Otherwise the ParameterizedType cast fails.
 */
@SuppressWarnings("all")
public abstract class BaseDaoImpl<T> implements BaseDao<T> {
	//通过反射获得当前类对象
	public BaseDaoImpl(){
		//BrandDaoImpl.class
		Class class1=getClass();
		/*ParameterizedType:表示的是参数化类型*/
		ParameterizedType type=(ParameterizedType)class1.getGenericSuperclass();
		//[Brand]
		Type[] types=type.getActualTypeArguments();
		//Brand
		clazz=(Class)types[0];
	}	
	/**
	 * The entity class resolved in the constructor. Its simple name is used as the HQL entity name
	 * in every built query.
	 */
	private Class<T> clazz;//创建半透明化的实体Ｔ对象
	@Resource
	private SessionFactory sf;
	
	/**
	 * 保存
	 * @param t
	 */
	@Override
	public void save(T t) {
		// getCurrentSession needs a session bound to the current context, such as one opened by a
		// transactional service.
		this.sf.getCurrentSession().save(t);
	}

	/**
	 * 修改
	 * @param t
	 */
	@Override
	public void update(T t) {
		this.sf.getCurrentSession().update(t);
	}

	/**
	 * 融合
	 * @param t
	 */
	@Override
	public void merge(T t) {
		this.sf.getCurrentSession().merge(t);
	}

	/**
	 * 更新添加
	 * @param t
	 */
	@Override
	public void saveOrUpdate(T t) {
		this.sf.getCurrentSession().saveOrUpdate(t);
	}

	/**
	 * 删除
	 * @param t
	 */
	@Override
	public void delete(T t) {
		this.sf.getCurrentSession().delete(t);
	}

	/**
	 * 根据id删除
	 * @param id
	 */
	@Override
	public void delete(int id) {
		// Loads the row first so the delete goes through a loaded instance; an id with no row
		// deletes nothing.
		T t=getEntity(id);
		if(t!=null) delete(t);
	}
	
	/**
	 * 批量执行sql/hql语句的接口
	 * @param hql
	 * @param map
	 */
	@Override
	public void setDataByHQL(String hql,LinkedHashMap<String,Object> map) {
		 Query query=sf.getCurrentSession().createQuery(hql);
		 setParams(query, map);
		 // executeUpdate runs bulk update or delete HQL and bypasses loaded entities.
		 query.executeUpdate();
	}

	/**
	 * 批量查询的接口
	 * @param hql
	 * @param map
	 * @return
	 */
	@Override
	public List<T> getDataByHQL(String hql,LinkedHashMap<String,Object> map) {
		Query query=sf.getCurrentSession().createQuery(hql);
		setParams(query, map);
		return query.list();
	}
	
	/**
	 * 批量查询
	 * @param hql
	 * @return
	 */
	@Override
	public List<T> getDataByHQL(String hql) {
		// A null map binds no parameters, because setParams skips null and empty maps.
		return getDataByHQL(hql, null);
	}
	
	/**
	 * 获取指定条件的对象
	 */
	@Override
	public T getUniqueEntity(String hql, LinkedHashMap<String, Object> map) {
		Query query=sf.getCurrentSession().createQuery(hql);
		setParams(query, map);
		// uniqueResult returns null on no match and throws when more than one row matches.
		return (T) query.uniqueResult();
	}
	
	/**
	 * get查询
	 */
	@Override
	public T getEntity(Integer id) {
		return (T) this.sf.getCurrentSession().get(clazz, id);
	}

	/**
	 * hql查询
	 * @param hql
	 * @return
	 */
	public List<T> findEntity(String hql,Object ...objects){
		Query q=this.sf.getCurrentSession().createQuery(hql);
		for(int i=0;i<objects.length;i++){
			// Positional parameters are bound from index 0 in argument order.
			q.setParameter(i, objects[i]);
		}
		return q.list();
	}

	/**
	 * 创建可以滚动的数据库查询对象
	 * @param first
	 * @param maxResult
	 * @return
	 */
	@Override
	public QueryResult<T> getScrollData(int first,int maxResult){
		return getScrollData(first,maxResult,null,null);
	}
	
	/**
	 * 创建可以滚动的数据库查询对象
	 * @param first
	 * @param maxResult
	 * @param where
	 * @return
	 */
	@Override
	public QueryResult<T> getScrollData(int first, int maxResult, Where where) {	
		
		return getScrollData(first, maxResult, where, null);
	}
	
	/**
	 * 创建可以滚动的数据库查询对象
	 * @param first
	 * @param maxResult
	 * @param orderBy
	 * @return
	 */
	@Override
	public QueryResult<T> getScrollData(int first, int maxResult,OrderBy orderBy) {	
		
		return getScrollData(first, maxResult, null, orderBy);
	}
	
	/**
	 * 根据where和orderBy查询所有数据，无分页
	 * @param where
	 * @param orderBy
	 * @return
	 */
	@Override
	public QueryResult<T> getScrollData(Where where,OrderBy orderBy){		
		// -1 for both values skips offset and limit, so every matching row is returned.
		return getScrollData(Constant.NO_START, Constant.NO_MAX, where, orderBy);
	}
	
	
	
	/*创建可以滚动的数据库查询对象
	 * @see cn.quareren.dao.BaseDao#getScrollData(int, int, cn.quareren.sql.Where, cn.quareren.sql.OrderBy)
	 * @param first
	 * @param maxResult
	 * @param where
	 * @param orderBy
	 * @return
	 */
	@Override
	public QueryResult<T> getScrollData(int first,int maxResult,Where where,OrderBy orderBy){
		//获取session对象
		Session session=sf.getCurrentSession();
		String name=clazz.getSimpleName();
		StringBuffer querySb=new StringBuffer("select o from "+name+" o ");
		// The count query shares the where clause but never gets an order by, which a count does
		// not need.
		StringBuffer countSb=new StringBuffer("select count(o) from "+name+" o ");
		Query query=null;
		Query count=null;
		
		// An empty condition list is treated like null, giving no where clause.
		if(where!=null&&where.getCondition().size()>0){
			//添加where判断数量大于0条件的sql语句
			buildWhere(querySb,countSb,where);		
			//拼接sql语句
			buildOrderBy(querySb,orderBy);
			//创建查询对象
			query=session.createQuery(querySb.toString());
			//创建查询总页数对象
			count=session.createQuery(countSb.toString());	
			//获取where接口的集合里面的参数，并设置到query和counter中
			setParameters(query,count,where);
		}else{	
			//拼接sql语句
			buildOrderBy(querySb,orderBy);
			//创建查询对象
			query=session.createQuery(querySb.toString());
			//创建查询总页数对象
			count=session.createQuery(countSb.toString());		
		}
		//设置开始页
		if(first!=Constant.NO_START){
			query.setFirstResult(first);//设置开始位置
		}
		//设置总页数
		if(maxResult!=Constant.NO_MAX){ 
			query.setMaxResults(maxResult);//从开始的位置开始.....总共查询多少条	
		}
		
		//创建数据查询对象的实体
		QueryResult<T> queryResult=new QueryResult<T>();
		
		//封装数据
		queryResult.setList(query.list());
		// HQL count returns a Long, which is read through Number and narrowed to int.
		queryResult.setTotleNumber(((Number)count.uniqueResult()).intValue());
		return queryResult;
	}
	
	@Override
	public QueryResult<T> getDataByWhere(Where where) {
		// The typed Where argument picks the three-argument overload, which passes a null orderBy.
		return getScrollData(Constant.NO_START, Constant.NO_MAX, where);
	}

	@Override
	public QueryResult<T> getDataByOrderBy(OrderBy orderBy) {
		return getScrollData(Constant.NO_START, Constant.NO_MAX, orderBy);
	}
	/**
	 * 查询某个字段是否唯一！
	 */
	@Override
	public boolean isExist(String field, String name) {
		// field is inserted as a property path on alias o; only the value is bound. One row is
		// enough, so several matching rows still give true.
		String hql="select o from "+clazz.getSimpleName()+" o where o."+field+" = :name";
		Query q=this.sf.getCurrentSession().createQuery(hql);
		q.setParameter("name", name);
		q.setMaxResults(1);
		return q.uniqueResult()!=null?true:false;
	}
	
	/**
	 * 查询某个字段是否唯一！
	 */
	@Override
	public boolean isExist(String field, int id) {
		// The int is bound to the same :name placeholder.
		String hql="select o from "+clazz.getSimpleName()+" o where o."+field+" = :name";
		Query q=this.sf.getCurrentSession().createQuery(hql);
		q.setParameter("name", id);
		q.setMaxResults(1);
		return q.uniqueResult()!=null?true:false;
	}
	/*********************************工具方法******************************************/
	/**
	 * 为查询设置命名参数
	 */
	private void setParams(Query query, LinkedHashMap<String, Object> map) {
		//判断参数是否存在
		if(map!=null&&map.size()>0){
			for (String key :map.keySet()) {
				// Parameters are bound by name, so map order does not matter.
				query.setParameter(key, map.get(key));			
			}
		}
	}
	
	/**
	 * 获取where接口的集合里面的参数，并设置到query和counter中
	 * @param query：查询的对象
	 * @param count：查询总页数的对象
	 * @param where：查询的条件
	 */
	private void setParameters(Query query,Query count,Where where){
	
		// Conditions with a null param get a literal null in buildWhere, not a placeholder, so
		// they bind nothing here. Both queries share one where text and need the same bindings.
		for (WhereCondition c : where.getCondition()) {
			if(c.getParam()!=null){
				//如果是in方法的时候
				if("in".equalsIgnoreCase(c.getCondition())){
					// An "in" condition needs its param to be a List bound as a parameter list.
					query.setParameterList(c.getParamName(), (List)c.getParam());
					count.setParameterList(c.getParamName(), (List)c.getParam());
				}else{
					query.setParameter(c.getParamName(), c.getParam());
					count.setParameter(c.getParamName(), c.getParam());
				}
			}
		}
	}
	
	/**
	 * 对数据进行where条件拼接
	 * @param querySb:用于创建分页查询数据库
	 * @param countSb：用于创建，查询总页数的sql语句
	 * @param where：查询的参数集合
	 */
	private void buildWhere(StringBuffer querySb, StringBuffer countSb, Where where) {
		querySb.append(" where ");
		countSb.append(" where ");
		for (WhereCondition wc : where.getCondition()) {
			// A null param renders as, for example, "o.name is  null" with no placeholder.
			if(wc.getParam()==null){
				querySb.append("o."+wc.getName()+" ");
				querySb.append(wc.getCondition()+" ");
				querySb.append(" null ");
				querySb.append((" and "));	
				
				countSb.append("o."+wc.getName()+" ");
				countSb.append(wc.getCondition()+" ");
				countSb.append(" null ");
				countSb.append((" and "));
			}else{
				querySb.append("o."+wc.getName()+" ");
				querySb.append(wc.getCondition()+" ");
				querySb.append(":"+wc.getParamName());
				querySb.append((" and "));	
				
				countSb.append("o."+wc.getName()+" ");
				countSb.append(wc.getCondition()+" ");
				countSb.append(":"+wc.getParamName());
				countSb.append((" and "));
			}
		
		}
		//删除多余字符
		querySb.delete(querySb.length()-5, querySb.length());
		// Every pass ends with " and ", which is five characters. Cutting five chars turns "o.a =
		// :a and " into "o.a = :a".
		countSb.delete(countSb.length()-5, countSb.length());
	}
	
	
	/**
	 * 拼接order by添加进sql语句中
	 * @param querySb
	 * @param orderBy
	 */
	private void buildOrderBy(StringBuffer querySb, OrderBy orderBy) {
		
		//// select o from Brand o  
		//// select o from Brand o order by o.createTime asc，o.order desc 
		if(orderBy!=null&&orderBy.getMap().size()>0){
			querySb.append(" order by ");
			//// select o from Brand o order by o.
			for (String key : orderBy.getMap().keySet()) {
				// Each map entry renders as "o.key value," and the last comma is removed after the
				// loop.
				querySb.append("o.").append(key).append(" ").append(orderBy.getMap().get(key)).append(",");
				//// select o from Brand o order by o.createTime asc,
				//// select o from Brand o order by o.createTime asc, o.order desc,
			}
			//删除多余逗号
			querySb.deleteCharAt(querySb.length()-1);
		}
	}
	
	/**
	 * 获取page实例
	 */
	@Override
	public PageView<T> getPage(Integer pageNow, Integer everyPageNumber) {
		
		/**获取分页数据、总记录数、总页数*/
		return getPage(pageNow, everyPageNumber, null, null);
	}

	/**
	 * 获取page实例，包含排序
	 */
	@Override
	public PageView<T> getPage(Integer pageNow, Integer everyPageNumber, OrderBy orderBy) {
		
		/**获取分页数据、总记录数、总页数*/
		return getPage(pageNow, everyPageNumber, null,orderBy);
	}
	
	/**
	 * 获取page实例，包含条件查询
	 * @param pageNow
	 * @param everyPageNumber
	 * @param where
	 * @return
	 */
	@Override
	public PageView<T> getPage(Integer pageNow, Integer everyPageNumber, Where where) {
		
		/**获取分页数据、总记录数、总页数*/
		return getPage(pageNow, everyPageNumber, where,null);
	}
	
	/**
	 * 获取page实例，包含条件查询和排序
	 * @param pageNow
	 * @param everyPageNumber
	 * @param where
	 * @param orderBy
	 * @return
	 */
	@Override
	public PageView<T> getPage(Integer pageNow, Integer everyPageNumber, Where where, OrderBy orderBy) {
		
		/**获取分页数据、总记录数、总页数*/
		int number=everyPageNumber;
		// Pages start at 1 and neither Integer may be null when unboxed. For example, page 3 at 10
		// per page gives offset 20.
		int first=(pageNow-1)*number;
		QueryResult<T> queryResult=getScrollData(first, number, where, orderBy);
		int totlePagePre=queryResult.getTotleNumber()/number;
		// Ceiling division, so everyPageNumber must be above 0. For example, 25 rows at 10 per
		// page is 2 remainder 5, giving 3 pages; 0 rows gives 0 pages.
		int totlePage=(queryResult.getTotleNumber()%number==0)?totlePagePre:totlePagePre+1;
		
		/**返回实例*/
		PageView<T> pageView=new PageView<>(pageNow, totlePage);
		pageView.setList(queryResult.getList());
		pageView.setPageNow(pageNow);
		// The total counts all matching rows, not just this page.
		pageView.setTotleNumber(queryResult.getTotleNumber());
		return pageView;
	}
}
