package cn.quareren.example;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * Brand
 * 描述：示例实体 (the caller's entity in the example and the tests)
 */
@Entity
public class Brand {

	@Id
	@GeneratedValue
	private Integer id;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 创建时间, read by the default order of BaseServiceImpl.getEntityList
	 */
	private Date createTime;

	public Brand() {
	}

	public Brand(String name, Date createTime) {
		this.name = name;
		this.createTime = createTime;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreateTime() {
		return createTime;
	}

	@Override
	public String toString() {
		return id + " " + name;
	}
}
