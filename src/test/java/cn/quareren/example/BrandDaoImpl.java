package cn.quareren.example;

import org.springframework.stereotype.Repository;

import cn.quareren.dao.impl.BaseDaoImpl;

/**
 * BrandDaoImpl
 * 描述：示例Dao, extends BaseDaoImpl directly so that its constructor reads Brand
 */
@Repository
public class BrandDaoImpl extends BaseDaoImpl<Brand> {
}
