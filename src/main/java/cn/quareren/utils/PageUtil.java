/*
 * Works out the first and last page numbers of a window of page links around the current page,
 * clamped to the range 1 to the total page count.
 */
package cn.quareren.utils;

import cn.quareren.entity.PageIndex;

public class PageUtil {

	/**
	 * getPageIndex
	 *
	 * @描述 分页下标
	 * @param pageNow
	 *            所在页
	 * @param totlePage
	 *            总页
	 * @param maxPage
	 *            显示的页数
	 */
	public static PageIndex getPageIndex(int pageNow, int totlePage, int maxPage) {
		int left = 0;
		int right = 0;
		// For an even window the extra page goes to the right: maxPage 10 gives left 4 and right
		// 5, while maxPage 5 gives 2 and 2.
		if (maxPage % 2 == 0) {
			left = maxPage / 2 - 1;
			right = maxPage / 2;
		} else {
			left = (maxPage - 1) / 2;
			right = (maxPage - 1) / 2;
		}

		int start = 0; // 起始下标
		int end = 0; // 结束下标

		// 总页数比显示的页的个数小时
		if (totlePage <= maxPage) {
			start = 1;
			end = totlePage;
		}
		// 总页数大于显示的页数
		else {
			// 如果左边值不够
			if (pageNow - left < 1) {
				start = 1;
				end = maxPage;
				return new PageIndex(start, end);
			}
			// Near the end the window is pinned to the last pages: total 20, pageNow 18 and
			// maxPage 10 give pages 11 to 20.
			if (pageNow + right > totlePage) {
				start = totlePage - maxPage + 1;
				end = totlePage;
				return new PageIndex(start, end);
			}
			start = pageNow - left;
			end = pageNow + right;
		}
		return new PageIndex(start, end);
	}

}
