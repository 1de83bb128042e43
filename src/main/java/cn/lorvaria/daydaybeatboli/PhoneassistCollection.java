/*
 * Overrides listParam so the list request always carries kind=game, whatever the intent holds.
 */
package cn.lorvaria.daydaybeatboli;

/**
 * Lists the recommended games.
 */
public class PhoneassistCollection extends NewsListPage {

	@Override
	protected String[][] listParam() {
		return new String[][] { { "kind", "game" } };
	}
}
