/*
 * Keeps at most limitedSize of the most recent elements and drops the oldest on each offer once
 * full: with a limit of 3, offering a, b, c, d leaves b, c, d, and getArrayList copies them oldest
 * first.
 */
package com.welriren.myapreg.utils;

import java.util.ArrayList;
import java.util.LinkedList;

class LimitQueue<E> {
	private LinkedList<E> linkedList = new LinkedList<E>();

	private int limitedSize;

	/**
	 *
	 * 设置容器最大容量
	 * 
	 * @param limitedSize
	 */
	LimitQueue(int limitedSize) {
		this.limitedSize = limitedSize;
	}

	void offer(E e) {
		if (linkedList.size() >= limitedSize) {
			linkedList.poll();
		}
		linkedList.offer(e);
	}

	/**
	 * 装换ArrayList
	 * 
	 * @return
	 */
	ArrayList<E> getArrayList() {
		return new ArrayList<E>(linkedList);
	}
}
