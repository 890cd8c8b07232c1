package com.galtebex.luzhou.fragment;

/**
 * 抽屉开关操作接口
 */
public interface DrawerOperation {

	/**
	 * 根据id开关抽屉
	 */
	public void operateDrawer(int id, boolean isOpen);

}
