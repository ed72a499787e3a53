/*
 * Gives the generic service a Brand DAO, injected by @Resource through the overridden setter into
 * the inherited baseDao field.
 */
package cn.quareren.example;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import cn.quareren.dao.BaseDao;
import cn.quareren.service.impl.BaseServiceImpl;

/**
 * BrandServiceImpl
 * 描述：示例Service
 */
@Service
public class BrandServiceImpl extends BaseServiceImpl<Brand> {

	@Resource
	@Override
	public void setBaseDao(BaseDao<Brand> baseDao) {
		this.baseDao = baseDao;
	}
}
