/*
 * Holds four fixed integer positions, 0 to 3, for the home, category, collect and setting
 * fragments.
 */
package cn.lorvaria.daydaybeatboli.dialog.util;

/**
 * 常量
 * 
 */
public class ConstantValues {

	public static final int HOME_FRAGMENT_INDEX = 0;

	public static final int CATEGORY_FRAGMENT_INDEX = 1;

	public static final int COLLECT_FRAGMENT_INDEX = 2;

	public static final int SETTING_FRAGMENT_INDEX = 3;

}
