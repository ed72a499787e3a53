/*
 * Runs the generic DAO and service against a real Brand table through the example's Spring
 * context, then checks PageUtil's link windows. The beans are built once in start and closed in
 * stop, and clean empties the table before each test. Most tests seed five rows with addRows,
 * whose names and one-second-apart times let every expected order, count and page be worked out by
 * hand. DAO calls run inside tx or inTx; service calls are made directly.
 */
package cn.quareren.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Supplier;

import org.hibernate.SessionFactory;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import cn.quareren.constatnt.Constant;
import cn.quareren.entity.PageIndex;
import cn.quareren.entity.PageView;
import cn.quareren.entity.QueryResult;
import cn.quareren.result.BaseResult;
import cn.quareren.service.BaseService;
import cn.quareren.sql.OrderBy;
import cn.quareren.sql.OrderByEnum;
import cn.quareren.sql.Where;
import cn.quareren.utils.PageUtil;

/**
 * One test for each job of shared/jobs.md, through the example's Spring context, then the rules
 * they rest on. DAO calls run in a transaction, as under the service.
 */
@SuppressWarnings("unchecked")
public class JobsTest {

	/**
	 * Static because JUnit makes a new test instance per method; all four are set once in start
	 * and shared by every test.
	 */
	private static ClassPathXmlApplicationContext context;
	private static BrandDaoImpl dao;
	private static BaseService<Brand> service;
	private static TransactionTemplate tx;

	/** createTime of the rows made by addRows, one second apart */
	private static final long BASE = 1_000_000_000_000L;

	@BeforeClass
	public static void start() {
		context = new ClassPathXmlApplicationContext("applicationContext.xml");
		dao = context.getBean(BrandDaoImpl.class);
		service = context.getBean(BaseService.class);
		// Each execute commits when its callback returns and rolls back if it throws a runtime
		// exception, so a failing call leaves no partial rows.
		tx = new TransactionTemplate(context.getBean(PlatformTransactionManager.class));
	}

	@AfterClass
	public static void stop() {
		context.close();
	}

	@Before
	public void clean() {
		SessionFactory sf = context.getBean(SessionFactory.class);
		// Runs before every test in its own committed transaction, so each count and total below
		// starts from an empty table whatever the test order.
		tx.execute(s -> sf.getCurrentSession().createQuery("delete from Brand").executeUpdate());
	}

	private static <R> R inTx(Supplier<R> work) {
		// Returns what the supplier produces; tests call rows inside the supplier, so entity
		// fields are read while the transaction is still open.
		return tx.execute(s -> work.get());
	}

	/** rows a@1, b@2, b@3, c@4, null@5 (name@second) */
	private static List<Brand> addRows() {
		List<Brand> rows = new ArrayList<>();
		String[] names = {"a", "b", "b", "c", null};
		for (int i = 0; i < names.length; i++) {
			// Row i gets second i + 1, so list index, insertion order and time order agree: index
			// 1 is b@2, and the null name has the latest time.
			rows.add(new Brand(names[i], time(i + 1)));
		}
		tx.executeWithoutResult(s -> rows.forEach(dao::save));
		return rows;
	}

	private static Date time(int second) {
		return new Date(BASE + second * 1000L);
	}

	/** name@second of each row, in order */
	private static List<String> rows(List<Brand> list) {
		List<String> out = new ArrayList<>();
		for (Brand b : list) {
			// Subtracting BASE and dividing by 1000 recovers the second, so BASE + 4000 prints as
			// 4; a null name concatenates as "null", giving null@5.
			out.add(b.getName() + "@" + (b.getCreateTime().getTime() - BASE) / 1000);
		}
		return out;
	}

	private static Where nameIn(String... names) {
		Where where = new Where();
		where.addCondition("name", "in", Arrays.asList(names));
		return where;
	}

	private static OrderBy order(String column, OrderByEnum direction) {
		OrderBy orderBy = new OrderBy();
		orderBy.addCondition(column, direction);
		return orderBy;
	}

	// 1
	@Test
	public void writeEntities() {
		Brand a = new Brand("a", time(1));
		Brand b = new Brand("b", time(2));
		tx.executeWithoutResult(s -> {
			dao.save(a);
			// saveOrUpdate on a Brand without an id is expected to insert it, since b.getId() is
			// used afterwards.
			dao.saveOrUpdate(b);
		});
		Brand copy = new Brand("b2", time(2));
		// copy is a separate object with b's id and a new name, so merge must write it over the
		// stored row, while a is changed after its saving transaction ended and goes back through
		// update.
		copy.setId(b.getId());
		a.setName("a2");
		tx.executeWithoutResult(s -> {
			dao.update(a);
			dao.merge(copy);
		});
		assertEquals(Arrays.asList("a2@1", "b2@2"),
				inTx(() -> rows(Arrays.asList(dao.getEntity(a.getId()), dao.getEntity(b.getId())))));

		tx.executeWithoutResult(s -> {
			dao.delete(a);
			dao.delete(b.getId());
			// The test expects deleting an id with no row to raise nothing; an exception would
			// fail the transaction and the test.
			dao.delete(-1);
		});
		assertEquals(0, inTx(() -> dao.getDataByHQL("from Brand")).size());
	}

	// 2
	@Test
	public void loadOneById() {
		Brand b = addRows().get(1);
		assertEquals(Arrays.asList("b@2"), inTx(() -> rows(Arrays.asList(dao.getEntity(b.getId())))));
		assertNull(inTx(() -> dao.getEntity(-1)));
	}

	// 3
	@Test
	public void queryByHql() {
		addRows();
		LinkedHashMap<String, Object> map = new LinkedHashMap<>();
		map.put("n", "b");
		assertEquals(Arrays.asList("b@2", "b@3"),
				inTx(() -> rows(dao.getDataByHQL("from Brand o where o.name = :n order by o.createTime", map))));
		assertEquals(5, inTx(() -> dao.getDataByHQL("from Brand")).size());
		map.put("n", "c");
		assertEquals(Arrays.asList("c@4"),
				inTx(() -> rows(Arrays.asList(dao.getUniqueEntity("from Brand o where o.name = :n", map)))));
		// Positional values bind in order, c to the first ? and a to the second; order by
		// createTime then lists a@1 before c@4.
		assertEquals(Arrays.asList("a@1", "c@4"), inTx(() -> rows(dao.findEntity(
				"from Brand o where o.name = ? or o.name = ? order by o.createTime", "c", "a"))));
	}

	// 4
	@Test
	public void bulkUpdateAndDelete() {
		addRows();
		LinkedHashMap<String, Object> map = new LinkedHashMap<>();
		map.put("to", "d");
		// The map's key order differs from the order the names appear in the HQL, so binding must
		// go by name, not position.
		map.put("from", "b");
		tx.executeWithoutResult(s -> dao.setDataByHQL("update Brand o set o.name = :to where o.name = :from", map));
		assertEquals(Arrays.asList("a@1", "d@2", "d@3", "c@4"),
				inTx(() -> rows(dao.getDataByHQL("from Brand o where o.name is not null order by o.createTime"))));
		// A null map is passed for HQL with no parameters and is expected to run; it removes every
		// row that has a name.
		tx.executeWithoutResult(s -> dao.setDataByHQL("delete from Brand o where o.name is not null", null));
		assertEquals(Arrays.asList("null@5"), inTx(() -> rows(dao.getDataByHQL("from Brand"))));
	}

	// 5
	@Test
	public void filteredOrderedPagedQuery() {
		addRows();
		OrderBy byTime = order("createTime", OrderByEnum.ASC);
		Where where = new Where();
		where.addCondition("name", "=", "b");

		// Start index 1 and at most two rows: two come back, while the total still counts all five
		// rows.
		QueryResult<Brand> result = inTx(() -> dao.getScrollData(1, 2));
		assertEquals(2, result.getList().size());
		assertEquals(5, result.getTotleNumber());
		result = inTx(() -> dao.getScrollData(0, 1, where));
		assertEquals(1, result.getList().size());
		assertEquals(2, result.getTotleNumber());
		// By time the rows are a@1, b@2, b@3, c@4, null@5; skipping two and taking two gives b@3,
		// c@4.
		assertEquals(Arrays.asList("b@3", "c@4"), inTx(() -> rows(dao.getScrollData(2, 2, byTime).getList())));
		assertEquals(Arrays.asList("b@3"), inTx(() -> rows(dao.getScrollData(1, 5, where, byTime).getList())));
		assertEquals(Arrays.asList("b@2", "b@3"), inTx(() -> rows(dao.getScrollData(where, byTime).getList())));
		result = inTx(() -> dao.getDataByWhere(where));
		assertEquals(2, result.getList().size());
		assertEquals(2, result.getTotleNumber());
		result = inTx(() -> dao.getDataByOrderBy(order("createTime", OrderByEnum.DESC)));
		assertEquals(Arrays.asList("null@5", "c@4", "b@3", "b@2", "a@1"), rows(result.getList()));
		assertEquals(5, result.getTotleNumber());
	}

	@Test
	public void whereInListNullParamAndOwnParameterName() {
		addRows();
		OrderBy byTime = order("createTime", OrderByEnum.ASC);
		QueryResult<Brand> in = inTx(() -> dao.getScrollData(0, 2, nameIn("a", "c"), byTime));
		assertEquals(Arrays.asList("a@1", "c@4"), rows(in.getList()));
		assertEquals(2, in.getTotleNumber());

		Where isNull = new Where();
		// The operator "is" with a null value is expected to match only the row whose name is
		// null.
		isNull.addCondition("name", "is", null);
		QueryResult<Brand> none = inTx(() -> dao.getDataByWhere(isNull));
		assertEquals(Arrays.asList("null@5"), rows(none.getList()));
		assertEquals(1, none.getTotleNumber());

		// two conditions on one column, each with its own parameter name
		Where between = new Where();
		// Both bounds are strict: after second 1 and before second 4 keeps seconds 2 and 3, the
		// two b rows.
		between.addCondition("createTime", "after", ">", time(1));
		between.addCondition("createTime", "before", "<", time(4));
		QueryResult<Brand> window = inTx(() -> dao.getScrollData(between, byTime));
		assertEquals(Arrays.asList("b@2", "b@3"), rows(window.getList()));
		assertEquals(2, window.getTotleNumber());
	}

	@Test
	public void orderByTwoColumns() {
		addRows();
		OrderBy orderBy = order("name", OrderByEnum.ASC);
		// createTime only breaks ties within a name, so the b rows come newest first, b@3 before
		// b@2, then c@4.
		orderBy.addCondition("createTime", OrderByEnum.DESC);
		assertEquals(Arrays.asList("b@3", "b@2", "c@4"),
				inTx(() -> rows(dao.getScrollData(Constant.NO_START, Constant.NO_MAX, nameIn("b", "c"), orderBy).getList())));
	}

	// 6
	@Test
	public void fieldValueExists() {
		int id = addRows().get(0).getId();
		assertTrue(inTx(() -> dao.isExist("name", "a")));
		assertTrue(inTx(() -> dao.isExist("name", "b")));
		assertFalse(inTx(() -> dao.isExist("name", "z")));
		assertTrue(inTx(() -> dao.isExist("id", id)));
		assertFalse(inTx(() -> dao.isExist("id", -1)));
	}

	// 7
	@Test
	public void pageWithCounts() {
		addRows();
		OrderBy byTime = order("createTime", OrderByEnum.ASC);
		// 5 rows at 2 a page: a remainder, so 3 pages
		PageView<Brand> page = inTx(() -> dao.getPage(2, 2));
		assertEquals(2, page.getList().size());
		assertEquals(2, page.getPageNow());
		assertEquals(3, page.getTotlePage());
		assertEquals(5, page.getTotleNumber());
		// Page 3 at 2 a page starts at the fifth row, which by time is null@5 alone.
		assertEquals(Arrays.asList("null@5"), inTx(() -> rows(dao.getPage(3, 2, byTime).getList())));
		// 2 rows at 2 a page: no remainder, so 1 page
		page = inTx(() -> dao.getPage(1, 2, nameIn("b")));
		assertEquals(2, page.getList().size());
		assertEquals(1, page.getTotlePage());
		assertEquals(2, page.getTotleNumber());
		// a and b by time are a@1, b@2, b@3; at one a page, page 2 is b@2, and three rows make
		// three pages.
		page = inTx(() -> dao.getPage(2, 1, nameIn("a", "b"), byTime));
		assertEquals(Arrays.asList("b@2"), rows(page.getList()));
		assertEquals(3, page.getTotlePage());
		assertEquals(3, page.getTotleNumber());
	}

	// 8
	@Test
	public void serviceOneEntity() {
		// A null entity is expected to come back as an unsuccessful result, not as an exception.
		assertFalse(service.addEntity(null).isSuccess());
		BaseResult<Brand> added = service.addEntity(new Brand("a", time(1)));
		assertTrue(added.isSuccess());
		Brand a = added.getEntity();

		a.setName("a2");
		assertTrue(service.updateEntity(a).isSuccess());
		BaseResult<Brand> found = service.getEntityById(a.getId());
		assertTrue(found.isSuccess());
		assertEquals("a2", found.getEntity().getName());

		assertTrue(service.deleteEntity(a.getId()).isSuccess());
		assertFalse(service.getEntityById(a.getId()).isSuccess());
		assertFalse(service.deleteEntity(a.getId()).isSuccess());
	}

	// 9
	@Test
	public void serviceLists() {
		addRows();
		OrderBy byTime = order("createTime", OrderByEnum.ASC);
		// With no explicit order the service is expected to return the newest first, so page 1 at
		// 2 a page is null@5, c@4.
		PageView<Brand> page = service.getEntityList(1, 2).getPageView();
		assertEquals(Arrays.asList("null@5", "c@4"), rows(page.getList()));
		assertEquals(3, page.getTotlePage());
		assertEquals(5, page.getTotleNumber());
		assertEquals(Arrays.asList("b@3", "c@4"), rows(service.getEntityList(2, 2, byTime).getPageView().getList()));
		// a and b ascending are a@1, b@2, b@3; page 2 at 2 a page holds only b@3, and three rows
		// make two pages.
		page = service.getEntityList(2, 2, nameIn("a", "b"), byTime).getPageView();
		assertEquals(Arrays.asList("b@3"), rows(page.getList()));
		assertEquals(2, page.getPageNow());
		assertEquals(2, page.getTotlePage());
		assertEquals(3, page.getTotleNumber());
		assertEquals(Arrays.asList("null@5", "c@4"), rows(service.getEntityList(2).getList()));
		assertEquals(Arrays.asList("a@1", "b@2", "b@3"), rows(service.getEntityList(3, byTime).getList()));
		assertEquals(5, service.getEntityList(byTime).getList().size());
	}

	// 10
	@Test
	public void pageLinksWindow() {
		// The window holds as many pages as the third argument: page 10 with 10 links gives 6..15,
		// four before and five after; with 9 links it ends at 14.
		assertWindow(6, 15, PageUtil.getPageIndex(10, 20, 10));
		assertWindow(6, 14, PageUtil.getPageIndex(10, 20, 9));
		assertWindow(1, 10, PageUtil.getPageIndex(2, 20, 10));
		// Near the last page the window shifts back so it ends at page 20, giving 11..20.
		assertWindow(11, 20, PageUtil.getPageIndex(18, 20, 10));
		assertWindow(1, 5, PageUtil.getPageIndex(3, 5, 10));
	}

	private static void assertWindow(int start, int end, PageIndex index) {
		assertEquals(start + ".." + end, index.getStart() + ".." + index.getEnd());
	}
}
