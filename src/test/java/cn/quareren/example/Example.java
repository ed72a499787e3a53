/*
 * Starts the Spring context, saves seven brands one second apart, then prints page 2 at three per
 * page and the range of page links around it.
 */
package cn.quareren.example;

import java.util.Date;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import cn.quareren.entity.PageIndex;
import cn.quareren.entity.PageView;
import cn.quareren.service.BaseService;
import cn.quareren.utils.PageUtil;

/**
 * Example
 * 描述：示例，添加几个品牌并打印一页
 */
public class Example {

	/**
	 * The raw BaseService lookup is converted unchecked to BaseService<Brand>; lookup by type
	 * needs exactly one BaseService bean in the context.
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		// try-with-resources closes the context, and with it its singleton beans, when main ends
		// or throws.
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
			BaseService<Brand> service = context.getBean(BaseService.class);
			long now = System.currentTimeMillis();
			for (int i = 1; i <= 7; i++) {
				service.addEntity(new Brand("brand " + i, new Date(now + i * 1000L)));
			}
			//第2页，每页3条，按createTime降序
			PageView<Brand> pageView = service.getEntityList(2, 3).getPageView();
			System.out.println("page " + pageView.getPageNow() + " of " + pageView.getTotlePage()
					+ ", " + pageView.getTotleNumber() + " rows in all: " + pageView.getList());
			PageIndex index = PageUtil.getPageIndex(pageView.getPageNow(), pageView.getTotlePage(), 2);
			System.out.println("page links: " + index.getStart() + " to " + index.getEnd());
		}
	}
}
