/*
 * Generic service operations delegate to the protected baseDao field and wrap each outcome in a
 * BaseResult, whose constructor flag marks success or failure. Every method reads baseDao, so it
 * must be assigned, for example through a subclass's setBaseDao, before any call. The class-level
 * @Transactional covers its public methods. The paged list overloads all end in the four-argument
 * getEntityList, which turns page and size into an offset and a page count.
 */
package cn.quareren.service.impl;

import cn.quareren.dao.BaseDao;
import cn.quareren.entity.PageView;
import cn.quareren.entity.QueryResult;
import cn.quareren.result.BaseResult;
import cn.quareren.service.BaseService;
import cn.quareren.sql.OrderBy;
import cn.quareren.sql.OrderByEnum;
import cn.quareren.sql.Where;

import org.springframework.transaction.annotation.Transactional;

/*
 * 描述：公共方法实现
 */
@Transactional
public abstract class BaseServiceImpl<T> implements BaseService<T> {
	
	//抽象方法
	public abstract void setBaseDao(BaseDao<T> baseDao);
	
	/**
	 *添加一个实体
	 *@param t
	 *@return
	 */
	@Override
	public BaseResult<T> addEntity(T t) {
		BaseResult<T> baseResult = null;
		
		//业务逻辑的判断
		if(t == null){
			// A null entity gets a failed result before the dao is called.
			baseResult = new BaseResult<>(false);
			return baseResult;
		}
		
		//添加实体
		baseDao.save(t);
		
		baseResult =  new BaseResult<>(true);
		baseResult.setEntity(t);
		
		return baseResult;
	}
	
	/**
	 *通过id删除实体
	 *@param id
	 *@return
	 */
	@Override
	public BaseResult<T> deleteEntity(int id) {
		BaseResult<T> baseResult = null;
		
		//获得t
		T t = baseDao.getEntity(id);
		
		//业务逻辑判断
		if(t == null){
			// An id with no row gives a failed result; otherwise the instance already loaded here
			// is passed to delete, so it is not fetched twice.
			baseResult = new BaseResult<>(false);
			return baseResult;
		} 
		
		//删除实体
		baseDao.delete(t);
		baseResult =  new BaseResult<>(true);
		
		return baseResult;
	}

	/**
	 *更新一个实体
	 *@param t
	 *@return
	 */
	@Override
	public BaseResult<T> updateEntity(T t) {
		BaseResult<T> baseResult = null;
		
		// Success is reported whenever merge returns, and the result carries no entity.
		baseDao.merge(t);
		baseResult =  new BaseResult<>(true);
		
		return baseResult;
	}
	
	/**
	 *通过id获取一个实体
	 *@param id
	 *@return
	 */
	@Override
	public BaseResult<T> getEntityById(int id) {
		BaseResult<T> baseResult = null;
		
		//获得t
		T t = baseDao.getEntity(id);
		
		//业务逻辑判断
		if(t == null){
			baseResult = new BaseResult<>(false);
			return baseResult;
		}
		
		baseResult = new BaseResult<>(true);
		baseResult.setEntity(t);
		
		return baseResult;
	}
	
	/**
	 *带有page排序的实体查询
	 *@param page
	 *@param number
	 *@return
	 */
	@Override
	public BaseResult<T> getEntityList(int page, int number) {
		// The default order sorts on createTime descending, so the entity needs a createTime
		// property for the generated order by clause.
		OrderBy orderBy = new OrderBy();
		orderBy.addCondition("createTime", OrderByEnum.DESC);
		return getEntityList(page, number, orderBy);
	}
	
	/**
	 * 带有page排序的实体查询
	 * @param page
	 * @param number
	 * @param orderBy
	 * @return
	 */
	@Override
	public BaseResult<T> getEntityList(int page, int number, OrderBy orderBy) {
		
		return getEntityList(page, number, null, orderBy);
	}
	
	
	/**
	 *不带page排序的实体查询
	 *@param number
	 *@return
	 */
	@Override
	public BaseResult<T> getEntityList(int number) {
		OrderBy orderBy = new OrderBy();
		orderBy.addCondition("createTime", OrderByEnum.DESC);
		return getEntityList(number, orderBy);
	}
	
	/**
	 * 不带page排序的实体查询
	 * @param number
	 * @param orderBy
	 * @return
	 */
	@Override
	public BaseResult<T> getEntityList(int number, OrderBy orderBy) {
		
		BaseResult<T> baseResult = new BaseResult<>();
		// Page 1 of the paged query is reused, so number acts as a row limit; the computed total
		// and page count are discarded.
		baseResult.setList(getEntityList(1, number, orderBy).getPageView().getList());
	
		return baseResult;
	}
	
	/**
	 * 不带page排序的实体查询
	 * @param orderBy
	 * @return
	 */
	@Override
	public BaseResult<T> getEntityList(OrderBy orderBy) {
		
		// getDataByOrderBy passes NO_START and NO_MAX, so every row comes back with no offset or
		// limit.
		QueryResult<T> dataByOrderBy=baseDao.getDataByOrderBy(orderBy);
		BaseResult<T> baseResult = new BaseResult<>();
		baseResult.setList(dataByOrderBy.getList());
		
		return baseResult;
	}
	
	/**
	 * 带有page\where\order的查询
	 * @param page
	 * @param number
	 * @param where
	 * @param orderBy
	 * @return
	 */
	@Override
	public BaseResult<T> getEntityList(int page, int number, Where where, OrderBy orderBy) {
		/**创建返回对象*/
		BaseResult<T> baseResult = new BaseResult<>();
		PageView<T> pageView = null;
		
		/**通过where、order获取列表*/
		QueryResult<T> queryResult=baseDao.getScrollData((page-1)*number, number, where, orderBy);
		// The offset is (page-1)*number, so page 3 at 10 per page starts at row 20. The page count
		// is rounded up: 23 rows give 2 plus a remainder, so 3 pages, while 20 rows give exactly
		// 2. A number of 0 makes this integer division throw.
		int totlePagePre=queryResult.getTotleNumber()/number;
		int totlePage=(queryResult.getTotleNumber()%number==0)?totlePagePre:totlePagePre+1;
		
		/**封装到page中*/
		pageView = new PageView<>(page, totlePage);
		pageView.setList(queryResult.getList());
		pageView.setPageNow(page);
		pageView.setTotleNumber(queryResult.getTotleNumber());
		// Rows on this path are reached through getPageView().getList(), as the number-only
		// overload does.
		baseResult.setPageView(pageView);
		
		return baseResult;
	}
	
	
	
	
	/**通过接口获取Dao对象，内部帮助方法*/
	protected BaseDao<T> baseDao;
}
